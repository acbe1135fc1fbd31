package app.integrity;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads the length-prefixed parts of an APK signer record (NetUtils.parseCertificates). */
public class ApkInspector {
	/** The next part: a little-endian int length, then that many bytes, handed back as their own buffer. */
	public static ByteBuffer readLengthPrefixed(ByteBuffer source) throws IOException {
		if (source.remaining() < 4) {
			throw new IOException("length prefix missing: " + source.remaining() + " bytes left");
		}
		int length = source.getInt();
		if (length < 0 || length > source.remaining()) {
			throw new IOException("length " + length + " exceeds the " + source.remaining() + " bytes left");
		}
		ByteBuffer part = source.slice();
		part.limit(length);
		part.order(ByteOrder.LITTLE_ENDIAN);
		source.position(source.position() + length);
		return part;
	}
}
