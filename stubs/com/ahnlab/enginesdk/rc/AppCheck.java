// Stand-in for AhnLab's engine SDK (an outside security SDK that can't be had): the app-check result the engine puts
// in a Message's obj (AppCheckHandler reads result: 0 clean, above 0 a finding, below 0 an error).
package com.ahnlab.enginesdk.rc;

public class AppCheck {
    public int result;
}
