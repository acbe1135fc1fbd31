// Stand-in for the one-pass SDK's AsmManager (vendor authenticator engine, not to be had): a plain per-process
// instance that OMSManager creates and releases.
package com.dalleria.oms.asm.core;

import android.content.Context;

public class AsmManager {
	private static AsmManager instance;

	private AsmManager() {
	}

	public static synchronized AsmManager getInstance(Context context) {
		if (instance == null && context != null) {
			instance = new AsmManager();
		}
		return instance;
	}

	public synchronized void release() {
		instance = null;
	}
}
