// Stand-in for the one-pass/FIDO SDK's SignatureVerifier (vendor code, not to be had): only its hidden-text member(s).
// The SDK's hidden strings stay hidden: the text is handed back as given, nothing is decoded.
package com.priretec.fido.uaf.auth.crypto;

public final class SignatureVerifier {
	private SignatureVerifier() {
	}

	public static String decodeString(String text) {
		return text;
	}
}
