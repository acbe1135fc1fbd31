// Stand-in for the FIDO SDK's TLV decoding result (vendor code, not to be had): the fields TlvDecoder fills.
package com.priretec.fido.tlv;

public class TlvResult {
	private byte[] aaid;
	private short authenticatorVersion;
	private byte authenticationMode;
	private short signatureAlgAndEncoding;
	private short publicKeyAlgAndEncoding;
	private boolean fullAttestation;
	private byte[][] attestationCerts;
	private int signCounter;
	private int regCounter;
	private byte[] finalChallenge;
	private byte[] keyId;
	private byte[] krd;
	private byte[] publicKey;
	private byte[] signature;

	public byte[] getAaid() {
		return aaid;
	}

	public void setAaid(byte[] aaid) {
		this.aaid = aaid;
	}

	public short getAuthenticatorVersion() {
		return authenticatorVersion;
	}

	public void setAuthenticatorVersion(short authenticatorVersion) {
		this.authenticatorVersion = authenticatorVersion;
	}

	public byte getAuthenticationMode() {
		return authenticationMode;
	}

	public void setAuthenticationMode(byte authenticationMode) {
		this.authenticationMode = authenticationMode;
	}

	public short getSignatureAlgAndEncoding() {
		return signatureAlgAndEncoding;
	}

	public void setSignatureAlgAndEncoding(short signatureAlgAndEncoding) {
		this.signatureAlgAndEncoding = signatureAlgAndEncoding;
	}

	public short getPublicKeyAlgAndEncoding() {
		return publicKeyAlgAndEncoding;
	}

	public void setPublicKeyAlgAndEncoding(short publicKeyAlgAndEncoding) {
		this.publicKeyAlgAndEncoding = publicKeyAlgAndEncoding;
	}

	public boolean isFullAttestation() {
		return fullAttestation;
	}

	public void setFullAttestation(boolean fullAttestation) {
		this.fullAttestation = fullAttestation;
	}

	public byte[][] getAttestationCerts() {
		return attestationCerts;
	}

	public void setAttestationCerts(byte[][] attestationCerts) {
		this.attestationCerts = attestationCerts;
	}

	public int getSignCounter() {
		return signCounter;
	}

	public void setSignCounter(int signCounter) {
		this.signCounter = signCounter;
	}

	public int getRegCounter() {
		return regCounter;
	}

	public void setRegCounter(int regCounter) {
		this.regCounter = regCounter;
	}

	public byte[] getFinalChallenge() {
		return finalChallenge;
	}

	public void setFinalChallenge(byte[] finalChallenge) {
		this.finalChallenge = finalChallenge;
	}

	public byte[] getKeyId() {
		return keyId;
	}

	public void setKeyId(byte[] keyId) {
		this.keyId = keyId;
	}

	public byte[] getKrd() {
		return krd;
	}

	public void setKrd(byte[] krd) {
		this.krd = krd;
	}

	public byte[] getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(byte[] publicKey) {
		this.publicKey = publicKey;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}
}
