/*
 * Receives string results from WebView JavaScript evaluation and writes them to the debug log. The
 * message is a decoded prefix followed by the received value. The tag is decoded the same way with
 * its own keys, then both go to TaggedLogger.logDebug.
 */
package app.integrity

import android.webkit.ValueCallback

object JsValueCallback : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        log(value)
    }

    fun log(value: String?) {
        // The shift for each prefix character is twice this key plus its position, so it changes
        // along the string.
        val prefixKey = (SeedProvider.getIntValue() xor -0x557D).toShort()
        val builder = java.lang.StringBuilder()
        run {
            val prefixCodes = IntArray("".length) // Decode the message prefix
            val prefixCursor = CharCursor("")
            var prefixLength = 0
            while (prefixCursor.hasNext()) {
                val code = prefixCursor.nextChar()
                val cipher = CharCipher.forCode(code)
                prefixCodes[prefixLength] = cipher.encode(cipher.decode(code) - (prefixKey + prefixKey + prefixLength))
                ++prefixLength
            }
            builder.append(String(prefixCodes, 0, prefixLength))
        }
        // A null value is appended as the text null.
        builder.append(value)
        val msg = builder.toString()
        // Both tag keys come from the same hash seed XORed with different constants. Each
        // character is shifted by its position times tagStep, XORed with tagKey.
        val tagKey = (XorShiftRandom.getHashSeed() xor 0x2BB).toShort()
        val tagStep = (XorShiftRandom.getHashSeed() xor 0x3D38).toShort()
        val tagCodes = IntArray("".length) // Decode the tag string
        val tagCursor = CharCursor("")
        var tagLength = 0
        while (tagCursor.hasNext()) {
            val code = tagCursor.nextChar()
            val cipher = CharCipher.forCode(code)
            tagCodes[tagLength] = cipher.encode(cipher.decode(code) - (tagLength * tagStep xor tagKey.toInt()))
            ++tagLength
        }
        val tag = String(tagCodes, 0, tagLength)
        TaggedLogger.logDebug(tag, msg)
    }
}
