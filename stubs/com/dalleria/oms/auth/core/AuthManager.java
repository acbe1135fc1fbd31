// Stand-in for the one-pass SDK's AuthManager (vendor authenticator engine, not to be had): a plain per-process
// instance that OMSManager creates and releases.
package com.dalleria.oms.auth.core;

import android.content.Context;

public class AuthManager {
	private static AuthManager instance;

	private AuthManager() {
	}

	public static synchronized AuthManager getInstance(Context context) {
		if (instance == null && context != null) {
			instance = new AuthManager();
		}
		return instance;
	}

	public synchronized void release() {
		instance = null;
	}
}
