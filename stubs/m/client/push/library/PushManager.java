// Stand-in for the push vendor's library (not to be had): the members the app calls. It sets the push server's
// address (system property "localpay.push.server", this machine by default), registers the device and user through
// ReceiverService, starts the message transport (UPNSJobService), sends read confirmations and keeps the badge count.
package m.client.push.library;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import m.client.push.library.common.PushConfigInfo;
import m.client.push.library.common.PushServiceInfo;
import m.client.push.library.common.ReadMessageInfo;
import m.client.push.library.service.ReceiverServiceImpl;
import m.client.push.library.service.UPNSJobService;
import m.client.push.library.utils.PushUtils;

public class PushManager {

    private static PushManager sInstance;

    private final List<String> readConfirmed = new ArrayList<>();

    private final ReceiverServiceImpl service = new ReceiverServiceImpl();

    private static final String PREFS = "push_badge";

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    // The broadcast action of a registration result, received by the app's PushReceiver
    public static String getCompletedAction(Context context) {
        return context.getPackageName() + ".push.COMPLETED";
    }

    // The broadcast action of a message delivered by the transport, received by the receiver the app declares
    public static String getReceiveAction(Context context) {
        return context.getPackageName() + ".push.RECEIVE";
    }

    public ReceiverServiceImpl getService() {
        return service;
    }

    public void initPushServer(Context context) {
        PushUtils.setStringToStorage("RECEIVER_SERVER_URL",
                System.getProperty("localpay.push.server", "http://127.0.0.1:18080/"), context);
        PushUtils.setStringToStorage("API_TYPE", "UPNS", context);
    }

    public void registerPushService(Context context) {
        if (PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", context).isEmpty()) {
            initPushServer(context);
        }
        PushServiceInfo info = new PushServiceInfo(PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", context),
                PushUtils.getAppId(context), PushUtils.getDeviceId(context), PushUtils.getCUID(context, "GUEST", "UPNS"), "");
        info.setPsid(getPushPsid(context));
        service.registServiceAndUser(context, info);
    }

    public String getPushPsid(Context context) {
        return PushUtils.getStringFromStorage("UPNS_PSID", context);
    }

    public void startPushService(Context context) {
        UPNSJobService.getInstance().actionReconnect(context);
    }

    public PushConfigInfo getPushConfigInfo(Context context) {
        return new PushConfigInfo(PushUtils.getStringFromStorage("API_TYPE", context, "UPNS"));
    }

    // Sends the read confirmation of a stored message (its JSON) to the push server
    public synchronized void pushMessageReadConfirm(Context context, String messageJson) {
        readConfirmed.add(messageJson);
        String seqNo = "";
        try {
            seqNo = new JSONObject(messageJson).optString("seqno");
        } catch (Exception e) {
            // not a JSON message: the acknowledgement goes without its sequence number
        }
        service.sendReadAck(context, new ReadMessageInfo(PushUtils.getStringFromStorage("RECEIVER_SERVER_URL", context),
                seqNo, PushUtils.getCUID(context, "GUEST", "UPNS"), PushUtils.getAppId(context), getPushPsid(context), ""));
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
