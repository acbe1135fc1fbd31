// Stand-in for the one-pass SDK's HTTP manager (vendor code, not to be had): only the pinned CA certificate
// that RaonTrustManager trusts besides the platform's; this app pins none.
package com.dalleria.common.http;

public final class RaonHttpManager {
	private RaonHttpManager() {
	}

	public static byte[] getCertificationCA() {
		return null;
	}
}
