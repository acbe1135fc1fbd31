package app.integrity;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ObfuscatedStrings {
	private static final int END_RECORD_MAGIC = 0x06054b50;
	private static final int END_RECORD_SIZE = 22;

	/**
	 * A ZIP file's end-of-central-directory record (with its comment) and the record's offset in the file.
	 * The record is looked for from the end, where its comment length matches the bytes that follow it.
	 */
	public static Pair<ByteBuffer, Long> findZipEndRecordOrThrow(RandomAccessFile file) throws IOException, DecodeException {
		long fileLength = file.length();
		int tailLength = (int) Math.min(fileLength, END_RECORD_SIZE + 0xffff);
		ByteBuffer tail = ByteBuffer.allocate(tailLength).order(ByteOrder.LITTLE_ENDIAN);
		file.seek(fileLength - tailLength);
		file.readFully(tail.array());
		for (int start = tailLength - END_RECORD_SIZE; start >= 0; start--) {
			if (tail.getInt(start) == END_RECORD_MAGIC
					&& (tail.getShort(start + 20) & 0xffff) == tailLength - start - END_RECORD_SIZE) {
				tail.position(start);
				ByteBuffer record = tail.slice().order(ByteOrder.LITTLE_ENDIAN);
				return Pair.create(record, fileLength - tailLength + start);
			}
		}
		throw new DecodeException("no ZIP end-of-central-directory record");
	}

	/** The hook ModuleDispatcher calls when its hidden check fails; the first commit says no more of it. */
	public static void registerHiddenHook() {
	}
}
