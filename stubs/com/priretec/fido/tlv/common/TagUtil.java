// Stand-in for the FIDO SDK's tag rules (vendor code, not to be had), after the UAF TLV tag layout:
// bit 0x1000 marks a composite tag (its value is more TLVs), a tag without bit 0x4000 is critical
// (a reader that does not know it must fail).
package com.priretec.fido.tlv.common;

public final class TagUtil {
	private TagUtil() {
	}

	public static boolean isCompositeTag(short tag) {
		return (tag & 0x1000) != 0;
	}

	public static boolean isCriticalTag(short tag) {
		return (tag & 0x4000) == 0;
	}
}
