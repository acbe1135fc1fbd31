package app.integrity;

import android.util.Pair;

import com.quarenex.localpayplatform.base.LocalPayApp;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileHelper {
	private static final long MAGIC_LOW = 0x20676953204b5041L; // "APK Sig " little-endian
	private static final long MAGIC_HIGH = 0x3234206b636f6c42L; // "Block 42"
	private static final int FOOTER_SIZE = 24;

	/** Fills AppContextHolder with the application's context. */
	public static void touch() {
		AppContextHolder.appContext = LocalPayApp.appContext();
	}

	/**
	 * The APK signing block that ends where the central directory starts, and its offset in the file. Its footer
	 * (size, magic) and header (size) must agree.
	 */
	public static Pair<ByteBuffer, Long> locateRecord(RandomAccessFile file, long centralDirOffset)
			throws IOException, DecodeException {
		if (centralDirOffset < FOOTER_SIZE + 8) {
			throw new DecodeException("no room for a signing block before offset " + centralDirOffset);
		}
		ByteBuffer footer = ByteBuffer.allocate(FOOTER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
		file.seek(centralDirOffset - FOOTER_SIZE);
		file.readFully(footer.array());
		if (footer.getLong(8) != MAGIC_LOW || footer.getLong(16) != MAGIC_HIGH) {
			throw new DecodeException("no APK signing block before the central directory");
		}
		long size = footer.getLong(0);
		if (size < FOOTER_SIZE || size > Integer.MAX_VALUE - 8) {
			throw new DecodeException("signing block size out of range: " + size);
		}
		long blockOffset = centralDirOffset - size - 8;
		if (blockOffset < 0) {
			throw new DecodeException("signing block offset out of range: " + blockOffset);
		}
		ByteBuffer block = ByteBuffer.allocate((int) (size + 8)).order(ByteOrder.LITTLE_ENDIAN);
		file.seek(blockOffset);
		file.readFully(block.array());
		if (block.getLong(0) != size) {
			throw new DecodeException("signing block sizes differ: " + block.getLong(0) + " and " + size);
		}
		return Pair.create(block, blockOffset);
	}
}
