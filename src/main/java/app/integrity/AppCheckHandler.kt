/*
 * Turns AppCheck results delivered as Android Message objects into log lines. handleMessage first
 * builds a log tag from two pieces. Each piece is decoded from a string by shifting every code
 * point by a key taken from a seed object's value. It then casts message.obj to AppCheck: a null
 * or foreign obj logs an error and returns. Otherwise the message code (what) and the sign or
 * exact value of the result pick one decoding recipe, some of which append the numeric result. The
 * text goes to TaggedLogger at info level under the same tag.
 */
package app.integrity

import android.content.Context
import android.os.Handler
import android.os.Message
import com.ahnlab.enginesdk.rc.AppCheck

/**
 * Uses the no-argument Handler constructor, so it binds to the Looper of the thread that creates
 * it. The context property is stored but never read by handleMessage.
 */
class AppCheckHandler(
    var context: Context
) : Handler() {

    /**
     * Writes exactly one log line per message, either an error or an info line. The tag is rebuilt
     * on every call rather than cached.
     */
    override fun handleMessage(message: Message) {
        // First part of the log tag
        val prefixKey = (CipherSeed.value() xor 0xffffc8de.toInt()).toShort()
        // Both key and step are cut to Short and widened back to Int in the arithmetic, so a
        // negative Short gives a negative shift.
        val prefixStep = (CipherSeed.value() xor 0xffffbdc9.toInt()).toShort()
        // The array is sized by char count. Each code point uses at least one char, so
        // prefixLength can never run past the array.
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointIterator("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.next()
            val codec = CharCodec.of(codePoint)
            // Multiplication binds tighter than the infix xor, so the shift is (index * step) xor
            // key. For example, index 2, step 3 and key 5 give 6 xor 5 = 3, which is subtracted
            // from the code point.
            prefixCodes[prefixLength] =
                codec.encode(codec.decode(codePoint) - (prefixLength * prefixStep xor prefixKey.toInt()))
            prefixLength++
        }
        val tagPrefix = String(prefixCodes, 0, prefixLength)
        // The base Handler.handleMessage does nothing, so calling it between the two tag pieces
        // does not change what is logged.
        super.handleMessage(message)
        // Second part of the log tag
        val suffixKey = (FlowSeed.value() xor 0xffffda60.toInt()).toShort()
        val suffixCodes = IntArray("".length)
        val suffixReader = CodePointIterator("")
        var suffixLength = 0
        while (suffixReader.hasNext()) {
            val codePoint = suffixReader.next()
            val codec = CharCodec.of(codePoint)
            // The shift here is the key xor the index, with no step. For example, key 4 at index 1
            // gives 5.
            suffixCodes[suffixLength] = codec.encode(codec.decode(codePoint) - (suffixKey.toInt() xor suffixLength))
            suffixLength++
        }
        val tagSuffix = String(suffixCodes, 0, suffixLength)

        // A missing or foreign message object is logged as an error
        val appCheck = message.obj as? AppCheck
        // The as? cast turns both a null obj and an obj of another type into null, so both cases
        // reach this error path.
        if (appCheck == null) {
            val key = (ShiftSeed.value() xor 0x145b).toShort()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // Short plus Short yields Int, so the shift is 2 * key + index. For example, key
                // 10 at index 3 gives 23.
                codes[length] = codec.encode(codec.decode(codePoint) - (key + key + length))
                length++
            }
            TaggedLogger.logError(tagPrefix + tagSuffix, String(codes, 0, length))
            return
        }
        val appcheckResult = appCheck.result
        // Codes 2001, 2002 and 2003 get their own texts. Any other code falls to the last branch,
        // which ignores the result value entirely.
        val text = when (message.what) {
            2001 -> {
                // 2001 splits the result into zero, positive and negative. Only the two non-zero
                // branches append the number itself.
                if (appcheckResult == 0) {
                    val key = (RotationSeed.value() xor 0x779e).toShort()
                    val step = (RotationSeed.value() xor 0x739a).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointIterator("")
                    var length = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        val table = ShortKeyTable.keys
                        // The expression parses as table entry xor (index * step + key), with the
                        // table cycled by index modulo its size. The table must be non-empty, or
                        // the % throws. For example, index 1, step 2 and key 3 give 5, which is
                        // then xor'd with the table entry.
                        codes[length] = codec.encode(
                            codec.decode(codePoint) - (table[length % table.size].toInt() xor length * step + key)
                        )
                        length++
                    }
                    String(codes, 0, length)
                } else if (appcheckResult > 0) {
                    val key = (SaltSeed.value() xor 0x748a).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointIterator("")
                    var length = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        // This recipe adds key + index rather than subtracting it.
                        codes[length] = codec.encode(key + length + codec.decode(codePoint))
                        length++
                    }
                    String(codes, 0, length) + appcheckResult
                } else {
                    val key = (MaskSeed.value() xor 0xfffff12c.toInt()).toShort()
                    val step = (MaskSeed.value() xor 0xffffeb74.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointIterator("")
                    var length = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        // The shift is key + index - step, added to the code point.
                        codes[length] = codec.encode(key + length + codec.decode(codePoint) - step)
                        length++
                    }
                    String(codes, 0, length) + appcheckResult
                }
            }

            2002 -> {
                // 2002 maps the exact results -3 through 1 to fixed texts. Any other result
                // appends the number to a generic text.
                when (appcheckResult) {
                    -3 -> {
                        val key = (MaskSeed.value() xor 0xffffb098.toInt()).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointIterator("")
                        var length = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = CharCodec.of(codePoint)
                            codes[length] = codec.encode(key + key + length + codec.decode(codePoint))
                            length++
                        }
                        String(codes, 0, length)
                    }

                    -2 -> {
                        val key = (FlowSeed.value() xor 0xffffe546.toInt()).toShort()
                        val step = (FlowSeed.value() xor 0xffffb42c.toInt()).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointIterator("")
                        var length = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = CharCodec.of(codePoint)
                            // Here the step is multiplied by the index and xor'd with the key
                            // before being added. For example, index 2, step 3 and key 1 give 6
                            // xor 1 = 7.
                            codes[length] = codec.encode((length * step xor key.toInt()) + codec.decode(codePoint))
                            length++
                        }
                        String(codes, 0, length)
                    }

                    -1 -> {
                        val key = (FlowSeed.value() xor 0xffff92de.toInt()).toShort()
                        val step = (FlowSeed.value() xor 0xffff885c.toInt()).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointIterator("")
                        var length = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = CharCodec.of(codePoint)
                            // Subtracts key + index and then the step. For example, key 5, index 2
                            // and step 1 give a total shift of 8.
                            codes[length] = codec.encode(codec.decode(codePoint) - (key + length) - step)
                            length++
                        }
                        String(codes, 0, length)
                    }

                    0 -> {
                        val key = (RotationSeed.value() xor 0x5a97).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointIterator("")
                        var length = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = CharCodec.of(codePoint)
                            // Subtracts three times the key plus the index.
                            codes[length] = codec.encode(codec.decode(codePoint) - (key + key + key + length))
                            length++
                        }
                        String(codes, 0, length)
                    }

                    1 -> {
                        val key = (OffsetSeed.value() xor 0x1191).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointIterator("")
                        var length = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = CharCodec.of(codePoint)
                            // Adds key xor index. For example, key 6 at index 3 gives 5.
                            codes[length] = codec.encode((key.toInt() xor length) + codec.decode(codePoint))
                            length++
                        }
                        String(codes, 0, length)
                    }

                    else -> {
                        val key = (FlowSeed.value() xor 0xffffde12.toInt()).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointIterator("")
                        var length = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = CharCodec.of(codePoint)
                            val table = ShortKeyTable.keys
                            // The expression parses as table entry xor (2 * key + index), which is
                            // added to the code point. It relies on a non-empty
                            // ShortKeyTable.keys, like the 2001 branch.
                            codes[length] = codec.encode(
                                (table[length % table.size].toInt() xor key + key + length) + codec.decode(codePoint)
                            )
                            length++
                        }
                        String(codes, 0, length) + appcheckResult
                    }
                }
            }

            2003 -> {
                // 2003 repeats the zero, positive and negative split of 2001, but with different
                // keys and recipes.
                if (appcheckResult == 0) {
                    val key = (CipherSeed.value() xor 0xffffa176.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointIterator("")
                    var length = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        codes[length] = codec.encode(codec.decode(codePoint) - (key + length))
                        length++
                    }
                    String(codes, 0, length)
                } else if (appcheckResult > 0) {
                    val key = (RotationSeed.value() xor 0x45ba).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointIterator("")
                    var length = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        codes[length] = codec.encode(key + key + key + length + codec.decode(codePoint))
                        length++
                    }
                    String(codes, 0, length) + appcheckResult
                } else {
                    val key = (RotationSeed.value() xor 0x7b52).toShort()
                    val step = (RotationSeed.value() xor 0x711b).toShort()
                    val codes = IntArray("".length)
                    val reader = CodePointIterator("")
                    var length = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.of(codePoint)
                        // Subtracts key + index and then adds the step back.
                        codes[length] = codec.encode(codec.decode(codePoint) - (key + length) + step)
                        length++
                    }
                    String(codes, 0, length) + appcheckResult
                }
            }

            else -> {
                // Fallback for unrecognised codes. The shift key + index + step is added, and the
                // result is not appended.
                val key = (MaskSeed.value() xor 0xffffa59b.toInt()).toShort()
                val step = (MaskSeed.value() xor 0xffffda1d.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointIterator("")
                var length = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = CharCodec.of(codePoint)
                    codes[length] = codec.encode(key + length + codec.decode(codePoint) + step)
                    length++
                }
                String(codes, 0, length)
            }
        }
        // Uses the same combined tag as the error path, so both kinds of line share one tag.
        TaggedLogger.logInfo(tagPrefix + tagSuffix, text)
    }
}
