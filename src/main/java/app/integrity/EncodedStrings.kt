package app.integrity

/**
 * Rebuilds an obfuscated literal code point by code point; [transform] gets the
 * position and the encoded value and returns the decoded value.
 */
internal inline fun decodeString(encoded: String, transform: (index: Int, code: Int) -> Int): String {
    val codes = IntArray(encoded.length)
    val reader = CodePointReader(encoded)
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = CharCodec.of(codePoint)
        codes[count] = codec.fromCode(transform(count, codec.toCode(codePoint)))
        count++
    }
    return String(codes, 0, count)
}

/** Mixes a seed with a mask and truncates the result to a signed 16-bit key. */
internal fun shortKey(seed: Int, mask: Int): Int = (seed xor mask).toShort().toInt()

/** Key from the shared table, cycling over its length. */
internal fun tableKey(index: Int): Int = KeyTable.keys[index % KeyTable.keys.size].toInt()
