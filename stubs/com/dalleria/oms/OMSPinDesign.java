// Stand-in for the one-pass SDK's PIN design options (vendor code, not to be had): the two PIN rules OMSManager sets.
package com.dalleria.oms;

public class OMSPinDesign {
	private static final OMSPinDesign instance = new OMSPinDesign();

	private boolean useSamePin;
	private boolean useConsecutivePin;

	public static OMSPinDesign getInstance() {
		return instance;
	}

	public void setUseSamePin(boolean use) {
		useSamePin = use;
	}

	public void setUseConsecutivePin(boolean use) {
		useConsecutivePin = use;
	}
}
