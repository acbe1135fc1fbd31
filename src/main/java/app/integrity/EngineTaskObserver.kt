/*
 * Reacts to the engine SDK's completion callback by logging an outcome and clearing the app's
 * unload flag. done(ret) passes a fixed selector and the result code to a private handler, and
 * invoke exposes the same handler for any selector. On the handled branch, a zero result logs one
 * message pair and drops the app's SDK manager reference. Any other result logs a different pair
 * with the code appended. Either way, onUnloadEngineSDK is then reset to false.
 */
package app.integrity

import com.ahnlab.enginesdk.TaskObserver
import com.quarenex.localpayplatform.base.LocalPayApp

/**
 * Holds the application whose engine fields are updated, and the suffix appended to every logged
 * title.
 */
class EngineTaskObserver(
    @JvmField val app: LocalPayApp,
    @JvmField val suffix: String,
) : TaskObserver {
    /**
     * Always returns null; on the handled branch args[0] must be an Int, or the cast throws
     * ClassCastException.
     */
    private fun handleDone(code: Int, vararg args: Any?): Any? {
        // The selector is reduced by a runtime key before picking the branch
        when (code % (0xbba8b32 xor DispatchKey.value())) {
            // Any selector with a different remainder falls through with no side effects.
            712 -> {
                val ret = args[0] as Int
                if (ret == 0) {
                    // Each encoded string is rebuilt character by character with its own keys
                    val titleKey = (TweakSeed.value() xor 0x3274).toShort().toInt()
                    val titleCodes = IntArray("".length)
                    val titleCursor = CharCursor("")
                    var titleLength = 0
                    while (titleCursor.hasNext()) {
                        val ch = titleCursor.next()
                        val codec = CharCodec.of(ch)
                        val value = codec.decode(ch)
                        val masks = KeyTable.masks
                        // The mask index wraps by modulo over KeyTable.masks, so a shorter table
                        // is reused from its start; an empty table would make the modulo throw
                        // ArithmeticException.
                        titleCodes[titleLength] = codec.encode((masks[titleLength % masks.size].toInt() xor (titleKey + titleKey + titleLength)) + value)
                        titleLength++
                    }
                    val message = String(titleCodes, 0, titleLength) + suffix
                    val detailKey = (DispatchKey.value() xor 0xffffa4e3.toInt()).toShort().toInt()
                    val detailCodes = IntArray("".length)
                    val detailCursor = CharCursor("")
                    var detailLength = 0
                    while (detailCursor.hasNext()) {
                        val ch = detailCursor.next()
                        val codec = CharCodec.of(ch)
                        detailCodes[detailLength] = codec.encode((detailKey xor detailLength) + codec.decode(ch))
                        detailLength++
                    }
                    TaggedLogger.logVerbose(message, String(detailCodes, 0, detailLength))
                    // Only a zero result drops the manager reference; on a non-zero result the app
                    // keeps it.
                    app.mSDKManager = null
                } else {
                    val titleKey = (PadSeed.value() xor 0xffffdf47.toInt()).toShort().toInt()
                    val titleCodes = IntArray("".length)
                    val titleCursor = CharCursor("")
                    var titleLength = 0
                    while (titleCursor.hasNext()) {
                        val ch = titleCursor.next()
                        val codec = CharCodec.of(ch)
                        titleCodes[titleLength] = codec.encode(codec.decode(ch) - (titleKey + titleKey + titleKey + titleLength))
                        titleLength++
                    }
                    val message = String(titleCodes, 0, titleLength) + suffix
                    val detailKey = (MaskSeed.value() xor 0xffffeb6b.toInt()).toShort().toInt()
                    val detailShift = (MaskSeed.value() xor 0xffffc053.toInt()).toShort().toInt()
                    val detailCodes = IntArray("".length)
                    val detailCursor = CharCursor("")
                    var detailLength = 0
                    while (detailCursor.hasNext()) {
                        val ch = detailCursor.next()
                        val codec = CharCodec.of(ch)
                        detailCodes[detailLength] = codec.encode(codec.decode(ch) - (detailKey + detailLength) - detailShift)
                        detailLength++
                    }
                    // The raw non-zero result code is appended to the detail text, so the logged
                    // line shows which code came back.
                    TaggedLogger.logVerbose(message, String(detailCodes, 0, detailLength) + ret)
                }
                // This runs after logging on both branches, and the write happens while holding
                // this observer's monitor.
                synchronized(this) {
                    app.onUnloadEngineSDK = false
                }
            }
        }
        return null
    }

    operator fun invoke(code: Int, vararg args: Any?): Any? {
        return handleDone(code, *args)
    }

    /**
     * The result code becomes the single vararg, which the handler reads back as args[0].
     */
    override fun done(ret: Int) {
        handleDone(266959, ret)
    }
}
