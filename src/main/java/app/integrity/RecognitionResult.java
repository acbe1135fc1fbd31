/*
 * Keeps recognition output in static fields so it outlives the task that produced it. After a
 * successful recognition, RecognitionTask.doInBackground fills the eight text fields, idCardImage
 * and imageSize.
 */
package app.integrity;

import android.graphics.Rect;

public class RecognitionResult {

    public static String nameText = null;
    public static String snoText = null;
    public static String userText = null;
    public static String sexText = null;
    public static String birthText = null;
    public static String agencyText = null;
    public static String startText = null;
    public static String endText = null;

    public static Rect frameRect;
    public static Rect previewRect;

    public static Rect faceRect;
    public static Rect topRect;
    public static Rect bottomRect;
    public static Rect leftRect;
    public static Rect rightRect;
    public static Rect mrzRect;

    public static byte[] idCardImage;
    public static byte[] thumbnailData;
    public static byte[] photoData;

    /**
     * Stays at its previous value, zero at start, when the card image comes back null.
     */
    public static long imageSize = 0;

}
