// Stand-in for the one-pass SDK's exception (vendor code, not to be had): a message and an error code.
package com.dalleria.common.error;

public class OPException extends Exception {
	private final int errorCode;

	public OPException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
