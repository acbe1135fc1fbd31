// Stand-in for the one-pass/FIDO SDK's CertInfo (vendor code, not to be had): only its hidden-text member(s).
// The SDK's hidden strings stay hidden: the text is handed back as given, nothing is decoded.
package com.dalleria.common.context.struct;

public final class CertInfo {
	private CertInfo() {
	}

	public static String A(String text) {
		return text;
	}

	public static String decode(String text) {
		return text;
	}
}
