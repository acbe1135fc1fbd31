package app.integrity;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SecurityUtils {
	private static final int ZIP64_LOCATOR_MAGIC = 0x07064b50;
	private static final int ZIP64_LOCATOR_SIZE = 20;

	/** Calls the named class's public static no-argument method; a name that doesn't resolve does nothing. */
	public static void invokeMethod(String className, String methodName) {
		try {
			Class.forName(className).getMethod(methodName).invoke(null);
		} catch (ReflectiveOperationException ignored) {
		}
	}

	/** Whether a ZIP64 end-of-central-directory locator stands right before the end record at endRecordOffset. */
	public static boolean hasMagicAt(RandomAccessFile file, long endRecordOffset) throws IOException {
		long locatorOffset = endRecordOffset - ZIP64_LOCATOR_SIZE;
		if (locatorOffset < 0) {
			return false;
		}
		file.seek(locatorOffset);
		return Integer.reverseBytes(file.readInt()) == ZIP64_LOCATOR_MAGIC;
	}

	public static void checkByteOrder(ByteBuffer buffer) {
		if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
			throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
		}
	}
}
