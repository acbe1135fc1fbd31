/*
 * Keeps one RSA key pair in the Android Keystore under an instance alias and uses it to encrypt
 * and decrypt byte arrays. It also offers RSA operations on keys the caller supplies as encoded
 * bytes, and a separate per-key signing pair. Each constructor opens the keystore and calls
 * ensureKey, which generates the pair only when the alias is absent; encrypt then reads the public
 * key through getPublicKey2, and decrypt reads the private key through getPrivateKey2. The
 * keyStore field is shared by ensureKey, getPrivateKey2 and regenerateKeyPair, which replaces it,
 * while getPublicKey2 and deleteKey open their own instances. Failures in the key accessors and
 * cipher methods surface as OPException with a numeric code; the constructors only log.
 */
package com.dalleria.touchen.onepass.sdk.tokenmanager;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.priretec.fido.uaf.processor.AuthPubKey;
import com.priretec.fido.uaf.processor.RegReq;
import com.dalleria.common.error.OPException;
import com.dalleria.common.logger.OnePassLogger;
import com.dalleria.crypto.KSHex;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public class KeyStoreHandler {

	/**
	 * Provider name used both for KeyStore.getInstance and as the KeyPairGenerator provider, so
	 * generated keys land in the same store the accessors read.
	 */
	private final static String ANDROID_KEYSTORE = "AndroidKeyStore";
    private final String defaultAlias = "onepassalias";
	private final String bioAlias = "onepassbioalias";
    /**
     * Alias that every instance method except regenerateKeyPair works on; it starts as
     * defaultAlias, so the one-argument constructor needs no assignment, and it does not change
     * after construction.
     */
    private String alias = defaultAlias;
	/**
	 * Stays null if KeyStore.getInstance throws, or is non-null but unloaded if load throws; both
	 * cases are only logged, so the first method that uses it raises and takes its own failure
	 * path.
	 */
	private KeyStore keyStore = null;
	/**
	 * Needed only by the pre-Marshmallow KeyPairGeneratorSpec.Builder in ensureKey.
	 */
	private Context context = null;
    private static final String TAG = "OPKeyStoreHandler";

    /**
     * KeyGenParameterSpec is available from API 23; below that, ensureKey falls back to the older
     * KeyPairGeneratorSpec.
     */
    private static final boolean marshmallowOrLater = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;

	/**
	 * Picks bioAlias when isBio is true and defaultAlias otherwise, so the two variants keep
	 * separate key pairs in the same keystore.
	 */
	public KeyStoreHandler(Context context, boolean isBio){
		OnePassLogger.d(TAG, "OPKeyStoreHandler",RegReq.decodeString(""));
		OnePassLogger.i(TAG, "OPKeyStoreHandler",AuthPubKey.decodeString(""));
		this.context = context;
        if(isBio) {
			alias = bioAlias;
		} else {
			alias = defaultAlias;
		}
		try {
			keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
			// A null load parameter is how the Android Keystore is opened; it has no file or
			// password.
			keyStore.load(null);
		} catch (KeyStoreException e) {
			OnePassLogger.e(TAG, "OPKeyStoreHandler", RegReq.decodeString("") + e.getMessage());
		} catch (CertificateException e) {
			OnePassLogger.e(TAG, "OPKeyStoreHandler",AuthPubKey.decodeString("") + e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			OnePassLogger.e(TAG, "OPKeyStoreHandler",RegReq.decodeString("") + e.getMessage());
		} catch (IOException e) {
			OnePassLogger.e(TAG, "OPKeyStoreHandler",AuthPubKey.decodeString("") + e.getMessage());
		}

		// The boolean result is ignored, so a failed generation still leaves a constructed object
		// with no key; later getPublicKey2 or getPrivateKey2 calls then report the problem.
		ensureKey();
		OnePassLogger.d(TAG, "OPKeyStoreHandler",RegReq.decodeString(""));
	}

	/**
	 * Same setup as the two-argument constructor, but the alias stays defaultAlias.
	 */
	public KeyStoreHandler(Context context){
		OnePassLogger.d(TAG, "OPKeyStoreHandler",AuthPubKey.decodeString(""));
		this.context = context;
		try {
			keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
			keyStore.load(null);
		} catch (KeyStoreException e) {
			OnePassLogger.e(TAG, "OPKeyStoreHandler", RegReq.decodeString("") + e.getMessage());
		} catch (CertificateException e) {
			OnePassLogger.e(TAG, "OPKeyStoreHandler",AuthPubKey.decodeString("") + e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			OnePassLogger.e(TAG, "OPKeyStoreHandler",RegReq.decodeString("") + e.getMessage());
		} catch (IOException e) {
			OnePassLogger.e(TAG, "OPKeyStoreHandler",AuthPubKey.decodeString("") + e.getMessage());
		}
        ensureKey();
        OnePassLogger.d(TAG, "OPKeyStoreHandler",RegReq.decodeString(""));
	}

    /**
     * Returns true when the alias already exists or a pair was just generated, and false when any
     * exception occurs, including one from a null or unloaded keyStore. Repeated calls do no harm
     * because an existing entry is never replaced.
     */
    public boolean ensureKey(){
        OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
        boolean isEnsureKey = false;
        try {
            OnePassLogger.i(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
            if(!keyStore.containsAlias(alias)) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // Validity window for the pre-Marshmallow self-signed certificate: from now until
                // the same instant 99 years later.
                end.add(Calendar.YEAR, 99);

                KeyPairGenerator keyPairGenerator;
                if (marshmallowOrLater) {
					OnePassLogger.i(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
                    keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEYSTORE);
                    // Builds a 2048-bit RSA pair allowed to both encrypt and decrypt; the second
                    // digest, the padding and the certificate subject come from decodeString
                    // calls. The keystore allows only the paddings and digests listed here when
                    // the key is later used by a Cipher.
                    keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                            .setDigests(KeyProperties.DIGEST_SHA256, AuthPubKey.decodeString(""))
                            .setEncryptionPaddings(RegReq.decodeString(""))
                            .setKeySize(2048)
                            .setCertificateSubject(new X500Principal(AuthPubKey.decodeString("")))
                            .build());
                } else {
					OnePassLogger.i(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
                    // Older API: the alias, key type, serial number and certificate validity all
                    // go into this spec, and its builder requires the Context.
                    KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(alias)
                            .setKeyType(KeyProperties.KEY_ALGORITHM_RSA)
                            .setKeySize(2048)
                            .setSubject(new X500Principal(RegReq.decodeString("")))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();

                    keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEYSTORE);
                    keyPairGenerator.initialize(spec);
                }

			    // The returned pair is discarded; the generator stores it in the Android Keystore
			    // under alias, where the accessors read it back.
			    keyPairGenerator.generateKeyPair();
				OnePassLogger.i(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
			}
			else{
				OnePassLogger.i(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
			}
            isEnsureKey = true;
            OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
        }
        catch (Exception e){
            OnePassLogger.e(TAG, AuthPubKey.decodeString(""), RegReq.decodeString("") + e.getMessage());
            OnePassLogger.e(TAG, AuthPubKey.decodeString(""), RegReq.decodeString("") + e.getCause());
            OnePassLogger.d(TAG, AuthPubKey.decodeString(""), RegReq.decodeString(""));
            isEnsureKey = false;
        }
        return isEnsureKey;
    }

	/**
	 * Creates a signing-only RSA pair under an alias that KSHex.encodeLower derives from keyData,
	 * first deleting any entry already under that alias, so each call yields a fresh pair. The
	 * local alias shadows the field, so this key is not the one ensureKey, encrypt or decrypt use.
	 * The keyStore field is replaced by a freshly loaded instance. Algorithm, parameter,
	 * certificate and IO failures become a RuntimeException; KeyStoreException and
	 * NoSuchProviderException are logged and the method returns null.
	 */
	public KeyPair regenerateKeyPair(byte[] keyData)
    {
		OnePassLogger.d(TAG, RegReq.decodeString(""), AuthPubKey.decodeString(""));
        try {
            String alias = KSHex.encodeLower(keyData);
			if(keyStore.containsAlias(alias))
				keyStore.deleteEntry(alias);

			keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
			keyStore.load(null);

			KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEYSTORE);
			// The private key can only be used after the user authenticates, may sign only with
			// SHA-256, and has public exponent F4, which is 65537.
			KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias,
                            KeyProperties.PURPOSE_SIGN)
			        .setUserAuthenticationRequired(true)
					.setDigests(KeyProperties.DIGEST_SHA256)
					.setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4));

			// setInvalidatedByBiometricEnrollment exists from API 24, so on older versions the key
			// survives a new biometric enrollment.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				builder.setInvalidatedByBiometricEnrollment(true);
			}
			keyPairGenerator.initialize(builder.build());
            OnePassLogger.d(TAG, RegReq.decodeString(""), AuthPubKey.decodeString(""));
            return keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            OnePassLogger.e(TAG, RegReq.decodeString(""), AuthPubKey.decodeString("") + e.getMessage());
            throw new RuntimeException(e);
        } catch (KeyStoreException e) {
            OnePassLogger.e(TAG, RegReq.decodeString(""), AuthPubKey.decodeString("") + e.getMessage());
        } catch (NoSuchProviderException e) {
			OnePassLogger.e(TAG, RegReq.decodeString(""), AuthPubKey.decodeString("") + e.getMessage());
        }
		OnePassLogger.d(TAG, RegReq.decodeString(""), AuthPubKey.decodeString(""));
        return null;
    }

	/**
	 * Opens a separate keystore instance instead of using the field, so it does not depend on the
	 * constructor's load having succeeded. A missing alias makes getEntry return null, so the
	 * getCertificate call throws; an entry of another kind makes the cast throw. Both cases, like
	 * any other failure, become OPException code 6078.
	 */
	public RSAPublicKey getPublicKey2() throws OPException
	{
        OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
		RSAPublicKey publicKey = null;
	    try {
            OnePassLogger.i(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
	        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
	        ks.load(null);
	        OnePassLogger.i(TAG, RegReq.decodeString(""),AuthPubKey.decodeString("") + alias);
	        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry)ks.getEntry(alias, null);
	        publicKey = (RSAPublicKey) entry.getCertificate().getPublicKey();
	        if (publicKey == null) {
                OnePassLogger.i(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
            }
        } catch (Exception e) {
            OnePassLogger.e(TAG, RegReq.decodeString(""),AuthPubKey.decodeString("") + e.getMessage());
            OnePassLogger.e(TAG, RegReq.decodeString(""),AuthPubKey.decodeString("") + e.getCause());
            OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
			throw new OPException(e.getMessage(),6078);
	    }
	    OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
		return publicKey;
	}

	/**
	 * Reads through the shared keyStore field, so it depends on the constructor having loaded it;
	 * any exception becomes OPException code 6077. A missing alias returns null on both branches:
	 * getKey returns null for an unknown alias, and a null entry fails the instanceof test.
	 */
	public PrivateKey getPrivateKey2() throws OPException
	{
        OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
        PrivateKey privateKey = null;
        try {
			// From API 28 the key is fetched directly with getKey; older versions go through
			// getEntry and check the entry type first.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				privateKey = (PrivateKey) keyStore.getKey(alias, null);
			} else {
				KeyStore.Entry entry = keyStore.getEntry(alias, null);
				if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
					OnePassLogger.w(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
					OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
					return null;
				}

				privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
			}
	    } catch (Exception e) {
	        OnePassLogger.e(TAG, AuthPubKey.decodeString(""),RegReq.decodeString("") + e.getMessage());
			OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
			throw new OPException(e.getMessage(),6077);
	    }

		OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
		return privateKey;
	}

	/**
	 * Deletes the entry under the instance alias from a freshly loaded keystore. A failure to load
	 * or to delete throws OPException code 6076; otherwise the method returns true. The keyStore
	 * field is not reloaded, and a later ensureKey call would create a new pair under the same
	 * alias.
	 */
	public boolean deleteKey() throws OPException
	{
		OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
        KeyStore ks;
        try {
            ks = KeyStore.getInstance(ANDROID_KEYSTORE);
            ks.load(null);
        } catch (Exception e) {
            OnePassLogger.e(TAG, AuthPubKey.decodeString(""),RegReq.decodeString("") + e.getMessage());
			OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
			throw new OPException(e.getMessage(),6076);
        }

        if(ks != null) {
            try {
                ks.deleteEntry(alias);
            } catch (KeyStoreException e) {
                OnePassLogger.e(TAG, AuthPubKey.decodeString(""),RegReq.decodeString("") + e.getMessage());
                OnePassLogger.e(TAG, AuthPubKey.decodeString(""),RegReq.decodeString("") + e.getCause());
                OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
                throw new OPException(e.getMessage(),6076);
            }
        }
        else{
			OnePassLogger.w(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
			OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
            return false;
        }
		OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
		return true;
	}

	/**
	 * Encrypts with the public key of the instance alias. The key is fetched before the input is
	 * checked, so a missing key fails even for empty input; otherwise null or empty input returns
	 * null without touching the cipher. Every exception, including the OPException from
	 * getPublicKey2, is rewrapped as code 6075 and keeps the original message.
	 */
	public byte[] encrypt(byte[] sendMsg) throws OPException
	{
        OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
		byte[] encrypted = null;
        try {
			RSAPublicKey publicKey = getPublicKey2();
            if (sendMsg != null && sendMsg.length > 0) {
                Cipher inputCipher = Cipher.getInstance(AuthPubKey.decodeString(""));
				inputCipher.init(Cipher.ENCRYPT_MODE, publicKey);
				encrypted = inputCipher.doFinal(sendMsg);
            }
			else{
				OnePassLogger.w(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
				OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
                return null;
            }
        } catch (Exception e) {
            OnePassLogger.e(TAG, RegReq.decodeString(""),AuthPubKey.decodeString("") + e.getMessage());
            OnePassLogger.e(TAG, RegReq.decodeString(""),AuthPubKey.decodeString("") + e.getCause());
			OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
			throw new OPException(e.getMessage(),6075);
        }
		OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
		return encrypted;
	}

	/**
	 * Decrypts with the instance private key. An OPException from getPrivateKey2 is rethrown
	 * unchanged and keeps code 6077, so callers can tell a key lookup failure from a cipher
	 * failure, which becomes code 6074. There is no empty-input shortcut; receivedMsg goes
	 * straight to doFinal.
	 */
	public byte[] decrypt(byte[] receivedMsg) throws OPException
    {
        OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
        byte[] decrypted = null;
        try {
			PrivateKey privateKey = getPrivateKey2();
            Cipher outputCipher = Cipher.getInstance(AuthPubKey.decodeString(""));
			outputCipher.init(Cipher.DECRYPT_MODE, privateKey);
			decrypted = outputCipher.doFinal(receivedMsg);
		}
		catch(OPException e){
			OnePassLogger.e(TAG, RegReq.decodeString(""),AuthPubKey.decodeString("") + e.getMessage());
			OnePassLogger.e(TAG, RegReq.decodeString(""),AuthPubKey.decodeString("") + e.getCause());
			OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
			throw e;
		} catch (Exception e) {
            OnePassLogger.e(TAG, RegReq.decodeString(""),AuthPubKey.decodeString("") + e.getMessage());
            OnePassLogger.e(TAG, RegReq.decodeString(""),AuthPubKey.decodeString("") + e.getCause());
			OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
            throw new OPException(e.getMessage(),6074);
        }
		OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
		return decrypted;
	}

	/**
	 * Static and independent of the keystore: publicKeyBytes must be an X.509 SubjectPublicKeyInfo
	 * encoding of an RSA public key, which KeyFactory rebuilds. The transformation name comes from
	 * RegReq.decodeString, not the call encrypt uses. Null or empty input returns null; any other
	 * failure, including malformed key bytes, throws OPException code 6075, the same code encrypt
	 * uses.
	 */
	public static byte[] encryptWithKey(byte[] publicKeyBytes, byte[] sendMsg) throws OPException {
		OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
		byte[] encrypted = null;
		try {
		    if (sendMsg != null && sendMsg.length > 0) {
				Cipher inputCipher = Cipher.getInstance(RegReq.decodeString(""));
				KeyFactory kf;
				kf = KeyFactory.getInstance("RSA");
				PublicKey puk = kf.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
				inputCipher.init(Cipher.ENCRYPT_MODE, puk);
				encrypted = inputCipher.doFinal(sendMsg);
		    }
			else{
				OnePassLogger.w(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
				OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
		        return null;
		    }
		} catch (Exception e) {
		    OnePassLogger.e(TAG, AuthPubKey.decodeString(""),RegReq.decodeString("") + e.getMessage());
	        OnePassLogger.e(TAG, AuthPubKey.decodeString(""),RegReq.decodeString("") + e.getCause());
			OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
			throw new OPException(e.getMessage(),6075);
		}
		OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
		return encrypted;
	}

	/**
	 * Counterpart of encryptWithKey for a PKCS#8-encoded RSA private key supplied by the caller,
	 * bypassing the keystore and the instance alias. Null or empty input returns null before the
	 * key bytes are parsed, so bad key bytes are not detected in that case; other failures throw
	 * OPException code 6074.
	 */
	public byte[] decryptWithKey(byte[] privateKeyBytes, byte[] receivedMsg) throws OPException
    {
        OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
        byte[] decrypted = null;
        try {
            if (receivedMsg != null && receivedMsg.length > 0) {
        		Cipher outputCipher = Cipher.getInstance(RegReq.decodeString(""));
				KeyFactory kf;
				kf = KeyFactory.getInstance("RSA");
				PrivateKey prk = kf.generatePrivate(new PKCS8EncodedKeySpec(privateKeyBytes));
				outputCipher.init(Cipher.DECRYPT_MODE, prk);
        		decrypted = outputCipher.doFinal(receivedMsg);
        	}
			else{
				OnePassLogger.w(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
				OnePassLogger.d(TAG, RegReq.decodeString(""),AuthPubKey.decodeString(""));
                return null;
            }
        } catch (Exception e) {
            OnePassLogger.e(TAG, AuthPubKey.decodeString(""),RegReq.decodeString("") + e.getMessage());
            OnePassLogger.e(TAG, AuthPubKey.decodeString(""),RegReq.decodeString("") + e.getCause());
			OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
			throw new OPException(e.getMessage(),6074);
        }
		OnePassLogger.d(TAG, AuthPubKey.decodeString(""),RegReq.decodeString(""));
        return decrypted;
    }
}
