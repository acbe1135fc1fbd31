/*
 * On click, builds a CustomDialog on the intro activity, decodes its title and message from
 * encoded text by shifting each code point's ordinal, and sets localized confirm and cancel
 * labels. The confirm button gets a ClearDataClickListener holding this listener and the dialog.
 * The cancel button gets a ClearDataCancelListener holding the dialog.
 */
package app.integrity

import android.view.View
import com.quarenex.localpayplatform.R

class ConfirmDialogClickListener(val host: IntroScreenObserver<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = CustomDialog(host.introActivity)

        // Decode the stored dialog title
        val titleKey = (OffsetSeed.value() xor 0xffffb150.toInt()).toShort().toInt()
        val titleCodes = IntArray("".length)
        val titleSource = EncodedText("")
        var titleLength = 0
        while (titleSource.hasMore()) {
            val codePoint = titleSource.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The output ordinal is key plus position plus input ordinal, so the character at
            // index 2 is moved by key+2.
            titleCodes[titleLength] = codec.fromOrdinal(titleKey + titleLength + codec.toOrdinal(codePoint))
            titleLength++
        }
        val titleText = String(titleCodes, 0, titleLength)

        // Decode the stored dialog message
        val messageBase = (BiasSeed.value() xor 0x41a7).toShort().toInt()
        val messageBias = (BiasSeed.value() xor 0x1756).toShort().toInt()
        val messageCodes = IntArray("".length)
        val messageSource = EncodedText("")
        var messageLength = 0
        while (messageSource.hasMore()) {
            val codePoint = messageSource.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            messageCodes[messageLength] = codec.fromOrdinal(messageBase + messageLength + codec.toOrdinal(codePoint) - messageBias)
            messageLength++
        }
        val messageText = String(messageCodes, 0, messageLength)

        CustomDialog.configureDialog(
            dialog,
            titleText,
            "",
            messageText,
            host.introActivity.getString(R.string.confirm),
            ClearDataClickListener(this, dialog),
            host.introActivity.getString(R.string.cancel),
            ClearDataCancelListener(dialog),
            false
        )
    }
}
