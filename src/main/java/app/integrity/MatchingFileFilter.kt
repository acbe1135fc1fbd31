/*
 * Accepts a file only when it is non-empty and its lower-cased name contains a fragment. That
 * fragment is decoded on every call from seed-derived keys and ShortLookup.table.
 */
package app.integrity

import java.io.File
import java.io.FileFilter
import java.util.Locale

object MatchingFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        // File.length also reports zero for a missing file, so such files are rejected before any
        // decoding.
        return if (pathname.length() > 0) {
            val fileName = pathname.name
            val locale = Locale.getDefault()
            // Lower-casing uses the default locale, so the match follows that locale's case rules.
            val lowerName: CharSequence = fileName.lowercase(locale)
            val fragment: String
            val baseKey = (SeedGenerator.getCachedHash() xor 0x6102).toShort()
            val stepKey = (SeedGenerator.getCachedHash() xor 0x4BA4).toShort()
            val fragmentCodes = IntArray("".length) // Decode the name fragment to look for

            run {
                val cursor = CharCursor("")
                var index = 0

                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val cipher = CharCipher.forCode(code)
                    val decoded = cipher.decode(code)
                    val table = ShortLookup.table
                    // Indexing modulo the table size makes positions past its end wrap back to the
                    // start.
                    val mask = table[index % table.size]
                    fragmentCodes[index] = cipher.encode((mask.toInt() xor (baseKey + baseKey + index * stepKey)) + decoded)
                    ++index
                }
                fragment = String(fragmentCodes, 0, index)
            }

            (lowerName.contains(fragment))
        } else false
    }
}
