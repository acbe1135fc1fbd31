package com.fendedex.lib;

/** Hears, for each preview frame checked, whether a card was found in it. */
public class PaceDetectingListener {
    public interface DetectingState {
        void onDetecting(boolean detected);
    }
}
