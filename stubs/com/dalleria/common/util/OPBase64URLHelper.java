// Stand-in for the one-pass SDK's Base64URL helper (vendor code, not to be had): URL-safe Base64 without padding.
package com.dalleria.common.util;

import android.util.Base64;

public final class OPBase64URLHelper {
	private OPBase64URLHelper() {
	}

	public static String encodeToString(byte[] data) {
		return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
	}
}
