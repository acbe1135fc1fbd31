// Stand-in for the push vendor's message transport (not to be had). Connected by startPushService or a reconnect,
// it hands each message it is given (deliver) to the receiver the app declares, as a broadcast of
// PushManager.getReceiveAction with the message JSON in the extra "message", and acknowledges the receipt to the
// push server. Messages given while it is stopped wait for the next connection.
package m.client.push.library.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import m.client.push.library.PushManager;
import m.client.push.library.common.ReadMessageInfo;
import m.client.push.library.utils.PushUtils;

public class UPNSJobService {

    private static final UPNSJobService INSTANCE = new UPNSJobService();

    public AsyncTask<Void, Void, Void> mConnectTask;

    private Context context;
    private final List<String> pending = new ArrayList<>();

    public static UPNSJobService getInstance() {
        return INSTANCE;
    }

    public static void stop() {
        synchronized (INSTANCE) {
            INSTANCE.context = null;
        }
    }

    public void actionReconnect(Context c) {
        actionReconnect(c, "RECONNECT_IF_NECESSARY", PushUtils.getStringFromStorage("UPNS_SERVER_URL", c));
    }

    public void actionReconnect(Context c, String cause, String url) {
        List<String> waiting;
        synchronized (this) {
            context = c.getApplicationContext();
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (String message : waiting) {
            deliver(message);
        }
    }

    public boolean isConnected() {
        return context != null;
    }

    public void deliver(String messageJson) {
        Context c;
        synchronized (this) {
            c = context;
            if (c == null) {
                pending.add(messageJson);
                return;
            }
        }
        c.sendBroadcast(new Intent(PushManager.getReceiveAction(c)).setPackage(c.getPackageName()).putExtra("message", messageJson));
        String seqNo = "";
        try {
            seqNo = new JSONObject(messageJson).optString("seqno");
        } catch (Exception e) {
            // not a JSON message: the acknowledgement goes without its sequence number
        }
        PushManager.getInstance().getService().sendSentAck(c, new ReadMessageInfo(PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", c),
                seqNo, PushUtils.getCUID(c, "GUEST", "UPNS"), PushUtils.getAppId(c), PushManager.getInstance().getPushPsid(c), ""));
    }
}
