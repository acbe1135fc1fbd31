// Stand-in for the one-pass SDK's hex helper (vendor code, not to be had): lower-case hex of bytes.
package com.dalleria.crypto;

public final class KSHex {
	private KSHex() {
	}

	public static String encodeLower(byte[] data) {
		StringBuilder out = new StringBuilder(data.length * 2);
		for (byte b : data) {
			out.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return out.toString();
	}
}
