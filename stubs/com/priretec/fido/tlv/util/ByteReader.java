// Stand-in for the FIDO SDK's byte reader (vendor code, not to be had): UAF TLV fields are little-endian.
package com.priretec.fido.tlv.util;

import java.util.Arrays;

public final class ByteReader {
	private ByteReader() {
	}

	public static short readShort(byte[] data, int offset) {
		return (short) ((data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8);
	}

	public static short readTag(byte[] data, int offset) {
		return readShort(data, offset);
	}

	public static short readLength(byte[] data, int offset) {
		return readShort(data, offset);
	}

	public static int readInt(byte[] data, int offset) {
		return (readShort(data, offset) & 0xffff) | readShort(data, offset + 2) << 16;
	}

	public static byte[] copyRange(byte[] data, int offset, int length) {
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
