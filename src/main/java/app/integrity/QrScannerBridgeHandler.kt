/*
 * Bridge handler for the QR scanner web page. It logs the incoming data, parses it as JSON and
 * reads one field. If that field equals a fixed value, it resets the scan state and shows the scan
 * layout; otherwise it hides the layout. It then replies to the page through the callback with a
 * one-entry JSON object. Every key, value, log prefix and tag is rebuilt from code points at
 * runtime using the seed helpers, and handler passes its two arguments to dispatchLogin in order.
 */
package app.integrity

import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.common.webkit.bridge.BridgeHandler
import com.quarenex.localpayplatform.activities.QrCodeActivity
import org.json.JSONObject
import java.util.Date

class QrScannerBridgeHandler(@JvmField val activity: QrCodeActivity) : BridgeHandler {
    // Runs the handler selected by id
    private fun dispatchLogin(id: Int, vararg params: Any?): Any? {
        when (id % (0xbba8b32 xor SecurityConfig.selectManifestVariant())) {
            2491 -> {
                // data is the raw JSON text from the page and may be null; function is the
                // callback that receives the reply.
                val data = params[0] as String?
                val function = params[1] as CallBackFunction
                val builder = StringBuilder()
                // The log prefix is rebuilt per code point by adding position times step, XORed
                // with the base, to each code point's value.
                val prefixBase = (StepSeed.seed() xor 0x27ed).toShort()
                val prefixStep = (StepSeed.seed() xor 0x8fc).toShort()
                val prefixCodes = IntArray("".length)
                val prefixReader = CodePointReader("")
                var prefixLength = 0
                while (prefixReader.hasNext()) {
                    val cp = prefixReader.nextCodePoint()
                    val codec = GlyphCodec.of(cp)
                    prefixCodes[prefixLength] = codec.fromValue(
                        ((prefixLength * prefixStep) xor prefixBase.toInt()) + codec.toValue(cp)
                    )
                    prefixLength++
                }
                // The logged text is the prefix, then the raw data, then a closing parenthesis.
                val info = builder.append(String(prefixCodes, 0, prefixLength)).append(data).append(')').toString()
                val tagSeed = (BiasSeed.seed() xor 0xffffdeef.toInt()).toShort()
                val tagCodes = IntArray("".length)
                val tagReader = CodePointReader("")
                var tagLength = 0
                while (tagReader.hasNext()) {
                    val cp = tagReader.nextCodePoint()
                    val codec = GlyphCodec.of(cp)
                    tagCodes[tagLength] = codec.fromValue(tagSeed + tagSeed + tagLength + codec.toValue(cp))
                    tagLength++
                }
                TaggedLogger.logDebug(
                    String(tagCodes, 0, tagLength),
                    info
                )
                JSONObject()
                // JSONObject(data) throws JSONException for malformed text and nothing here
                // catches it, so the exception leaves handler before any layout change or
                // callback.
                val jData = JSONObject(data)
                val keyBase = (SecurityConfig.selectManifestVariant() xor 0xffffc15e.toInt()).toShort()
                val keyStep = (SecurityConfig.selectManifestVariant() xor 0xfffff035.toInt()).toShort()
                val keyCodes = IntArray("".length)
                val keyReader = CodePointReader("")
                var keyLength = 0
                while (keyReader.hasNext()) {
                    val cp = keyReader.nextCodePoint()
                    val codec = GlyphCodec.of(cp)
                    val value = codec.toValue(cp)
                    val mask = KeyTable.mask
                    // Key characters are shifted down by a KeyTable mask entry XORed with position
                    // times step plus base, the subtractive form of the masked offset used
                    // elsewhere in the document.
                    keyCodes[keyLength] = codec.fromValue(
                        value - (mask[keyLength % mask.size].toInt() xor (keyLength * keyStep + keyBase))
                    )
                    keyLength++
                }
                // optString returns its empty default when the key is absent, and the exact
                // comparison below then decides which branch runs.
                val rawFlag = jData.optString(String(keyCodes, 0, keyLength), "")
                val flagSeed = (ShiftSeed.seed() xor 0x7c81).toShort()
                val flagCodes = IntArray("".length)
                val flagReader = CodePointReader("")
                var flagLength = 0
                while (flagReader.hasNext()) {
                    val cp = flagReader.nextCodePoint()
                    val codec = GlyphCodec.of(cp)
                    flagCodes[flagLength] = codec.fromValue(flagSeed + flagLength + codec.toValue(cp))
                    flagLength++
                }
                // Only an exact, case-sensitive string match selects the reset branch; every other
                // value takes the else branch.
                val requestedRefresh = rawFlag == String(flagCodes, 0, flagLength)
                if (requestedRefresh) {
                    // The reset branch clears the scanned flag and scan date and shows both the
                    // layout and the overlay, while the else branch hides both and leaves the scan
                    // state untouched.
                    QrCodeActivity.setScanned(false)
                    QrCodeActivity.setScanDate(null as Date?)
                    QrCodeActivity.getBinding(activity).layoutScan.visibility = android.view.View.VISIBLE
                    QrCodeActivity.showOverlayFor(activity)
                } else {
                    QrCodeActivity.getBinding(activity).layoutScan.visibility = android.view.View.GONE
                    QrCodeActivity.hideOverlayFor(activity)
                }
                // The reply always holds exactly one entry, and both its key and value are rebuilt
                // from seeds, independent of the request content.
                val result = JSONObject()
                val resultKeyBase = (TwistSeed.seed() xor 0xffffbce9.toInt()).toShort()
                val resultKeyStep = (TwistSeed.seed() xor 0xffffa6e8.toInt()).toShort()
                val resultKeyCodes = IntArray("".length)
                val resultKeyReader = CodePointReader("")
                var resultKeyLength = 0
                while (resultKeyReader.hasNext()) {
                    val cp = resultKeyReader.nextCodePoint()
                    val codec = GlyphCodec.of(cp)
                    val value = codec.toValue(cp)
                    val mask = KeyTable.mask
                    resultKeyCodes[resultKeyLength] = codec.fromValue(
                        (mask[resultKeyLength % mask.size].toInt() xor (resultKeyBase + resultKeyBase + resultKeyLength * resultKeyStep)) + value
                    )
                    resultKeyLength++
                }
                val resultKey = String(resultKeyCodes, 0, resultKeyLength)
                val resultValueSeed = (SecurityConfig.selectManifestVariant() xor 0xffffd5e7.toInt()).toShort()
                val resultValueCodes = IntArray("".length)
                val resultValueReader = CodePointReader("")
                var resultValueLength = 0
                while (resultValueReader.hasNext()) {
                    val cp = resultValueReader.nextCodePoint()
                    val codec = GlyphCodec.of(cp)
                    resultValueCodes[resultValueLength] = codec.fromValue(
                        codec.toValue(cp) - (resultValueSeed + resultValueSeed + resultValueLength)
                    )
                    resultValueLength++
                }
                result.put(resultKey, String(resultValueCodes, 0, resultValueLength))
                // The callback fires only after the layout change and receives the reply
                // serialized as a JSON string.
                function.onCallBack(result.toString())
                return null
            }
        }
        return null
    }

    fun dispatch(id: Int, vararg params: Any?): Any? = dispatchLogin(id, *params)

    override fun handler(data: String?, function: CallBackFunction) {
        dispatchLogin(44530, data, function)
    }

}
