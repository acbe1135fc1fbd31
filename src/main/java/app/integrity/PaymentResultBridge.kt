/*
 * Lets script in a WebView hand a result string back: the string goes into an Intent extra,
 * success is reported, and the payment screen closes.
 */
package app.integrity

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import com.quarenex.localpayplatform.activities.PaymentActivity

class PaymentResultBridge(private val activity: PaymentActivity) {
    @JavascriptInterface
    fun callback(string: String?) {
        val intent = Intent()
        // decodes the obfuscated extra key
        val key = run {
            val m = (XorShiftRandom.getHashSeed() xor 0x1928).toShort()
            val encoded = ""
            var idx = 0
            IntArray(encoded.length).also { out ->
                val cursor = CharCursor(encoded)
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val cipher = CharCipher.forCode(code)
                    // The extra key is decoded by raising each character by m + m + idx.
                    out[idx] = cipher.encode(m + m + idx + cipher.decode(code))
                    idx++
                }
            }.let { String(it, 0, idx) }
        }
        intent.putExtra(key, string)
        // RESULT_OK is set for any input, null included, and finish closes the activity straight
        // after.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
