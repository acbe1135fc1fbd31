// Stand-in for the push vendor's library (not to be had): the ReceiverService the library runs. Each request
// becomes its task; a finished registration is broadcast to the app (PushManager.getCompletedAction) with the
// result map as JSON in the extra "RESULT" and the push type in "PUSH_TYPE".
package m.client.push.library.service;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Map;

import m.client.push.library.PushManager;
import m.client.push.library.common.PushServiceInfo;
import m.client.push.library.common.ReadMessageInfo;
import m.client.push.library.common.SendMessageInfo;

public class ReceiverServiceImpl extends ReceiverService {

    private Context context;

    private void run(Context c, Object info, int taskNo) {
        context = c.getApplicationContext();
        pushServiceTask(c, info, taskNo);
    }

    @Override
    public void taskCompleted(Map<String, String> resultMap) {
        Context c = context;
        if (c == null) return;
        Intent intent = new Intent(PushManager.getCompletedAction(c)).setPackage(c.getPackageName());
        intent.putExtra("RESULT", new JSONObject(resultMap).toString());
        intent.putExtra("PUSH_TYPE", PushManager.getInstance().getPushConfigInfo(c).getPushType());
        c.sendBroadcast(intent);
    }

    @Override public void registService(Context c, PushServiceInfo acc) { run(c, acc, REGISTER_PUSHSERVICE); }
    @Override public void getServerConfig(Context c) { run(c, null, GET_SERVER_CONFIG); }
    @Override public void unRegistService(Context c) { run(c, null, UNREG_PUSHSERVICE); }
    @Override public void registServiceAndUser(Context c, PushServiceInfo acc) { run(c, acc, REGISTER_SERVICE_AND_USER); }
    @Override public void checkOnService(Context c, PushServiceInfo acc) { run(c, acc, IS_REGISTERED_SERVICE); }
    @Override public void registPushUser(Context c, PushServiceInfo acc) { run(c, acc, REGISTER_USER); }
    @Override public void unregistPushUser(Context c, PushServiceInfo acc) { run(c, acc, UNREGISTER_USER); }
    @Override public void sendSentAck(Context c, ReadMessageInfo acc) { run(c, acc, SENT_MSG_ACK); }
    @Override public void sendReadAck(Context c, ReadMessageInfo acc) { run(c, acc, READ_MSG_ACK); }
    @Override public void sendMessage(Context c, SendMessageInfo info) { run(c, info, SEND_MESSAGE); }
    @Override public void updatePushServiceDate(Context c, PushServiceInfo acc) { run(c, acc, UPDATE_PUSHSERVICE); }
    @Override public void regGroup(Context c, String groupList) { run(c, groupList, REG_GROUP); }
    @Override public void unregGroup(Context c, String groupList) { run(c, groupList, UNREG_GROUP); }
    @Override public void initBadgeNo(Context c, JSONObject msgInfo) { run(c, msgInfo, INITBADGENO); }
    @Override public void getReconnectInfo(Context c) { run(c, null, GET_RECONNECT_INFO); }
    @Override public void reqAppAvlie(Context c, JSONObject msgInfo) { run(c, msgInfo, REQ_APPALIVE); }
}
