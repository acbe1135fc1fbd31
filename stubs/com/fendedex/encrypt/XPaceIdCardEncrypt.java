package com.fendedex.encrypt;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the vendor's ID-card image encryption (its format is not to be had): AES/CBC with a
 * random IV written before the data. XPaceIdCardDecrypt reverses it.
 */
public class XPaceIdCardEncrypt {
    public static byte[] EncryptIdCardImage(byte[] image) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("PaceIdCardImage!".getBytes("US-ASCII"), "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(image);
            byte[] out = new byte[16 + body.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(body, 0, out, 16, body.length);
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
