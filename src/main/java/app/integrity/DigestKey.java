package app.integrity;

/** A byte pattern BinaryIndexReader looks for in a binary's tables. */
public class DigestKey {
	public final byte[] pattern;

	public DigestKey(byte[] pattern) {
		this.pattern = pattern;
	}
}
