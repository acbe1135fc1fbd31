/*
 * Handles a push-service broadcast on behalf of a web activity and may store the current push PSID
 * in PreferenceStore. A validated intent starts an IO coroutine that reads a JSON payload from the
 * intent extras, takes a body field from it, and uses a separate type extra to pick a branch.
 * Every key and every compared string is built at runtime by decodeString from seed values xor'ed
 * with constants. In each branch the stored ID is the PSID from PushManager, and it is saved only
 * when that branch's checks pass. Throwables raised inside the coroutine are caught and printed.
 */
package app.integrity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.quarenex.localpayplatform.activities.LocalPayWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m.client.push.library.PushHandler
import m.client.push.library.PushManager
import m.client.push.library.utils.PushUtils
import org.json.JSONObject

// Rebuilds an encoded string; [shift] gets the shifter, the code point and its position and returns the new index.
private inline fun decodeString(encoded: String, shift: (CharShifter, Int, Int) -> Int): String {
    // The array is sized to the number of chars, and code points never outnumber chars, so index
    // stays in bounds even when surrogate pairs collapse two chars into one code point.
    val codes = IntArray(encoded.length)
    val reader = CodePointReader(encoded)
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        // Each code point gets its own CharShifter, so the lambda works in that shifter's index
        // space and fromIndex maps the result back to a code point.
        val shifter = CharShifter.forCodePoint(codePoint)
        codes[index] = shifter.fromIndex(shift(shifter, codePoint, index))
        index++
    }
    // Only the first index slots are filled and used, and an empty input returns an empty string
    // because the loop never runs.
    return String(codes, 0, index)
}

/**
 * The activity supplies the lifecycleScope, so the launched work is tied to the activity's
 * lifecycle, and it also supplies the application context for push config and preferences.
 */
