// Stand-in for the vendor's one-pass (FIDO) authenticator SDK, a sign-in service that can't be had: the members the app
// calls. It answers isSupportedDevice from the device's biometric state, keeps the registrations it is asked to make and
// posts each result as a Message (what = the request code, data = RESULT_CODE and RESULT_MESSAGE) to the handler it was given.
package com.dalleria.touchen.onepass.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.biometric.BiometricManager;
import org.json.JSONArray;
import org.json.JSONObject;

public class OnePassManager {

    public static final String RESULT_CODE = "resultCode";
    public static final String RESULT_MESSAGE = "resultMessage";
    public static final int OK = 1200;
    public static final int NOT_SUPPORTED = 1300;
    public static final int NOT_REGISTERED = 1301;
    public static final int BAD_REQUEST = 1302;

    private final Context context;
    private Handler handler;

    public OnePassManager(Context context, Handler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    public static void SetWriteableLog(boolean writeable) {
    }

    public static void SetCheckSelfPermission(boolean check) {
    }

    public static String GetDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String GetAppID(Context context) {
        return context.getPackageName();
    }

    public void setInitInfo(String authType, String primary, String secondary) {
    }

    public void setProgressResID(int resId) {
    }

    public void setResponseHandler(Handler handler) {
        this.handler = handler;
    }

    public void isSupportedDevice(String[] items, int requestCode) {
        int state = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        post(requestCode, state == BiometricManager.BIOMETRIC_SUCCESS ? OK : NOT_SUPPORTED, "");
    }

    /**
     * Runs a request of the server: a JSON object (or an array holding one) with "op" ("Reg", "Auth" or "Dereg") and
     * "username", at the top or in "header". Returns OK when the request was taken; its outcome is posted.
     */
    public int request(String message, int requestCode) {
        String op;
        String user;
        try {
            Object parsed = message.trim().startsWith("[") ? new JSONArray(message).getJSONObject(0) : new JSONObject(message);
            JSONObject json = (JSONObject) parsed;
            JSONObject header = json.optJSONObject("header");
            op = header != null ? header.optString("op") : json.optString("op");
            user = json.optString("username", header != null ? header.optString("username") : "");
        } catch (Exception e) {
            post(requestCode, BAD_REQUEST, String.valueOf(e.getMessage()));
            return BAD_REQUEST;
        }
        SharedPreferences keys = context.getSharedPreferences("onepass_registrations", Context.MODE_PRIVATE);
        int code;
        if ("Reg".equals(op)) {
            keys.edit().putBoolean(user, true).apply();
            code = OK;
        } else if ("Auth".equals(op)) {
            code = keys.getBoolean(user, false) ? OK : NOT_REGISTERED;
        } else if ("Dereg".equals(op)) {
            code = keys.contains(user) ? OK : NOT_REGISTERED;
            keys.edit().remove(user).apply();
        } else {
            post(requestCode, BAD_REQUEST, op);
            return BAD_REQUEST;
        }
        post(requestCode, code, op);
        return OK;
    }

    private void post(int requestCode, int code, String text) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(requestCode);
        Bundle data = new Bundle();
        data.putInt(RESULT_CODE, code);
        data.putString(RESULT_MESSAGE, text);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
