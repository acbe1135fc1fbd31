/*
 * On click, builds an intent whose action is decoded from encoded text and whose data URI is a
 * decoded prefix followed by the owner's package name. It then starts that intent for a result
 * under TYPE_PERMISSION_REQUEST_SETTING.
 */
package app.integrity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class SettingsDialogListener(private val owner: AbstractWebActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Decode the stored intent action
        val actionKey = (ShiftSeed.value() xor 0x1da4).toShort().toInt()
        val actionCodes = IntArray("".length)
        val actionText = EncodedText("")
        var actionLength = 0
        while (actionText.hasMore()) {
            val codePoint = actionText.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            actionCodes[actionLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (actionKey + actionKey + actionLength))
            actionLength++
        }
        val intent = Intent(String(actionCodes, 0, actionLength))

        var builder: StringBuilder = StringBuilder()

        // Decode the stored URI prefix
        val prefixKey = (XorSeed.value() xor 0xffffc33e.toInt()).toShort().toInt()
        val prefixStep = (XorSeed.value() xor 0xffffd8f2.toInt()).toShort().toInt()
        val prefixCodes = IntArray("".length)
        val prefixText = EncodedText("")
        var prefixLength = 0
        while (prefixText.hasMore()) {
            val codePoint = prefixText.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The shift per character is (index × step) xor key, so index 0 is shifted by the key
            // alone and index 1 by step xor key.
            prefixCodes[prefixLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - ((prefixLength * prefixStep) xor prefixKey))
            prefixLength++
        }
        builder.append(String(prefixCodes, 0, prefixLength))
        builder.append(owner!!.getPackageName())

        intent.data = Uri.parse(builder.toString())

        val requestCode = owner!!.TYPE_PERMISSION_REQUEST_SETTING
        try {
            // Any exception from the hook is swallowed so the settings activity is still launched.
            ActivityLaunchHook.beforeLaunch()
        } catch (e: Exception) {
        }
        owner!!.startActivityForResult(intent, requestCode)
    }
}
