// Stand-in for the one-pass/FIDO SDK's TextCipher (vendor code, not to be had): only its hidden-text member(s).
// The SDK's hidden strings stay hidden: the text is handed back as given, nothing is decoded.
package com.dalleria.oms.auth.utility.crypto;

public final class TextCipher {
	private TextCipher() {
	}

	public static String decode(String text) {
		return text;
	}
}
