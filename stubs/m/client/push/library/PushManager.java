// Stand-in for the push vendor's library (not to be had): the members the app calls. It keeps the read
// confirmations it was sent and the device's badge count.
package m.client.push.library;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    private static PushManager sInstance;

    private final List<String> readConfirmed = new ArrayList<>();

    private static final String PREFS = "push_badge";

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    public synchronized void pushMessageReadConfirm(Context context, String messageJson) {
        readConfirmed.add(messageJson);
    }

    public synchronized List<String> getReadConfirmed() {
        return new ArrayList<>(readConfirmed);
    }

    public void setDeviceBadgeCount(Context context, String count) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("count", count).apply();
    }

    public void initBadgeNo(Context context, String count) {
        setDeviceBadgeCount(context, count);
    }
}
