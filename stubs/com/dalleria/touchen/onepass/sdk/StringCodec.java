// Stand-in for the one-pass/FIDO SDK's StringCodec (vendor code, not to be had): only its hidden-text member(s).
// The SDK's hidden strings stay hidden: the text is handed back as given, nothing is decoded.
package com.dalleria.touchen.onepass.sdk;

public final class StringCodec {
	private StringCodec() {
	}

	public static String decode(String text) {
		return text;
	}
}
