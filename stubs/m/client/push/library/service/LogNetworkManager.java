// Stand-in for the push vendor's library (not to be had): sends an error trace to the push log, here android.util.Log.
package m.client.push.library.service;

import android.content.Context;
import android.util.Log;

public class LogNetworkManager {

    private static final LogNetworkManager INSTANCE = new LogNetworkManager();

    public static LogNetworkManager getInstance(Context context) {
        return INSTANCE;
    }

    public void sendErrorLog(String trace) {
        Log.e("PushErrorLog", trace);
    }
}
