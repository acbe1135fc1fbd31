/*
 * Builds and configures a CustomDialog for PushPopupActivity when run. run sends a fixed key into
 * dispatch, and the branch it serves chooses between two setups depending on whether a bitmap was
 * supplied. With a bitmap, the image goes to configureDialog and cancel is wired to
 * FinishClickListener. Without one, a debug line is logged under the activity's log tag and cancel
 * goes to PushPopupCancelListener. Both setups take the title from a decoded string, message text
 * from the activity, and confirm and cancel labels from resources.
 */
package app.integrity

import android.graphics.Bitmap
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.push.PushPopupActivity

class PushPopupRunnable(activity: PushPopupActivity, bitmap: Bitmap?) : Runnable {

    override fun run() {
        dispatch(433734)
    }

    @JvmField
    val activity: PushPopupActivity = activity
    @JvmField
    val bitmap: Bitmap? = bitmap

    fun call(key: Int, vararg args: Any?): Any? = dispatch(key, *args)

    private fun dispatch(key: Int, vararg args: Any?): Any? = when (key % (0xbba8b32 xor DispatchKey.value())) {
        4002 -> {
            val dialog: CustomDialog = CustomDialog(activity)
            if (null != bitmap) {
                val s8 = (OffsetSource.value() xor 0xcd5).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i3 = 0
                while (reader.hasNext()) {
                    val i4 = reader.next()
                    val codec = CharCodec.of(i4)
                    // Each code point is shifted down by s8 plus its index, so later characters
                    // get larger offsets.
                    codes[i3] = codec.encode(codec.decode(i4) - (s8 + i3))
                    i3++
                }
                // A null from PushPopupActivity.getInstance becomes an empty string, so
                // configureDialog always receives non-null text; only this branch passes the
                // bitmap as the final argument.
                dialog.configureDialog(String(codes, 0, i3), activity.getText(), PushPopupActivity.getInstance(activity) ?: "", activity.getString(R.string.confirm), PushPopupActivity.getClickListener(activity), activity.getString(R.string.cancel), FinishClickListener(this, dialog), false, false, bitmap)
            } else {
                val tag = PushPopupActivity.getLogTag(activity)
                val s7 = (PadSource.value() xor 0xffffcd9e.toInt()).toShort()
                val logCodes = IntArray("".length)
                val logReader = CodePointReader("")
                var i3 = 0
                while (logReader.hasNext()) {
                    val i4 = logReader.next()
                    val codec = CharCodec.of(i4)
                    // Adds 3 * s7 plus the index to every decoded code point.
                    logCodes[i3] = codec.encode(s7 + s7 + s7 + i3 + codec.decode(i4))
                    i3++
                }
                TaggedLogger.logDebug(tag, String(logCodes, 0, i3))
                val s10 = (SaltSource.value() xor 0xffffeb13.toInt()).toShort()
                val s11 = (SaltSource.value() xor 0xffffda53.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i4 = 0
                while (reader.hasNext()) {
                    val i5 = reader.next()
                    val codec = CharCodec.of(i5)
                    // The offset here is s11 minus (s10 + index).
                    codes[i4] = codec.encode(codec.decode(i5) - (s10 + i4) + s11)
                    i4++
                }
                // This call omits the image argument and routes cancel to PushPopupCancelListener.
                dialog.configureDialog(String(codes, 0, i4), activity.getText(), PushPopupActivity.getInstance(activity) ?: "", activity.getString(R.string.confirm), PushPopupActivity.getClickListener(activity), activity.getString(R.string.cancel), PushPopupCancelListener(this, dialog), false)
            }
            null
        }
        else -> null
    }
}
