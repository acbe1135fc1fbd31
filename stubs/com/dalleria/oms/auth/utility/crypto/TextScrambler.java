// Stand-in for the one-pass/FIDO SDK's TextScrambler (vendor code, not to be had): only its hidden-text member(s).
// The SDK's hidden strings stay hidden: the text is handed back as given, nothing is decoded.
package com.dalleria.oms.auth.utility.crypto;

public final class TextScrambler {
	private TextScrambler() {
	}

	public static String decode(String text) {
		return text;
	}
}
