package app.integrity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CertBundleParser {
	/**
	 * The value of the signing block's ID-value pair with the given ID. The pairs stand between the block's size
	 * (8 bytes) and its footer (24 bytes), each a long length, then the int ID and the value.
	 */
	public static RecordResult parseRecord(ByteBuffer signingBlock, long signingBlockOffset, long centralDirOffset,
			long endRecordOffset, ByteBuffer endRecord, int blockId) throws DecodeException {
		ByteBuffer pairs = signingBlock.duplicate().order(ByteOrder.LITTLE_ENDIAN);
		pairs.limit(signingBlock.capacity() - 24);
		pairs.position(8);
		while (pairs.hasRemaining()) {
			if (pairs.remaining() < 8) {
				throw new DecodeException("truncated ID-value pair");
			}
			long length = pairs.getLong();
			if (length < 4 || length > pairs.remaining()) {
				throw new DecodeException("ID-value pair length out of range: " + length);
			}
			int next = pairs.position() + (int) length;
			if (pairs.getInt() == blockId) {
				ByteBuffer value = pairs.slice().order(ByteOrder.LITTLE_ENDIAN);
				value.limit((int) length - 4);
				return new RecordResult(value, signingBlockOffset, centralDirOffset, endRecordOffset, endRecord);
			}
			pairs.position(next);
		}
		throw new DecodeException("no block with ID " + Integer.toHexString(blockId) + " in the signing block");
	}

	/** The unsigned 32-bit little-endian value at an absolute offset of the buffer. */
	public static long readLongAt(ByteBuffer buffer, int offset) {
		return buffer.getInt(offset) & 0xffffffffL;
	}
}
