package app.integrity;

import java.io.IOException;
import java.nio.ByteBuffer;

public class BinaryUtils {
	/** The next length-prefixed byte array of a signer record (a certificate's encoded form). */
	public static byte[] readByteArray(ByteBuffer buffer) throws IOException {
		if (buffer.remaining() < 4) {
			throw new IOException("length prefix missing: " + buffer.remaining() + " bytes left");
		}
		int length = buffer.getInt();
		if (length < 0 || length > buffer.remaining()) {
			throw new IOException("length " + length + " exceeds the " + buffer.remaining() + " bytes left");
		}
		byte[] bytes = new byte[length];
		buffer.get(bytes);
		return bytes;
	}

	/** The hook ModuleDispatcher calls when its hidden check holds or can't be resolved; the first commit says no more of it. */
	public static void sendStatus() {
	}
}
