// Stand-in for the FIDO SDK's TLV exception (vendor code, not to be had).
package com.priretec.fido.tlv.common;

public class TlvException extends Exception {
	public TlvException(String message) {
		super(message);
	}
}
