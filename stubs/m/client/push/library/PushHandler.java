// Stand-in for the push vendor's library (not to be had): the push settings the app compares a result with.
package m.client.push.library;

import android.content.Context;

import m.client.push.library.common.PushConfigInfo;

public class PushHandler {

    private static final PushHandler INSTANCE = new PushHandler();

    public static PushHandler getInstance() {
        return INSTANCE;
    }

    public PushConfigInfo getPushConfigInfo(Context context) {
        return PushManager.getInstance().getPushConfigInfo(context);
    }
}
