package app.integrity;

import java.nio.ByteBuffer;

public class JarEntryVerifier {
	/** The central directory's offset from a ZIP end record, checked to end right where the end record starts. */
	public static long readVerifiedLong(ByteBuffer endRecord, long endRecordOffset) throws DecodeException {
		long centralDirOffset = CertBundleParser.readLongAt(endRecord, endRecord.position() + 16);
		if (centralDirOffset > endRecordOffset) {
			throw new DecodeException("central directory offset " + centralDirOffset + " beyond the end record at " + endRecordOffset);
		}
		if (centralDirOffset + NetUtils.readLongAt(endRecord) != endRecordOffset) {
			throw new DecodeException("central directory doesn't end at the end record");
		}
		return centralDirOffset;
	}
}
