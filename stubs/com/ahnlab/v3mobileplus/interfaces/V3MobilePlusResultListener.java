// Stand-in for AhnLab's V3 Mobile Plus SDK (an outside security SDK that can't be had): the listener V3MobilePlusCtl
// tells when the engine has started and when a patch state is known.
package com.ahnlab.v3mobileplus.interfaces;

public interface V3MobilePlusResultListener {
    void OnV3MobilePlusStarted();

    void OnPatchState(boolean patched);
}
