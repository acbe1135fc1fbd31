package app.integrity;

/** An APK's ZIP end record or signing block is missing or malformed (NetUtils.openSignedEntry). */
public class DecodeException extends Exception {
	public DecodeException(String message) {
		super(message);
	}
}
