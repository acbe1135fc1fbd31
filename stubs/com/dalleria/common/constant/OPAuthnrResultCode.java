// Stand-in for the one-pass/FIDO SDK's OPAuthnrResultCode (vendor code, not to be had): only its hidden-text member(s).
// The SDK's hidden strings stay hidden: the text is handed back as given, nothing is decoded.
package com.dalleria.common.constant;

public final class OPAuthnrResultCode {
	private OPAuthnrResultCode() {
	}

	public static String A(String text) {
		return text;
	}

	public static String decode(String text) {
		return text;
	}
}
