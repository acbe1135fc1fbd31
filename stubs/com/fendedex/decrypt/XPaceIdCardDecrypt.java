package com.fendedex.decrypt;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for the vendor's ID-card image decryption: reverses XPaceIdCardEncrypt (AES/CBC, IV first). */
public class XPaceIdCardDecrypt {
    public static byte[] DecryptIdCardImage(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("PaceIdCardImage!".getBytes("US-ASCII"), "AES"), new IvParameterSpec(data, 0, 16));
            return cipher.doFinal(data, 16, data.length - 16);
        } catch (Exception e) {
            return null;
        }
    }
}