class PushReceiver(private val activity: LocalPayWebActivity): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or one that fails the PushUtils check returns before any coroutine is
        // launched.
        if ( intent == null || !PushUtils.checkValidationOfCompleted(intent, context)) return

        activity.lifecycleScope.launch(Dispatchers.IO){
            try {
                // Every seed follows this pattern: toShort keeps the low 16 bits and toInt
                // sign-extends them. For example, an xor result of 0x00018001 becomes -32767.
                val payloadSeed = (DeltaSeed.value() xor 0x3870).toShort().toInt()
                val payloadStep = (DeltaSeed.value() xor 0x6ba2).toShort().toInt()
                intent.extras?.getString(decodeString("") { shifter, codePoint, i ->
                    (i * payloadStep xor payloadSeed) + shifter.toIndex(codePoint)
                }).let {
                    val bodySeed = (EpsilonSeed.value() xor 0xffff9583.toInt()).toShort().toInt()
                    val bodyId = decodeString("") { shifter, codePoint, i ->
                        bodySeed + bodySeed + i + shifter.toIndex(codePoint)
                    }

                    // Inside this block, getString reads from the payload. A missing key throws
                    // JSONException, which ends processing in the catch below.
                    with(JSONObject(it)) {
                        val body = getString(bodyId)
                        val checkSeed = (ZetaSeed.value() xor 0xffffb27d.toInt()).toShort().toInt()
                        val checkStep = (ZetaSeed.value() xor 0xffffa4d8.toInt()).toShort().toInt()
                        val checkHex = decodeString("") { shifter, codePoint, i ->
                            shifter.toIndex(codePoint) - (KeyTable.values[i % KeyTable.values.size].toInt() xor (i * checkStep + checkSeed))
                        }
                        // The value is discarded. The call only requires the key to exist, because
                        // a missing key throws and nothing further runs.
                        getString(checkHex)

                        val typeSeed = (DeltaSeed.value() xor 0x5c1e).toShort().toInt()
                        val type = intent.getStringExtra(decodeString("") { shifter, codePoint, i ->
                            typeSeed + i + shifter.toIndex(codePoint)
                        })

                        val tagSeed = (ZetaSeed.value() xor 0xffff849c.toInt()).toShort().toInt()
                        val tagOffset = (ZetaSeed.value() xor 0xffffade5.toInt()).toShort().toInt()
                        val tag = decodeString("") { shifter, codePoint, i ->
                            tagSeed + i + shifter.toIndex(codePoint) - tagOffset
                        }

                        // The hash only narrows the candidates, and each branch then checks full
                        // string equality because distinct strings can share a hash. A null type
                        // gives a null hash and matches no case.
                        when (type?.hashCode()) {
                            -1132285025 -> {
                                val typeNameSeed = (EtaSeed.value() xor 0x435).toShort().toInt()
                                val typeNameOffset = (EtaSeed.value() xor 0x1cf1).toShort().toInt()
                                if (type == decodeString("") { shifter, codePoint, i ->
                                        typeNameSeed + i + shifter.toIndex(codePoint) + typeNameOffset
                                    }) {
                                    val prefixSeed = (BetaSeed.value() xor 0xffffb201.toInt()).toShort().toInt()
                                    TaggedLogger.logDebug(tag, decodeString("") { shifter, codePoint, i ->
                                        shifter.toIndex(codePoint) - (prefixSeed + i)
                                    } + body)

                                    val pushTypeSeed = (EpsilonSeed.value() xor 0xfffffcff.toInt()).toShort().toInt()
                                    val pushType = intent.extras?.getString(decodeString("") { shifter, codePoint, i ->
                                        pushTypeSeed + pushTypeSeed + pushTypeSeed + i + shifter.toIndex(codePoint)
                                    })

                                    val pushInfo = PushHandler.getInstance()
                                        .getPushConfigInfo(activity.applicationContext)

                                    // return@with leaves the payload block without storing
                                    // anything when the extras push type differs from the
                                    // configured push type.
                                    if (pushType != pushInfo.pushType) return@with
                                    // The !! throws if no instance is returned, and that exception
                                    // lands in the catch. The other two branches use ?. and skip
                                    // the store instead.
                                    PreferenceStore.factory.getInstance(activity.applicationContext)!!
                                        .setId(PushManager.getInstance().getPushPsid(context))
                                }
                            }
                            -1057569534 -> {
                                val bodyValueSeed = (EpsilonSeed.value() xor 0xffffb703.toInt()).toShort().toInt()
                                val expectedBody = decodeString("") { shifter, codePoint, i ->
                                    shifter.toIndex(codePoint) - (bodyValueSeed + bodyValueSeed + i)
                                }
                                val typeNameSeed = (BetaSeed.value() xor 0xffffaad2.toInt()).toShort().toInt()
                                if(type == decodeString("") { shifter, codePoint, i ->
                                        shifter.toIndex(codePoint) - (typeNameSeed xor i)
                                    }) {
                                    if (body != null) {
                                        // The body must match both the hash 49586 and the decoded
                                        // expected string before the PSID is stored.
                                        when (body.hashCode()) {
                                            49586 -> {
                                                if (body == expectedBody) {
                                                    PreferenceStore.factory.getInstance(context)?.setId(
                                                        PushManager.getInstance()
                                                            .getPushPsid(context)
                                                    )
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                            699255126 -> {
                                val bodyValueSeed = (EpsilonSeed.value() xor 0xffffb703.toInt()).toShort().toInt()
                                val expectedBody = decodeString("") { shifter, codePoint, i ->
                                    shifter.toIndex(codePoint) - (bodyValueSeed + bodyValueSeed + i)
                                }
                                val typeNameSeed = (AlphaSeed.value() xor 0xffffc41d.toInt()).toShort().toInt()
                                val typeNameStep = (AlphaSeed.value() xor 0xffffeafe.toInt()).toShort().toInt()
                                if (type == decodeString("") { shifter, codePoint, i ->
                                        shifter.toIndex(codePoint) - (i * typeNameStep xor typeNameSeed)
                                    }) {
                                    val prefixSeed = (DeltaSeed.value() xor 0x2f3c).toShort().toInt()
                                    // The decoded prefix is logged together with the current PSID
                                    // before the body check.
                                    TaggedLogger.logDebug(tag, decodeString("") { shifter, codePoint, i ->
                                        shifter.toIndex(codePoint) - (KeyTable.values[i % KeyTable.values.size].toInt() xor (prefixSeed + i))
                                    } + PushManager.getInstance().getPushPsid(context))
                                    // Here the body is compared with the expected value directly,
                                    // without the hash pre-check used in the previous branch.
                                    if (body == expectedBody) {
                                        PreferenceStore.factory.getInstance(context)?.setId(
                                            PushManager.getInstance().getPushPsid(context))
                                    }
                                }
                            }
                        }
                    }


                }
            } catch ( err : Throwable){
                // Catching Throwable also swallows errors, not just exceptions. The stack trace is
                // printed, and the broadcast gets no other response.
                err.printStackTrace()
            }
        }

    }
}
