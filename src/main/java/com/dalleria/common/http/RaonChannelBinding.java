/*
 * Holds TLS channel-binding values and converts them to and from JSON through the shared OPGson
 * instance. bindChannel fills the endpoint hash and certificate fields from a DER certificate,
 * while the setters fill the tls-unique and public-key fields.
 */
package com.dalleria.common.http;

import com.dalleria.common.constant.OPAuthnrResultCode;
import com.dalleria.common.logger.OnePassLogger;
import com.dalleria.common.util.OPBase64URLHelper;
import com.dalleria.common.util.OPGson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RaonChannelBinding {
	private static final String CLASS_NAME = RaonChannelBinding.class.getSimpleName();

	String serverEndPoint;
	String tlsServerCertificate;
	String tlsUnique;
	String cid_pubkey;

	public RaonChannelBinding() {
	}

	public String getServerEndPoint() {
		return serverEndPoint;
	}

	public void setServerEndPoint(String serverEndPoint) {
		this.serverEndPoint = serverEndPoint;
	}

	public String getTlsServerCertificate() {
		return tlsServerCertificate;
	}

	public void setTlsServerCertificate(String tlsServerCertificate) {
		this.tlsServerCertificate = tlsServerCertificate;
	}

	public String getTlsUnique() {
		return tlsUnique;
	}

	public void setTlsUnique(String tlsUnique) {
		this.tlsUnique = tlsUnique;
	}

	public String getCidPubkey() {
		return cid_pubkey;
	}

	public void setCidPubkey(String cid_pubkey) {
		this.cid_pubkey = cid_pubkey;
	}

	/**
	 * Returns null after logging if SHA-256 is unavailable, so callers must check the result.
	 */
	private byte[] sha256(byte[] data) {
		byte[] retArray = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(data);
			retArray = digest.digest();
		} catch (NoSuchAlgorithmException e) {
			OnePassLogger.e(CLASS_NAME, OPAuthnrResultCode.A(""), e.getMessage());
		}
		return retArray;
	}

	/**
	 * serverEndPoint becomes the base64url SHA-256 of the DER bytes and keeps its old value if
	 * hashing failed, while tlsServerCertificate is the base64url of the raw bytes.
	 */
	public void bindChannel(byte[] derCert) {
		byte[] hashedCert = sha256(derCert);
		if (hashedCert != null) {
			serverEndPoint = OPBase64URLHelper.encodeToString(hashedCert);
		}
		tlsServerCertificate = OPBase64URLHelper.encodeToString(derCert);

	}

	public String toJson() {
		String retJson = "";
		retJson = OPGson.gson.toJson(this);
		return retJson;
	}

	/**
	 * Parses into a fresh instance and copies all four fields onto this one, so fields absent from
	 * the JSON become null here.
	 */
	public void fromJson(String src) {
		RaonChannelBinding restored = OPGson.gson.fromJson(src, this.getClass());
		this.serverEndPoint = restored.getServerEndPoint();
		this.tlsServerCertificate = restored.getTlsServerCertificate();
		this.tlsUnique = restored.getTlsUnique();
		this.cid_pubkey = restored.getCidPubkey();
	}

}
