// Stand-in for the push vendor's library (not to be had): the network check, the library's stored values
// (shared preferences "push_storage") and the device and app ids the registrations send.
package m.client.push.library.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import m.client.push.library.PushManager;

public class PushUtils {

    public static boolean mIsSendLog = false;

    public static boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // A registration result broadcast by this library to the app
    public static boolean checkValidationOfCompleted(Intent intent, Context context) {
        return PushManager.getCompletedAction(context).equals(intent.getAction());
    }

    private static SharedPreferences storage(Context c) {
        return c.getApplicationContext().getSharedPreferences("push_storage", Context.MODE_PRIVATE);
    }

    public static String getStringFromStorage(String key, Context c) {
        return getStringFromStorage(key, c, "");
    }

    public static String getStringFromStorage(String key, Context c, String defValue) {
        return storage(c).getString(key, defValue);
    }

    public static void setStringToStorage(String key, String value, Context c) {
        storage(c).edit().putString(key, value).apply();
    }

    public static int getIntFromStorage(String key, Context c, int defValue) {
        return storage(c).getInt(key, defValue);
    }

    public static boolean getBoolFromStorage(String key, Context c) {
        return storage(c).getBoolean(key, false);
    }

    public static void setBoolToStorage(String key, boolean value, Context c) {
        storage(c).edit().putBoolean(key, value).apply();
    }

    public static String getVariable(Context c, String key, String defValue) {
        return getStringFromStorage("VAR_" + key, c, defValue);
    }

    public static void setVariable(Context c, String key, String value) {
        setStringToStorage("VAR_" + key, value, c);
    }

    public static long getMqttKeepAliveTime(Context c) {
        return storage(c).getLong("KEEPALIVE", 0);
    }

    public static void setMqttKeepAliveTime(long value, Context c) {
        storage(c).edit().putLong("KEEPALIVE", value).apply();
    }

    public static void setLastConnInterval(long value, Context c) {
        storage(c).edit().putLong("RECONNECT_INTERVAL", value).apply();
    }

    public static String getCUID(Context c, String defValue, String pnsid) {
        String cuid = getStringFromStorage("CUID", c);
        return TextUtils.isEmpty(cuid) ? defValue : cuid;
    }

    public static String getAppId(Context c) {
        return getStringFromStorage("APP_ID", c, c.getPackageName());
    }

    public static String getApplictionVersion(Context c) throws Exception {
        return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
    }

    public static String getDeviceId(Context c) {
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? c.getPackageName() : id;
    }

    public static boolean isUpns(String pnsid) {
        return "UPNS".equals(pnsid);
    }

    public static boolean isDoneRegisterService(Context c, String pnsid) {
        return !TextUtils.isEmpty(getStringFromStorage("GCM".equals(pnsid) ? "GCM_PSID" : "UPNS_PSID", c));
    }
}
