/*
 * Encrypts text to a hex string and decrypts hex back to text with javax.crypto, using one key and
 * IV held in this singleton. Each of the four crypto methods first rebuilds key through initHexKey
 * or initKey, wraps key and the current iv in specs, creates a fresh Cipher and runs doFinal once.
 * Since key and iv are shared, each call sees whatever the last call or invoke stored there.
 */
package app.integrity

import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
    private val keyAlgorithm: String = ""
    private val ivAlgorithm: String = ""
    private val macAlgorithm: String = ""
    private val charsetName: String = ""
    private val emptyText: String = ""

    /**
     * keySize is used only as the fallback length in initHexKey; blockSize sets the iv length and
     * the text-key cut-off.
     */
    private const val keySize = 32
    private const val blockSize = 16
    /**
     * Invoke id 6 replaces this with the caller's own array, not a copy, and nothing here checks
     * that array's length.
     */
    var iv = ByteArray(blockSize)
    /**
     * Reading key before any init method has run throws UninitializedPropertyAccessException;
     * every crypto method sets it first.
     */
    lateinit var key: ByteArray

    // Takes the first 16 characters of the text, or pads shorter text, as the key.
    private fun initKey(text: String?) {
        key = try {
            val charsetName = ""
            if (text.isNullOrEmpty()) {
                "".toByteArray(Charset.forName(charsetName))
            } else if (text.length >= blockSize) {
                // A 20-character text keeps its first 16 characters and loses the last 4.
                text.substring(0, blockSize).toByteArray(Charset.forName(charsetName))
            } else {
                val sb = StringBuffer()
                sb.append(text)
                // The range 0..blockSize is inclusive, so this loop runs 17 times, not 16.
                for (i in 0..blockSize) {
                    sb.append("")
                }
                sb.toString().toByteArray(Charset.forName(charsetName))
            }
        } catch (e: UnsupportedEncodingException) {
            ByteArray(blockSize)
        }
    }

    // Reads the key from hex text, or falls back to a fixed text.
    private fun initHexKey(hexKey: String?) {
        key = try {
            if (hexKey.isNullOrEmpty()) {
                "".toByteArray(Charset.forName(""))
            } else {
                // The byte length follows the value's two's-complement form, not the hex length:
                // "7f" gives one byte, "ff" gives two (0x00, 0xFF) because a sign byte is added,
                // and "0001" gives one. Non-hex text throws NumberFormatException, which this
                // catch does not handle.
                BigInteger(hexKey, 16).toByteArray()
            }
        } catch (e: UnsupportedEncodingException) {
            ByteArray(keySize)
        }
    }

    @Throws(
        UnsupportedEncodingException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class,
        InvalidKeyException::class, IllegalBlockSizeException::class, BadPaddingException::class,
        InvalidAlgorithmParameterException::class, NoSuchProviderException::class
    )
    fun encryptText(utf8Text: String): String {
        // Both branches rebuild key through initHexKey, so a key set earlier through invoke is
        // replaced before encryption.
        if (SettingsHolder.strictMode) {
            initHexKey("")
        } else {
            initHexKey("")
        }
        val ivBytes = iv
        val ivSpec = IvParameterSpec(ivBytes)
        val keyBytes = key
        val keySpec = SecretKeySpec(keyBytes, "")

        val cipher = Cipher.getInstance("", "")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

        val plainBytes = utf8Text.toByteArray(Charset.forName(""))
        val cipherBytes = cipher.doFinal(plainBytes)
        // bytesToHexChars yields a CharArray, which concatToString turns into the returned String.
        return cipherBytes.bytesToHexChars().concatToString()
    }

    @Throws(
        UnsupportedEncodingException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class,
        InvalidKeyException::class, IllegalBlockSizeException::class, BadPaddingException::class,
        InvalidAlgorithmParameterException::class, NoSuchProviderException::class
    )
    fun decryptText(hexCipher: String): String {
        if (SettingsHolder.strictMode) {
            initHexKey("")
        } else {
            initHexKey("")
        }
        // This conversion runs after key has been rebuilt, so a bad hex input fails with key
        // already changed.
        val cipherBytes = hexCipher.hexToBytes()
        val ivBytes = iv
        val ivSpec = IvParameterSpec(ivBytes)
        val keyBytes = key
        val keySpec = SecretKeySpec(keyBytes, "")

        val cipher = Cipher.getInstance("", "")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

        val plainBytes = cipher.doFinal(cipherBytes)
        return plainBytes.toString(Charsets.UTF_8)
    }

    @Throws(
        UnsupportedEncodingException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class,
        InvalidKeyException::class, IllegalBlockSizeException::class, BadPaddingException::class,
        InvalidAlgorithmParameterException::class, NoSuchProviderException::class
    )
    fun encryptWith(hexKey: String, utf8Text: String): String {
        // Here key comes from initKey rather than initHexKey, so it follows the 16-character text
        // rule.
        initKey("")
        val ivBytes = iv
        val ivSpec = IvParameterSpec(ivBytes)
        val keyBytes = key
        val keySpec = SecretKeySpec(keyBytes, "")

        val cipher = Cipher.getInstance("", "")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

        val plainBytes = utf8Text.toByteArray(Charset.forName(""))
        val cipherBytes = cipher.doFinal(plainBytes)
        return cipherBytes.bytesToHexChars().concatToString()
    }

    @Throws(
        UnsupportedEncodingException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class,
        InvalidKeyException::class, IllegalBlockSizeException::class, BadPaddingException::class,
        InvalidAlgorithmParameterException::class, NoSuchProviderException::class
    )
    fun decryptWith(hexKey: String, hexCipher: String): String {
        initKey("")
        val cipherBytes = hexCipher.hexToBytes()
        val ivBytes = iv
        val ivSpec = IvParameterSpec(ivBytes)
        val keyBytes = key
        val keySpec = SecretKeySpec(keyBytes, "")

        val cipher = Cipher.getInstance("", "")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

        val plainBytes = cipher.doFinal(cipherBytes)
        return plainBytes.toString(Charset.forName(""))
    }

    // Routes a numeric call id to the matching member.
    operator fun invoke(fn: Int, vararg args: Any?): Any? {
        // Ids are reduced modulo 4671, so 4672 routes like 1. A negative fn gives a negative
        // remainder and falls to else, as do 7, 8 and other unlisted ids. A missing or wrongly
        // typed argument throws instead of returning null.
        return when (fn % 4671) {
            0x1 -> decryptWith(args[0] as String, args[1] as String)
            0x2 -> decryptText(args[0] as String)
            0x3 -> encryptWith(args[0] as String, args[1] as String)
            0x4 -> encryptText(args[0] as String)
            // Returns the live iv array, so a caller's edits to it affect later cipher calls.
            0x5 -> iv
            0x6 -> {
                iv = args[0] as ByteArray
                null
            }
            0x9 -> {
                initKey(args[0] as String?)
                null
            }
            0xa -> {
                initHexKey(args[0] as String?)
                null
            }
            else -> null
        }
    }
}
