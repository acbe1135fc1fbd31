// Stand-in for AhnLab's V3 Mobile Plus SDK (an outside security SDK that can't be had): the members the app calls.
// It reports no threat (0) unless the system property ahnlab.v3.result gives another result code.
package com.ahnlab.v3mobileplus.interfaces;

import android.content.Context;

public class V3MobilePlusCtl {

    private static V3MobilePlusCtl sInstance;

    private int introType;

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
        return Integer.parseInt(System.getProperty("ahnlab.v3.result", "0"));
    }
}
