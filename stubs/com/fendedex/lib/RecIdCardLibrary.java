package com.fendedex.lib;

import com.fendedex.encrypt.XPaceIdCardEncrypt;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor's native recognition library "recidcard" behind PaceRecID (Robolectric
 * runs these methods in place of its natives; robolectric.properties names this class). No
 * recognition engine can be had, so the card type and the field texts come from a text file beside
 * the camera's still image (StillImageCamera.IMAGE_PROPERTY, ".jpg" replaced by ".txt"), one
 * "key=value" a line: "type=1" (1 ID card, 3 driver licence, 9 other) and "N=text" or
 * "N=text|left,top,right,bottom" for field N (1 to 8, the box in 1020 x 632 card pixels). Without
 * the file Recog fails. The result image is the card with the boxes of the masked fields painted
 * in the mask colour, encrypted when SetEncrypt asked for the whole image (0x200); the field texts
 * stay plain.
 */
@Implements(className = "com.fendedex.lib.PaceRecID", isInAndroidSdk = false)
public class RecIdCardLibrary {
    private static final Map<Long, Recognizer> handles = new HashMap<>();
    private static long lastHandle;

    private static class Recognizer {
        byte[] image;
        Map<String, String> fields;
        int encrypt;
        Color maskColor = Color.BLACK;
    }

    @Implementation
    protected static long Open(String dir) {
        for (String name : new String[]{"asc.wgt", "hang.rec", "idcard_kor_one.wgt"}) {
            if (!new File(dir, name).isFile()) return 0;
        }
        handles.put(++lastHandle, new Recognizer());
        return lastHandle;
    }

    @Implementation
    protected static int Close(long handle) {
        return handles.remove(handle) != null ? 1 : 0;
    }

    @Implementation
    protected static int SetCheckIDResult(long handle, int checkIDResult) {
        return handles.containsKey(handle) ? 1 : 0;
    }

    @Implementation
    protected static int SetCheckBWCopy(long handle, int checkBWCopy) {
        return handles.containsKey(handle) ? 1 : 0;
    }

    @Implementation
    protected static int SetImageByJpegMemory(long handle, int mask, int dataSize, byte[] image) {
        Recognizer r = handles.get(handle);
        if (r == null || PaceDetectPaper.decode(image) == null) return 0;
        r.image = image;
        return 1;
    }

    @Implementation
    protected static int FreeImage(long handle) {
        Recognizer r = handles.get(handle);
        if (r == null) return 0;
        r.image = null;
        r.fields = null;
        return 1;
    }

    @Implementation
    protected static int Recog(long handle) {
        Recognizer r = handles.get(handle);
        String still = System.getProperty(StillImageCamera.IMAGE_PROPERTY);
        if (r == null || r.image == null || still == null) return 0;
        Map<String, String> fields = new HashMap<>();
        try {
            for (String line : Files.readAllLines(new File(still.replaceAll("\\.[^./]*$", "") + ".txt").toPath())) {
                int eq = line.indexOf('=');
                if (eq > 0) fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
            r.fields = fields;
            return Integer.parseInt(fields.get("type"));
        } catch (Exception e) {
            return 0;
        }
    }

    @Implementation
    protected static int GetResult(long handle, int index, int[] rect, byte[] data, int size) {
        Recognizer r = handles.get(handle);
        String field = r == null || r.fields == null ? null : r.fields.get(String.valueOf(index));
        if (field == null) return 0;
        String[] parts = field.split("\\|");
        byte[] text = parts[0].getBytes(Charset.forName("EUC-KR"));
        System.arraycopy(text, 0, data, 0, Math.min(text.length, size - 1));
        int[] box = box(field);
        if (box != null) System.arraycopy(box, 0, rect, 0, 4);
        return 1;
    }

    @Implementation
    protected static byte[] GetFaceImageRowData(long handle) {
        return null;
    }

    @Implementation
    protected static int SetMaskColor(long handle, int red, int green, int blue) {
        Recognizer r = handles.get(handle);
        if (r == null) return 0;
        r.maskColor = new Color(red, green, blue);
        return 1;
    }

    @Implementation
    protected static int SetEncrypt(long handle, int result) {
        Recognizer r = handles.get(handle);
        if (r == null) return 0;
        r.encrypt = result;
        return 1;
    }

    @Implementation
    protected static byte[] SaveResultImageMemory(long handle, int mask, int resultImageType, int quality, int width, int height) {
        Recognizer r = handles.get(handle);
        BufferedImage card = r == null ? null : PaceDetectPaper.decode(r.image);
        if (card == null) return null;
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(card, 0, 0, width, height, null);
        g.setColor(r.maskColor);
        // Mask bits: 0x02 ID number (fields 1, 7, 8), 0x08 licence number (5), 0x10 check digit (6), 0x20 issue date (3).
        int[][] masked = {{0x02, 1}, {0x02, 7}, {0x02, 8}, {0x08, 5}, {0x10, 6}, {0x20, 3}};
        for (int[] m : masked) {
            int[] box = (mask & m[0]) != 0 && r.fields != null ? box(r.fields.get(String.valueOf(m[1]))) : null;
            if (box != null) {
                g.fillRect(box[0] * width / 1020, box[1] * height / 632, (box[2] - box[0]) * width / 1020, (box[3] - box[1]) * height / 632);
            }
        }
        g.dispose();
        byte[] jpeg = PaceDetectPaper.encode(out, quality);
        return jpeg != null && (r.encrypt & 0x200) != 0 ? XPaceIdCardEncrypt.EncryptIdCardImage(jpeg) : jpeg;
    }

    private static int[] box(String field) {
        String[] parts = field == null ? new String[0] : field.split("\\|");
        if (parts.length < 2) return null;
        String[] n = parts[1].split(",");
        int[] box = new int[4];
        for (int i = 0; i < 4; i++) box[i] = Integer.parseInt(n[i].trim());
        return box;
    }
}
