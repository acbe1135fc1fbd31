/*
 * Handles the WebView debug broadcast and ignores every other action. For the debug action, it
 * prepends two things to the activity's debug text view: the string found in an intent extra,
 * followed by a separator. The extra's key and the separator are both rebuilt at runtime by
 * shifting code points with seed-derived offsets. As a result, the newest message always appears
 * above the older text.
 */
package app.integrity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quarenex.common.webkit.SHCWebChromeClient
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class WebDebugReceiver(@JvmField val activity: LocalPayWebActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SHCWebChromeClient.BROADCAST_ACTION_WEBVIEW_DEBUG) {
            val debugText = activity.binding.debugText
            // Decode the extra name.
            val extraSeed = (PseudoRandom.nextInt() xor 0xFFFFB03F.toInt()).toShort()
            val extraCodes = IntArray("".length)
            val extraReader = CodePointReader("")
            var extraCount = 0
            while (extraReader.hasNext()) {
                val codePoint = extraReader.next()
                val shifter = CharShifter.of(codePoint)
                // Each code point moves down by the seed plus its index, so index 2 shifts two
                // steps further than index 0.
                extraCodes[extraCount] = shifter.charFor(shifter.offsetOf(codePoint) - (extraSeed + extraCount))
                extraCount++
            }
            // getStringExtra returns null when the extra is missing, and appending a null String
            // adds the four letters "null".
            val builder = StringBuilder()
                .append(intent.getStringExtra(String(extraCodes, 0, extraCount)))
            // Decode the separator.
            val separatorSeed = (StringSeed.value() xor 0x702F).toShort()
            val separatorCodes = IntArray("\r\u000C".length)
            val separatorReader = CodePointReader("\r\u000C")
            var separatorCount = 0
            while (separatorReader.hasNext()) {
                val codePoint = separatorReader.next()
                val shifter = CharShifter.of(codePoint)
                // This rebuild shifts upward by three times the seed plus the index, the opposite
                // direction to the extra key's rebuild.
                separatorCodes[separatorCount] = shifter.charFor(separatorSeed + separatorSeed + separatorSeed + separatorCount + shifter.offsetOf(codePoint))
                separatorCount++
            }
            // The new content is the message, then the separator, then the previous text, so each
            // broadcast adds its line at the top.
            debugText.text = builder
                .append(String(separatorCodes, 0, separatorCount))
                .append(activity.binding.debugText.text).toString()
        }
    }
}
