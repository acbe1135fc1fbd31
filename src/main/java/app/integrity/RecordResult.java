package app.integrity;

import java.nio.ByteBuffer;

/** A signature block found in an APK's signing block, with the offsets of the parts around it. */
public class RecordResult {
	public final ByteBuffer block;
	public final long signingBlockOffset;
	public final long centralDirOffset;
	public final long endRecordOffset;
	public final ByteBuffer endRecord;

	public RecordResult(ByteBuffer block, long signingBlockOffset, long centralDirOffset, long endRecordOffset,
			ByteBuffer endRecord) {
		this.block = block;
		this.signingBlockOffset = signingBlockOffset;
		this.centralDirOffset = centralDirOffset;
		this.endRecordOffset = endRecordOffset;
		this.endRecord = endRecord;
	}
}
