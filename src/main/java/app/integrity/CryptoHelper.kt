/*
 * CryptoHelper wraps a symmetric javax.crypto cipher. Its key and cipher names are rebuilt at
 * runtime from encoded literals. The constructor builds the iv text. initKey turns that text's
 * UTF-8 bytes into a SecretKeySpec. encrypt and decrypt each rebuild a transformation name, create
 * a Cipher from it, and run it with that key. Every string is rebuilt the same way: CharShifter
 * moves each code point by a seed-derived amount plus the code point's index. key stays null until
 * initKey runs, so initKey must be called before encrypt or decrypt.
 */
package app.integrity

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class CryptoHelper {
    /**
     * Holds the key set by initKey; it is null before that call.
     */
    @JvmField
    var key: Key? = null

    @JvmField
    val iv: String

    init {
        // Decode the stored key text.
        val seedOffset = (MersenneTwister.getSeedInt() xor 0xFFFFF1B7.toInt()).toShort()
        val mixOffset = (MersenneTwister.getSeedInt() xor 0xFFFFB9BF.toInt()).toShort()
        // The UTF-16 length is never less than the number of code points, so the array is always
        // large enough. count records how many slots are filled, and only those slots are turned
        // into text.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shifter = CharShifter.of(codePoint)
            // The shift grows with position: the code point at index 3 moves three steps further
            // than the one at index 0.
            codes[count] = shifter.charFor(seedOffset + count + shifter.offsetOf(codePoint) + mixOffset)
            count++
        }
        iv = String(codes, 0, count)
    }

    fun initKey() {
        // The text in iv serves as the raw key bytes here, and the rebuilt string names the key
        // algorithm.
        val keyBytes = iv.toByteArray(Charsets.UTF_8)
        // Decode the key algorithm name.
        val seedOffset = (ObfuscationSlots.getSeedHash() xor 0x5720).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shifter = CharShifter.of(codePoint)
            codes[count] = shifter.charFor(seedOffset + seedOffset + count + shifter.offsetOf(codePoint))
            count++
        }
        key = SecretKeySpec(keyBytes, String(codes, 0, count))
    }

    fun encrypt(plainText: String): ByteArray? {
        // Decode the cipher transformation.
        val seedOffset = (ObfuscationSlots.getSeedHash() xor 0x780C).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shifter = CharShifter.of(codePoint)
            val offset = shifter.offsetOf(codePoint)
            val table = ShiftTable.VALUES
            // The table entry is chosen by index modulo the table size; for example, with a table
            // of four entries, index 5 uses entry 1. That entry is XORed with twice the seed plus
            // the index, and then the CharShifter offset is added.
            codes[count] = shifter.charFor((table[count % table.size].toInt() xor (seedOffset + seedOffset + count)) + offset)
            count++
        }
        try {
            val cpCipher = Cipher.getInstance(String(codes, 0, count))
            cpCipher.init(Cipher.ENCRYPT_MODE, key)

            // Kotlin's toByteArray encodes the text as UTF-8, which matches the UTF-8 String
            // constructor used in decrypt.
            return cpCipher.doFinal(plainText.toByteArray())
        } catch (e: Exception) {
            // Any cipher failure yields null.
        }
        return null
    }

    fun decrypt(encryptedData: ByteArray?): String {
        // Decode the cipher transformation.
        val seedOffset = (StringSeed.value() xor 0x2BDC).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shifter = CharShifter.of(codePoint)
            // Unlike encrypt's rebuild, this one subtracts the seed plus the index from the offset
            // instead of adding.
            codes[count] = shifter.charFor(shifter.offsetOf(codePoint) - (seedOffset + count))
            count++
        }
        try {
            val cpCipher = Cipher.getInstance(String(codes, 0, count))
            cpCipher.init(
                Cipher.DECRYPT_MODE,
                key
            )
            val decrypt: ByteArray? = cpCipher.doFinal(encryptedData)
            if (decrypt != null) {
                return String(decrypt)
            }
        } catch (e: Exception) {
            // Any cipher failure yields an empty string.
        }
        return ""
    }
}
