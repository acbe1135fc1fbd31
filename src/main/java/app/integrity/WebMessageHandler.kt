/*
 * Turns Android Message objects into actions on a LocalPayWebActivity: debug logging, progress
 * display, FIDO user-agent changes, encrypted preference writes and JSON replies. Messages from
 * the looper and direct calls to dispatch both enter process, which acts only when its
 * discriminator modulo a seed-derived divisor is 2. Every message that reaches that branch first
 * has a shared set of strings decoded through decodeString: JSON keys, default values, a
 * preference key and value, and a log tag. It then switches on msg.what. The handler keeps no
 * state of its own, and its effects land on the activity and on PreferenceStore.
 */
package app.integrity

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.activities.LocalPayWebActivity
import org.json.JSONObject

/**
 * LocalPayWebActivity 의 웹 브리지 메시지를 처리하는 Handler
 *   - 처리 결과는 JSON 문자열로 mCallbackFunction 에 전달
 */
class WebMessageHandler(
    val `activity`: LocalPayWebActivity,
    looper: Looper
) : Handler(
    looper
) {
    /**
     * Called on the looper's thread for each posted message. It passes a fixed discriminator and
     * the message itself, so process reads the message as args[0].
     */
    override fun handleMessage(
        msg: Message
    ) {
        process(210197, msg)
    }

    /**
     * Lets callers run process directly with their own discriminator and arguments. When the
     * message branch is taken, args[0] must be a Message or the cast throws ClassCastException.
     * The return value is null on every path.
     */
    fun dispatch(
        disc: Int,
        vararg `args`: Any?
    ): Any? {
        return process(disc, *`args`)
    }

    // 문자열 복호화: 각 코드 포인트를 transform 결과로 변환
    private inline fun decodeString(
        source: String,
        transform: (code: Int, index: Int) -> Int
    ): String {
        // The array is sized by char count, which is enough if the cursor yields at most one item
        // per char. String(codes, 0, index) then keeps only the filled slots, so any unused tail
        // is dropped.
        val codes = IntArray(source.length)
        val cursor = StringCursor(source)
        var index = 0
        while (cursor.hasNext()) {
            val c = cursor.nextCodePoint()
            val codec = CharCodec.of(c)
            // Each item is turned into a code by CharCodec, shifted by the caller's transform, and
            // mapped back. The position given to transform is the output index, so it counts items
            // read from the cursor rather than char offsets.
            codes[index] = codec.fromCode(transform(codec.toCode(c), index))
            index++
        }
        return String(codes, 0, index)
    }

    private fun process(
        disc: Int,
        vararg `args`: Any?
    ): Any? {
        // Only a remainder of 2 reaches the handling branch. Any other remainder falls through to
        // return null without touching the message. The divisor comes from DispatchSeed at run
        // time, and a divisor of 0 would make % throw ArithmeticException.
        when (disc % (0xbba8b32 xor DispatchSeed.value())) {
            2 -> {
                // This is a non-null cast, so a null or non-Message first argument throws here,
                // before anything is decoded.
                val `msg` = `args`[0] as Message
                val what = `msg`.what

                // These eight strings are decoded for every message in this branch, even for what
                // values that never use them, such as 6000 or 7000. Each key follows one pattern:
                // a seed value XORed with a constant, cut to 16 bits by toShort and sign-extended
                // back by toInt. For example, a combined value of 0x00018000 becomes -32768.
                val defaultCode = run {
                    val key = (TagSeed.value() xor 0xffffbd87.toInt()).toShort().toInt()
                    // n % table.size cycles through KeyTable.values, so with a four-entry table
                    // position 5 reads entry 1. An empty table would make % throw
                    // ArithmeticException.
                    decodeString("") { code, n ->
                        val table = KeyTable.values
                        (table[n % table.size].toInt() xor (key + key + n)) + code
                    }
                }
                val `valStr1` = run {
                    val key = (ResultSeed.value() xor 0x2435).toShort().toInt()
                    decodeString("") { code, n -> (key xor n) + code }
                }
                val `keyStr1` = run {
                    val key = (KeySeed.value() xor 0xffff8157.toInt()).toShort().toInt()
                    decodeString("") { code, n -> code - (key + key + key + n) }
                }
                val storeValue = run {
                    val first = (TagSeed.value() xor 0xfffffee9.toInt()).toShort().toInt()
                    val second = (TagSeed.value() xor 0xffff8b23.toInt()).toShort().toInt()
                    decodeString("") { code, n -> code - (first + n) - second }
                }
                val `keyStr3` = run {
                    val first = (CodeSeed.value() xor 0x1765).toShort().toInt()
                    val second = (CodeSeed.value() xor 0x343a).toShort().toInt()
                    decodeString("") { code, n -> ((n * second) xor first) + code }
                }
                val `keyStr2` = run {
                    val key = (MessageSeed.value() xor 0xfffffbf2.toInt()).toShort().toInt()
                    decodeString("") { code, n -> key + key + n + code }
                }
                // This is the one preference key every write below uses. 5000, 4000 and -3000
                // (under its arg1 condition) write storeValue under it, while 2000 writes a
                // different decoded value.
                val storeKey = run {
                    val first = (KeySeed.value() xor 0xffffe836.toInt()).toShort().toInt()
                    val second = (KeySeed.value() xor 0xffff8477.toInt()).toShort().toInt()
                    decodeString("") { code, n ->
                        val table = KeyTable.values
                        code - (table[n % table.size].toInt() xor (n * second + first))
                    }
                }
                // Shared tag for every TaggedLogger.logDebug call in the branches below.
                val logTag = run {
                    val key = (TagSeed.value() xor 0xffff92d0.toInt()).toShort().toInt()
                    decodeString("") { code, n -> key + n + code }
                }

                // Values not listed, such as 0, fall into the empty else and have no effect.
                when (what) {
                    -4000, -3000, -2000, 5000 -> {
                        // This inner switch only picks the log text and whether to store. All four
                        // values then share the JSON reply built after it.
                        when (`msg`.`what`) {
                            -4000 -> {
                                TaggedLogger.logDebug(
                                    logTag,
                                    run {
                                        val first = (CodeSeed.value() xor 0x25b6).toShort().toInt()
                                        val second = (CodeSeed.value() xor 0x2815).toShort().toInt()
                                        decodeString("") { code, n ->
                                            val table = KeyTable.values
                                            code - (table[n % table.size].toInt() xor (n * second + first))
                                        }
                                    }
                                )
                            }

                            -3000 -> {
                                TaggedLogger.logDebug(
                                    logTag,
                                    run {
                                        val key = (TagSeed.value() xor 0xfffffa09.toInt()).toShort().toInt()
                                        decodeString("") { code, n -> key + key + n + code }
                                    }
                                )
                                // For -3000, only arg1 values -16 and 1 write the preference. Any
                                // other arg1 logs and replies without storing.
                                if (`msg`.`arg1` == -16 || `msg`.`arg1` == 1) {
                                    PreferenceStore.getInstance(`activity`)
                                        .putEncrypted(
                                            storeKey,
                                            storeValue
                                        )
                                }
                            }

                            -2000 -> {
                                // -2000, like -4000, only logs before the shared reply and never
                                // touches the preference.
                                TaggedLogger.logDebug(
                                    logTag,
                                    run {
                                        val first = (ResultSeed.value() xor 0x3dd5).toShort().toInt()
                                        val second = (ResultSeed.value() xor 0x5aa0).toShort().toInt()
                                        decodeString("") { code, n -> ((n * second) xor first) + code }
                                    }
                                )
                            }

                            5000 -> {
                                // Unlike -3000, 5000 writes the preference unconditionally, before
                                // it logs.
                                PreferenceStore.getInstance(`activity`)
                                    .putEncrypted(
                                        storeKey,
                                        storeValue
                                    )

                                TaggedLogger.logDebug(
                                    logTag,
                                    run {
                                        val first = (ResultSeed.value() xor 0x432c).toShort().toInt()
                                        val second = (ResultSeed.value() xor 0x302b).toShort().toInt()
                                        decodeString("") { code, n -> code - (first + n) - second }
                                    }
                                )
                            }
                        }

                        // The reply carries three fields under keyStr1, keyStr2 and keyStr3. Here
                        // keyStr1 gets valStr1, the same pairing the 8000 error reply uses.
                        try {
                            val `json` = JSONObject()

                            `json`.put(
                                `keyStr1`,
                                `valStr1`
                            )

                            // If arg1's text is empty, keyStr2 gets that text and keyStr3 gets
                            // defaultCode. Otherwise keyStr2 gets msg.obj's text and keyStr3 gets
                            // arg1's text. So for what -3000 with arg1 1, the reply holds "1"
                            // under keyStr3.
                            if (`msg`.`arg1`.toString().isEmpty()) {
                                `json`.put(
                                    `keyStr2`,
                                    `msg`.`arg1`.toString()
                                )
                                `json`.put(
                                    `keyStr3`,
                                    defaultCode
                                )
                            } else {
                                // A null obj passes null to put, which org.json treats as removing
                                // the key, so the reply then has no keyStr2 entry.
                                `json`.put(
                                    `keyStr2`,
                                    `msg`.obj?.toString()
                                )
                                `json`.put(
                                    `keyStr3`,
                                    `msg`.`arg1`.toString()
                                )
                            }

                            // If no callback is set, the JSON is built and then dropped. Any
                            // Throwable from building or delivering it is caught and printed, so
                            // later messages are still handled.
                            `activity`.mCallbackFunction
                                ?.onCallBack(`json`.toString())
                        } catch (`t`: Throwable) {
                            t.printStackTrace()
                        }
                    }

                    -1000 -> {
                        // -1000 and 1000 differ only in their log text and in the decoded string
                        // given to setFidoUserAgent. Neither sends a JSON reply.
                        TaggedLogger.logDebug(
                            logTag,
                            run {
                                val key = (ResultSeed.value() xor 0x1c11).toShort().toInt()
                                decodeString("") { code, n -> (key xor n) + code }
                            }
                        )

                        `activity`.setFidoUserAgent(
                            run {
                                val key = (TagSeed.value() xor 0xffffe8f5.toInt()).toShort().toInt()
                                decodeString("") { code, n -> code - (key + key + key + n) }
                            }
                        )
                    }

                    1000 -> {
                        TaggedLogger.logDebug(
                            logTag,
                            run {
                                val first = (MessageSeed.value() xor 0xffffeb2b.toInt()).toShort().toInt()
                                val second = (MessageSeed.value() xor 0xffffd766.toInt()).toShort().toInt()
                                decodeString("") { code, n -> code - (first + n) + second }
                            }
                        )

                        `activity`.setFidoUserAgent(
                            run {
                                val key = (BridgeSeed.value() xor 0x1df9).toShort().toInt()
                                decodeString("") { code, n ->
                                    val table = KeyTable.values
                                    (table[n % table.size].toInt() xor (key + key + n)) + code
                                }
                            }
                        )
                    }

                    2000, 3000, 4000 -> {
                        // codeStr takes the value of each case's last run block. That decoded
                        // string, not the log text, becomes the reply's keyStr2 value.
                        val codeStr =
                            when (`msg`.`what`) {
                                2000 -> {
                                    TaggedLogger.logDebug(
                                        logTag,
                                        run {
                                            val key = (TagSeed.value() xor 0xffff9d37.toInt()).toShort().toInt()
                                            decodeString("") { code, n ->
                                                val table = KeyTable.values
                                                code - (table[n % table.size].toInt() xor (key + n))
                                            }
                                        }
                                    )

                                    // 2000 overwrites storeKey with its own decoded value rather
                                    // than storeValue. 4000 writes storeValue, and 3000 leaves the
                                    // preference unchanged.
                                    val fileStr = PreferenceStore.getInstance(`activity`)
                                    fileStr.putEncrypted(
                                        storeKey,
                                        run {
                                            val key = (DispatchSeed.value() xor 0xffffbae4.toInt()).toShort().toInt()
                                            decodeString("") { code, n -> code - (key xor n) }
                                        }
                                    )

                                    run {
                                        val first = (DispatchSeed.value() xor 0xfffff3f5.toInt()).toShort().toInt()
                                        val second = (DispatchSeed.value() xor 0xffffbdf3.toInt()).toShort().toInt()
                                        decodeString("") { code, n -> first + n + code + second }
                                    }
                                }

                                3000 -> {
                                    TaggedLogger.logDebug(
                                        logTag,
                                        run {
                                            val key = (CodeSeed.value() xor 0x202d).toShort().toInt()
                                            decodeString("") { code, n -> code - (key + key + n) }
                                        }
                                    )

                                    run {
                                        val first = (KeySeed.value() xor 0xfffff2f0.toInt()).toShort().toInt()
                                        val second = (KeySeed.value() xor 0xfffff256.toInt()).toShort().toInt()
                                        decodeString("") { code, n -> code - ((n * second) xor first) }
                                    }
                                }

                                4000 -> {
                                    TaggedLogger.logDebug(
                                        logTag,
                                        run {
                                            val first = (ResultSeed.value() xor 0x7043).toShort().toInt()
                                            val second = (ResultSeed.value() xor 0x6a7d).toShort().toInt()
                                            decodeString("") { code, n -> first + n + code - second }
                                        }
                                    )

                                    PreferenceStore.getInstance(`activity`)
                                        .putEncrypted(
                                            storeKey,
                                            storeValue
                                        )

                                    run {
                                        val first = (MessageSeed.value() xor 0xffffab69.toInt()).toShort().toInt()
                                        val second = (MessageSeed.value() xor 0xffffe39c.toInt()).toShort().toInt()
                                        decodeString("") { code, n ->
                                            val table = KeyTable.values
                                            (table[n % table.size].toInt() xor (first + first + n * second)) + code
                                        }
                                    }
                                }

                                else -> ""
                            }

                        try {
                            val `json` = JSONObject()

                            // Unlike the negative-code replies, keyStr1 and keyStr3 here get their
                            // own decoded strings, and neither arg1 nor obj is read.
                            val resultStr = run {
                                val key = (BridgeSeed.value() xor 0x7b99).toShort().toInt()
                                decodeString("") { code, n -> code - (key + n) }
                            }
                            `json`.put(
                                `keyStr1`,
                                resultStr
                            )

                            `json`.put(
                                `keyStr2`,
                                codeStr
                            )

                            val keyCodeStr = run {
                                val key = (BridgeSeed.value() xor 0x4734).toShort().toInt()
                                decodeString("") { code, n -> key + key + key + n + code }
                            }
                            `json`.put(
                                `keyStr3`,
                                keyCodeStr
                            )

                            // Failures in this reply are swallowed without a stack trace, unlike
                            // the other two reply blocks.
                            `activity`.mCallbackFunction
                                ?.onCallBack(`json`.toString())
                        } catch (ignored: Throwable) {
                            // 이 경우 실패는 기록하지 않고 무시
                        }
                    }

                    6000 -> {
                        // 6000 and 7000 only toggle the activity's progress display and send no
                        // reply.
                        `activity`.showProgress()
                    }

                    7000 -> {
                        `activity`.hideProgress()
                    }

                    8000 -> {
                        try {
                            val `json` = JSONObject()
                            json.put(
                                `keyStr1`,
                                `valStr1`
                            )

                            // 8000 builds an error reply whose keyStr2 value is the localized
                            // internet-connection message from mContext's resources, paired with
                            // valStr1 and defaultCode.
                            json.put(
                                `keyStr2`,
                                `activity`.mContext
                                    .getString(R.string.text_dialog_error_internetconnection)
                            )

                            json.put(
                                `keyStr3`,
                                defaultCode
                            )

                            `activity`.mCallbackFunction
                                ?.onCallBack(`json`.toString())
                        } catch (`t`: Throwable) {
                            t.printStackTrace()
                        }
                    }

                    else -> {
                    }
                }
            }
        }
        // Every path ends here, so callers of dispatch get null. Results reach the web side only
        // through the activity's callback.
        return null
    }

}
