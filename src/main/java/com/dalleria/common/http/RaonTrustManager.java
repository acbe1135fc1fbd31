/*
 * Acts as an X509TrustManager that prefers a manager built from the single CA certificate held by
 * RaonHttpManager and otherwise uses the platform default. The constructor builds the custom
 * manager only when those CA bytes exist, then always builds the default one and throws
 * IOException if none is found. Client and server checks try the custom manager first and, on
 * CertificateException, retry the same chain against the default. Without a custom manager, the
 * default handles every call, and getAcceptedIssuers reports the issuers of whichever manager is
 * primary.
 */
package com.dalleria.common.http;

import android.content.Context;

import com.dalleria.common.context.struct.CertInfo;
import com.dalleria.common.logger.OPLoggerManager;
import com.dalleria.common.logger.OnePassLogger;
import com.dalleria.common.SdkBuildInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class RaonTrustManager implements X509TrustManager {
	private X509TrustManager defaultTrustManager = null;
	/**
	 * Null when no CA bytes were present at construction, and every check method branches on this.
	 */
	private X509TrustManager customTrustManager = null;

	private X509Certificate[] acceptedIssuers = null;

	private static final String logTag = "RaonTrustManager";

	/**
	 * The custom manager is optional, but the default must exist, because both check paths and
	 * getAcceptedIssuers may call it.
	 */
	public RaonTrustManager(Context context) throws KeyStoreException, NoSuchAlgorithmException, java.security.cert.CertificateException, IOException {
		String mName = "RaonTrustManager";
		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));

		customTrustManager = null;

		if (null != RaonHttpManager.getCertificationCA()) {
			customTrustManager = createCustomTrustManager(context);
		}

		defaultTrustManager = createDefaultTrustManager();

		// Throwing here guarantees that defaultTrustManager is non-null for any object that was
		// successfully constructed.
		if (defaultTrustManager == null) {
			OnePassLogger.e(logTag, mName, CertInfo.A(""));
			OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));
			throw new IOException(CertInfo.A(""));
		}
		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));

	}

	/**
	 * Delegates to the main constructor with a null context.
	 */
	public RaonTrustManager() throws KeyStoreException, NoSuchAlgorithmException, java.security.cert.CertificateException, IOException {
		this(null);
	}

	/**
	 * Appends every issuer the given manager accepts to issuerList, keeping any entries that are
	 * already there.
	 */
	private void collectIssuers(ArrayList<X509Certificate> issuerList, X509TrustManager trustManager) {

		String mName = SdkBuildInfo.xorDecode("");
		OnePassLogger.d(logTag, mName, CertInfo.A(""));

		for (X509Certificate x509Certificate : trustManager.getAcceptedIssuers()) {
			issuerList.add(x509Certificate);
		}

		OnePassLogger.d(logTag, mName, CertInfo.A(""));

	}

	/**
	 * Returns the first X509TrustManager the factory yields, or null if there is none; the
	 * constructor treats a null from the default factory as fatal.
	 */
	private X509TrustManager findX509TrustManager(TrustManagerFactory tmf) {

		String mName = CertInfo.A("");
		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));
		TrustManager[] tms = tmf.getTrustManagers();
		for (TrustManager tm : tms) {
			if (tm instanceof X509TrustManager) {
				OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));
				return (X509TrustManager) tm;
			}
		}
		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));
		return null;
	}

	private X509TrustManager createDefaultTrustManager() throws KeyStoreException, NoSuchAlgorithmException {

		String mName = CertInfo.A("");
		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));

		String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();

		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(defaultAlgorithm);
		// A null KeyStore makes the factory use the platform's system trust store.
		trustManagerFactory.init((KeyStore) null);

		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));
		return findX509TrustManager(trustManagerFactory);
	}

	private X509TrustManager createCustomTrustManager(Context context) throws java.security.cert.CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {

		String mName = CertInfo.A("");
		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));

		// The CA bytes are read again from RaonHttpManager here, so their presence is checked
		// again instead of relying on the constructor's check.
		if (RaonHttpManager.getCertificationCA() == null) {
			OnePassLogger.e(logTag, mName, SdkBuildInfo.xorDecode(""));
			OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));
			return null;
		}
		ByteArrayInputStream certificate = new ByteArrayInputStream(RaonHttpManager.getCertificationCA());
		CertificateFactory certificateFactory = CertificateFactory.getInstance("");
		X509Certificate raonCert = (X509Certificate) certificateFactory.generateCertificate(certificate);

		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

		KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
		// load(null) creates an empty keystore, so the resulting manager trusts only the one CA
		// certificate added below.
		keystore.load(null);

		keystore.setCertificateEntry(CertInfo.A(""), raonCert);
		trustManagerFactory.init(keystore);

		OnePassLogger.d(logTag, SdkBuildInfo.xorDecode(""), CertInfo.A(""));
		return findX509TrustManager(trustManagerFactory);
	}

	/**
	 * custom 혹은 default trust manager를 이용해 client trust를 검증합니다.
	 *
	 * @param chain
	 * @param authType
	 * @throws CertificateException
	 */
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {

		String mName = CertInfo.A("");
		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));

		// A rejection by the custom manager is logged and the chain is retried on the default, so
		// only the default's exception reaches the caller.
		if (customTrustManager != null) {
			try {
				customTrustManager.checkClientTrusted(chain, authType);
			} catch (CertificateException e) {
				OnePassLogger.e(logTag, mName, SdkBuildInfo.xorDecode("") + e.getMessage());
				OnePassLogger.e(logTag, mName, SdkBuildInfo.xorDecode(""));
				defaultTrustManager.checkClientTrusted(chain, authType);
			}
		} else {
			defaultTrustManager.checkClientTrusted(chain, authType);
		}

		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));
	}

	/**
	 * custom 혹은 default trust manager를 이용해 server trust를 검증합니다.
	 *
	 * @param chain
	 * @param authType
	 * @throws CertificateException
	 */

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {

		String mName = SdkBuildInfo.xorDecode("");

		OnePassLogger.d(logTag, mName, CertInfo.A(""));

		// Chain details are logged only when log writing is enabled, with i as the certificate's
		// position in the chain starting at 0.
		if (OPLoggerManager.GetIsWritableLog()) {
            int i = 0;
            for (X509Certificate x509Certificate : chain) {
                OnePassLogger.i(logTag, mName, CertInfo.A("") + i);
                OnePassLogger.i(logTag, mName, CertInfo.A("") + x509Certificate.getIssuerDN());
                OnePassLogger.i(logTag, mName, CertInfo.A("") + x509Certificate.getSubjectDN());
                i++;
            }
		}


		// This uses the same order as client checks: a custom rejection is not final, and the
		// default manager decides.
		if (customTrustManager != null) {
			try {
				customTrustManager.checkServerTrusted(chain, authType);
			} catch (CertificateException e) {
				OnePassLogger.e(logTag, mName, CertInfo.A("") + e.getMessage());
				OnePassLogger.e(logTag, mName, CertInfo.A(""));
				defaultTrustManager.checkServerTrusted(chain, authType);
			}
		} else {
			defaultTrustManager.checkServerTrusted(chain, authType);
		}

		OnePassLogger.d(logTag, mName, CertInfo.A(""));
	}

	/**
	 * custom 혹은 default trust manager가 가진 인증서 목록을 반환합니다.
	 *
	 * @return X509Certificate[] 인증서 목록
	 */
	@Override
	public X509Certificate[] getAcceptedIssuers() {

		String mName = CertInfo.A("");
		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));

		X509Certificate[] retX509Certificates = null;

		// When a custom manager exists, system issuers are not included, so the list holds only
		// what the custom keystore trusts.
		if (customTrustManager != null) {
			OnePassLogger.i(logTag, mName, SdkBuildInfo.xorDecode(""));
			retX509Certificates = customTrustManager.getAcceptedIssuers();

		} else {
			OnePassLogger.i(logTag, mName, SdkBuildInfo.xorDecode(""));
			retX509Certificates = defaultTrustManager.getAcceptedIssuers();
		}

		OnePassLogger.d(logTag, mName, SdkBuildInfo.xorDecode(""));
		return retX509Certificates;
	}
}
