// Stand-in for the one-pass/FIDO SDK's RegReq (vendor code, not to be had): only its hidden-text member(s).
// The SDK's hidden strings stay hidden: the text is handed back as given, nothing is decoded.
package com.priretec.fido.uaf.processor;

public final class RegReq {
	private RegReq() {
	}

	public static String decodeString(String text) {
		return text;
	}
}
