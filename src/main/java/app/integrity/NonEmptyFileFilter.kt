/*
 * Accepts a file only when it has content and its lower-cased name contains a decoded pattern.
 */
package app.integrity

import java.io.File
import java.io.FileFilter
import java.util.Locale

object NonEmptyFileFilter : FileFilter {
    override fun accept(file: File): Boolean {
        // File.length() returns 0 for a missing file, so missing and empty files are both rejected
        // before the name is checked.
        if (file.length() <= 0) return false
        val n = file.name
        // matches the lower-cased name against an obfuscated string constant
        return n.lowercase(Locale.getDefault()).contains(run {
            val m = (XorShiftRandom.getHashSeed() xor 0x2d7b).toShort()
            val x = (XorShiftRandom.getHashSeed() xor 0x0c4b).toShort()
            val encoded = ""
            var idx = 0
            IntArray(encoded.length).also { out ->
                val cursor = CharCursor(encoded)
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val cipher = CharCipher.forCode(code)
                    // Each character drops by a KeyTable entry XOR (idx * x + m), with idx
                    // wrapping through the table by modulo.
                    out[idx] = cipher.encode(cipher.decode(code) - (KeyTable.table[idx % KeyTable.table.size].toInt() xor (idx * x + m)))
                    idx++
                }
            }.let { String(it, 0, idx) }
        })
    }
}
