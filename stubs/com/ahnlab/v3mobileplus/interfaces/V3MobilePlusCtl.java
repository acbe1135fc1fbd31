// Stand-in for AhnLab's V3 Mobile Plus SDK (an outside security SDK that can't be had): the members the app calls.
// It reports no threat (0) unless the system property ahnlab.v3.result gives another result code. Command 1 starts the
// engine (the registered listener is told), command 2 stops it; the market installers have nothing to install here.
package com.ahnlab.v3mobileplus.interfaces;

import android.content.Context;

public class V3MobilePlusCtl {

    private static V3MobilePlusCtl sInstance;

    private int introType;

    private boolean running;

    private V3MobilePlusResultListener listener;

    private V3MobilePlusCtl() {
    }

    public static synchronized V3MobilePlusCtl getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new V3MobilePlusCtl();
        }
        return sInstance;
    }

    public void setIntroType(int type) {
        introType = type;
    }

    public int RmCtlV3MobilePlus(int command, String licenseKey) {
        int result = Integer.parseInt(System.getProperty("ahnlab.v3.result", "0"));
        running = command == 1 && result == 0;
        if (running && listener != null) {
            listener.OnV3MobilePlusStarted();
        }
        return result;
    }

    public boolean isV3MobileRunning(String licenseKey) {
        return running;
    }

    public void registerResultListener(V3MobilePlusResultListener resultListener) {
        listener = resultListener;
    }

    public void unRegisterResultListener(V3MobilePlusResultListener resultListener) {
        if (listener == resultListener) {
            listener = null;
        }
    }

    public int startProductMarketInstaller() {
        return 0;
    }

    public int installTStore() {
        return 0;
    }

    public int installOlleh() {
        return 0;
    }

    public int installLGUPlus() {
        return 0;
    }
}
