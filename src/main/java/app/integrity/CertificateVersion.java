package app.integrity;

/** A signer record's layout: EXTENDED records carry two ints (the SDK range) after the signed data. */
public enum CertificateVersion {
	STANDARD,
	EXTENDED
}
