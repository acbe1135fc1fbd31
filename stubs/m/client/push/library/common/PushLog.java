// Stand-in for the push vendor's library (not to be had): its logging switch, written to android.util.Log.
package m.client.push.library.common;

import android.content.Context;
import android.util.Log;

public class PushLog {

    private static boolean debugOn;
    private static String loggingTag = "PushLog";

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setUseLogging(String tag, Context context) {
        if (tag != null && !tag.isEmpty()) {
            loggingTag = tag;
        }
    }

    public static void d(String message) {
        d(loggingTag, message);
    }

    public static void d(String tag, String message) {
        if (debugOn) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (debugOn) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
