/*
 * Turns messages delivered on the given Looper into debug log lines, and for two message codes
 * also posts true to a flag on the owning PlatformStateViewModel. handleMessage forwards the
 * Message to handleCode with a fixed code, and the reduced code selects the branch. Within that
 * branch one tag string is built first. Then message.what selects a log text, and each text is
 * built by its own code-point shift loop keyed from a different source.
 */
package app.integrity

import android.os.Handler
import android.os.Looper
import android.os.Message

class NotifyHandler internal constructor(
    @JvmField val host: PlatformStateViewModel,
    looper: Looper
) : Handler(looper) {

    // Entry points pass a code that is reduced by a modulus obtained at runtime.
    private fun handleCode(code: Int, vararg args: Any?): Any? {
        when (code % (0xbba8b32 xor PseudoRandom.nextInt())) {
            2 -> { // handleMessage
                val message = args[0] as Message
                val what = message.what
                // The tag is built once per message from OffsetSource and is shared by every log
                // branch, even when what matches none of them.
                val tagKey = (OffsetSource.value() xor 0xffffda49.toInt()).toShort()
                val tagCodes = IntArray("".length)
                val tagCursor = CodePointCursor("")
                var tagLength = 0
                while (tagCursor.hasNext()) {
                    val codePoint = tagCursor.next()
                    val mapper = GlyphMapper.forCodePoint(codePoint)
                    // The offset is raised by three times tagKey plus the position before it is
                    // mapped back.
                    tagCodes[tagLength] = mapper.fromOffset(tagKey + tagKey + tagKey + tagLength + mapper.toOffset(codePoint))
                    tagLength++
                }
                val tag = String(tagCodes, 0, tagLength)
                // A what value outside 2000, 2001, 2003 and 2008, such as 2002, logs nothing and
                // changes no flag.
                when (what) {
                    2000 -> {
                        val key = (PseudoRandom.nextInt() xor 0xffffe592.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = CodePointCursor("")
                        var length = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val mapper = GlyphMapper.forCodePoint(codePoint)
                            codes[length] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + key + length))
                            length++
                        }
                        TaggedLogger.logDebug(tag, String(codes, 0, length))
                    }

                    2001 -> {
                        val key = (ShiftSource.value() xor 0x12e8).toShort()
                        val codes = IntArray("".length)
                        val cursor = CodePointCursor("")
                        var length = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val mapper = GlyphMapper.forCodePoint(codePoint)
                            codes[length] = mapper.fromOffset((key.toInt() xor length) + mapper.toOffset(codePoint))
                            length++
                        }
                        TaggedLogger.logDebug(tag, String(codes, 0, length))
                        // Only what 2001 sets pendingFlag, and the flag is set after the log line
                        // is written.
                        host.pendingFlag.postValue(true)
                    }

                    2003 -> {
                        val key = (PseudoRandom.nextInt() xor 0xffff8e5d.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = CodePointCursor("")
                        var length = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val mapper = GlyphMapper.forCodePoint(codePoint)
                            val offset = mapper.toOffset(codePoint)
                            val table = ShortLookup.table
                            // The key doubled plus the position is XORed with a ShortLookup entry
                            // that cycles by position. For example, with a 4-entry table, position
                            // 5 uses entry 1.
                            codes[length] = mapper.fromOffset((table[length % table.size].toInt() xor (key + key + length)) + offset)
                            length++
                        }
                        TaggedLogger.logDebug(tag, String(codes, 0, length))
                    }

                    2008 -> {
                        val key = (MaskSource.value() xor 0x317d).toShort()
                        val shift = (MaskSource.value() xor 0x2acf).toShort()
                        val codes = IntArray("".length)
                        val cursor = CodePointCursor("")
                        var length = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val mapper = GlyphMapper.forCodePoint(codePoint)
                            // The offset is lowered by key plus the position and then raised by
                            // shift.
                            codes[length] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + length) + shift)
                            length++
                        }
                        TaggedLogger.logDebug(tag, String(codes, 0, length))
                        // Only what 2008 posts true to rootDetected, and it does so after logging.
                        host.rootDetected.postValue(true)
                    }
                }
            }
        }
        return null
    }

    operator fun invoke(code: Int, vararg args: Any?): Any? = handleCode(code, *args)

    override fun handleMessage(msg: Message) {
        // The Any? result of handleCode is discarded because handleMessage returns nothing.
        handleCode(98093, msg)
    }
}
