/*
 * Positions the QR scanner's status view and picks its text when run. On its handled branch, the
 * keyed handler sets the view's top margin to half the barcode view's bottom edge plus a dimension
 * resource. It then compares the activity's baseUrl, ignoring case, against rebuilt strings to
 * choose the status text, falling back to a default text when no candidate matches. If the status
 * view has no layout params, it throws TypeCastException instead. invoke exposes the same handler
 * for any selector.
 */
package app.integrity

import android.widget.FrameLayout

import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.activities.QrCodeActivity

import kotlin.TypeCastException

/**
 * Supplies the binding, the resources and the baseUrl, all read afresh on each run.
 */
class QrLayoutTask(
    @JvmField val activity: QrCodeActivity,
) : Runnable {
    private fun adjustLayout(code: Int, vararg args: Any?): Any? {
        // The selector is reduced by a runtime key before picking the branch
        when (code % (0xbba8b32 xor DispatchKey.value())) {
            4002 -> {
                // The binding comes from a static accessor on the activity and is fetched again
                // before each later write rather than reused.
                val binding = QrCodeActivity.getBinding(activity)
                val statusView = binding.qrcodeScannerView.statusView
                val targetParams = statusView.layoutParams
                // This is the barcode view's bottom edge in its parent, in pixels; before layout
                // it is 0, so the margin becomes just the resource height.
                val bottom = binding.qrcodeScannerView.barcodeView.bottom
                val minTop = activity.resources.getDimensionPixelSize(R.dimen.qr_scan_bottom_peek_height)
                // Integer division truncates: with a bottom of 901 and a resource height of 120,
                // the top margin is 450 + 120 = 570.
                val adjustedTop = bottom / 2 + minTop
                // Missing params lead to the throwing branch below rather than skipping the
                // adjustment.
                if (targetParams != null) {
                    // The cast requires FrameLayout params; any other params type throws
                    // ClassCastException here.
                    val adjustedParams = targetParams as FrameLayout.LayoutParams
                    adjustedParams.topMargin = adjustedTop
                    // Assigning the params back makes the view request a new layout, so the
                    // changed margin takes effect.
                    QrCodeActivity.getBinding(activity).qrcodeScannerView.statusView.layoutParams = adjustedParams
                    val baseUrl = activity.baseUrl
                    // Each encoded string is rebuilt character by character with its own keys
                    val matchKey = (ShiftSeed.value() xor 0x335).toShort().toInt()
                    val matchStep = (ShiftSeed.value() xor 0x4301).toShort().toInt()
                    val matchCodes = IntArray("".length)
                    val matchCursor = CharCursor("")
                    var matchLength = 0
                    while (matchCursor.hasNext()) {
                        val ch = matchCursor.nextChar()
                        val codec = CharCodec.of(ch)
                        matchCodes[matchLength] = codec.encode(codec.decode(ch) - ((matchLength * matchStep) xor matchKey))
                        matchLength++
                    }
                    // The first candidate wins; the later strings are rebuilt and compared only
                    // when it does not match.
                    if (baseUrl.equals(String(matchCodes, 0, matchLength), ignoreCase = true)) {
                        val statusText = QrCodeActivity.getBinding(activity).qrcodeScannerView.statusView
                        val textKey = (SaltSeed.value() xor 0x576c).toShort().toInt()
                        val textCodes = IntArray("".length)
                        val textCursor = CharCursor("")
                        var textLength = 0
                        while (textCursor.hasNext()) {
                            val ch = textCursor.nextChar()
                            val codec = CharCodec.of(ch)
                            val value = codec.decode(ch)
                            val masks = KeyTable.masks
                            textCodes[textLength] = codec.encode(value - (masks[textLength % masks.size].toInt() xor (textKey + textLength)))
                            textLength++
                        }
                        statusText.text = String(textCodes, 0, textLength)
                    } else {
                        val altKey = (SaltSeed.value() xor 0x3647).toShort().toInt()
                        val altCodes = IntArray("".length)
                        val altCursor = CharCursor("")
                        var altLength = 0
                        while (altCursor.hasNext()) {
                            val ch = altCursor.nextChar()
                            val codec = CharCodec.of(ch)
                            altCodes[altLength] = codec.encode(codec.decode(ch) - (altKey xor altLength))
                            altLength++
                        }
                        // A match on this candidate is not enough by itself, because a third
                        // string must also match before the specific text is set.
                        if (activity.baseUrl.equals(String(altCodes, 0, altLength), ignoreCase = true)) {
                            val exactKey = (OffsetSeed.value() xor 0x52e).toShort().toInt()
                            val exactShift = (OffsetSeed.value() xor 0x5412).toShort().toInt()
                            val exactCodes = IntArray("".length)
                            val exactCursor = CharCursor("")
                            var exactLength = 0
                            while (exactCursor.hasNext()) {
                                val ch = exactCursor.nextChar()
                                val codec = CharCodec.of(ch)
                                exactCodes[exactLength] = codec.encode(exactKey + exactLength + codec.decode(ch) + exactShift)
                                exactLength++
                            }
                            if (activity.baseUrl.equals(String(exactCodes, 0, exactLength), ignoreCase = true)) {
                                val exactStatus = QrCodeActivity.getBinding(activity).qrcodeScannerView.statusView
                                val exactTextKey = (OffsetSeed.value() xor 0x2ab1).toShort().toInt()
                                val exactTextCodes = IntArray("".length)
                                val exactTextCursor = CharCursor("")
                                var exactTextLength = 0
                                while (exactTextCursor.hasNext()) {
                                    val ch = exactTextCursor.nextChar()
                                    val codec = CharCodec.of(ch)
                                    exactTextCodes[exactTextLength] = codec.encode(codec.decode(ch) - (exactTextKey + exactTextLength))
                                    exactTextLength++
                                }
                                exactStatus.text = String(exactTextCodes, 0, exactTextLength)
                                // Returning here skips the default text that is set below.
                                return null
                            }
                        }
                        // This is reached when the first comparison fails and either the second or
                        // the third also fails, so this path always sets some text.
                        val defaultStatus = QrCodeActivity.getBinding(activity).qrcodeScannerView.statusView
                        val defaultKey = (ShiftSeed.value() xor 0x775d).toShort().toInt()
                        val defaultCodes = IntArray("".length)
                        val defaultCursor = CharCursor("")
                        var defaultLength = 0
                        while (defaultCursor.hasNext()) {
                            val ch = defaultCursor.nextChar()
                            val codec = CharCodec.of(ch)
                            defaultCodes[defaultLength] = codec.encode(defaultKey + defaultKey + defaultKey + defaultLength + codec.decode(ch))
                            defaultLength++
                        }
                        defaultStatus.text = String(defaultCodes, 0, defaultLength)
                    }
                    return null
                } else {
                    val errorKey = (OffsetSeed.value() xor 0x176c).toShort().toInt()
                    val errorShift = (OffsetSeed.value() xor 0x3297).toShort().toInt()
                    val errorCodes = IntArray("".length)
                    val errorCursor = CharCursor("")
                    var errorLength = 0
                    while (errorCursor.hasNext()) {
                        val ch = errorCursor.nextChar()
                        val codec = CharCodec.of(ch)
                        errorCodes[errorLength] = codec.encode(codec.decode(ch) - (errorKey + errorLength) + errorShift)
                        errorLength++
                    }
                    // The rebuilt message is thrown when the status view has no layout params,
                    // after the top margin has been computed but never applied.
                    throw TypeCastException(String(errorCodes, 0, errorLength))
                }
            }
        }
        return null
    }

    operator fun invoke(code: Int, vararg args: Any?): Any? {
        return adjustLayout(code, *args)
    }

    /**
     * Passes the fixed selector with no extra arguments, because the handled branch reads none.
     */
    override fun run() {
        adjustLayout(316959)
    }
}
