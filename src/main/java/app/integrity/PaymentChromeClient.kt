/*
 * A WebChromeClient for PaymentActivity that routes console messages, JavaScript alerts and
 * JavaScript confirms through one seeded slot dispatcher. Each override returns the dispatch
 * result as the Boolean the WebView expects. Console messages are logged as the message, source id
 * and line number joined by decoded separators. Alerts and confirms are shown as AlertDialogs
 * whose buttons settle the JsResult, so the page's script waits until the user answers.
 */
package app.integrity

import androidx.appcompat.app.AlertDialog
import com.quarenex.localpayplatform.activities.PaymentActivity
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class PaymentChromeClient(private val activity: PaymentActivity) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return dispatch(98093, consoleMessage) as Boolean
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return dispatch(56055, view, url, message, result) as Boolean
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        return dispatch(266251, view, url, message, result) as Boolean
    }

    fun dispatch(slot: Int, vararg values: Any?): Any? =
        handleCall(slot, *values)

    // Each entry point passes its own slot number; the seeded modulus picks the branch.
    private fun handleCall(slot: Int, vararg values: Any?): Any? {
        // Every matched branch sets handled to true. The else branch returns null directly, so
        // callers get null for unmatched slots.
        val handled: Boolean
        when (slot % (DISPATCH_MASK xor DispatchSeed.value())) {
            2 -> {
                val consoleMessage = values[0] as ConsoleMessage
                val builder = StringBuilder().append(consoleMessage.message())
                // For the separator before the source id, each decoded code point is added to a
                // key-table entry XORed with twice the base plus index times step. The entry is
                // chosen by index modulo the table size, so the keys cycle.
                val beforeSourceBase = (AlphaSeed.value() xor 0x3c45).toShort().toInt()
                val beforeSourceStep = (AlphaSeed.value() xor 0x2038).toShort().toInt()
                val withSource = builder.append(decodeText("") { decoded, index ->
                    (KeyTable.keys[index % KeyTable.keys.size].toInt() xor
                            (beforeSourceBase + beforeSourceBase + index * beforeSourceStep)) + decoded
                }).append(consoleMessage.sourceId())
                // The separator before the line number subtracts twice this base plus the index
                // from each code point.
                val beforeLineBase = (BetaSeed.value() xor 0x758f).toShort().toInt()
                val text = withSource.append(decodeText("") { decoded, index ->
                    decoded - (beforeLineBase + beforeLineBase + index)
                }).append(consoleMessage.lineNumber()).toString()
                val tagBase = (GammaSeed.value() xor 0x155d).toShort().toInt()
                val tagStep = (GammaSeed.value() xor 0x7965).toShort().toInt()
                TaggedLogger.logDebug(decodeText("") { decoded, index -> decoded - ((index * tagStep) xor tagBase) }, text)
                handled = true
            }
            3 -> {
                // Only the message and the JsResult are read. The WebView and url at indices 0 and
                // 1 are not used.
                val message = values[2] as String
                val result = values[3] as JsResult
                val builder = AlertDialog.Builder(activity)
                    .setMessage(message)
                val positiveBase = (DeltaSeed.value() xor 0x2b94).toShort().toInt()
                builder.setPositiveButton(decodeText("") { decoded, index ->
                    positiveBase + positiveBase + positiveBase + index + decoded
                }) { _, _ -> result.confirm() }
                builder.create().show()
                handled = true
            }
            4 -> {
                val message = values[2] as String
                val result = values[3] as JsResult
                val builder = AlertDialog.Builder(activity)
                    .setMessage(message)
                // The two seeds are XORed with negative constants and then cut to 16 bits, so both
                // values may come out negative.
                val positiveBase = (DispatchSeed.value() xor 0xffffe376.toInt()).toShort().toInt()
                val positiveOffset = (DispatchSeed.value() xor 0xffffa102.toInt()).toShort().toInt()
                builder.setPositiveButton(decodeText("") { decoded, index ->
                    decoded - (positiveBase + index) - positiveOffset
                }) { _, _ -> result.confirm() }
                val negativeBase = (DispatchSeed.value() xor 0xffffc735.toInt()).toShort().toInt()
                val negativeStep = (DispatchSeed.value() xor 0xffffd126.toInt()).toShort().toInt()
                builder.setNegativeButton(decodeText("") { decoded, index ->
                    ((index * negativeStep) xor negativeBase) + decoded
                }) { _, _ -> result.cancel() }
                builder.create().show()
                handled = true
            }
            else -> return null
        }
        return handled
    }

    private companion object {
        const val DISPATCH_MASK: Int = 0xbba8b32
    }
}

/** Decodes [encoded] code point by code point, feeding each decoded value and its index to [mix]. */
private inline fun decodeText(encoded: String, mix: (Int, Int) -> Int): String {
    val codePoints = IntArray(encoded.length)
    val reader = EncodedTextReader(encoded)
    var index = 0
    while (reader.hasNext()) {
        val code = reader.nextCodePoint()
        val codec = CodePointCodec.of(code)
        // The codec is chosen separately for each code point, so one string may use several
        // codecs. The lambda sees the decoded value and its zero-based position.
        codePoints[index] = codec.encode(mix(codec.decode(code), index))
        index++
    }
    return String(codePoints, 0, index)
}
