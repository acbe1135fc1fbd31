/*
 * Glide target for the push popup activity. onResourceReady, onLoadCleared and showBitmap each
 * send a fixed id into dispatchTarget. Its branches log a message rebuilt at runtime under the
 * activity's log tag, show a bitmap, or pass a resource on to showBitmap, which re-enters the
 * dispatcher with its own id. Each branch reads params by position and casts them, so it must
 * receive the argument types it expects.
 */
package app.integrity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quarenex.localpayplatform.push.PushPopupActivity

class PushPopupImageTarget(@JvmField val activity: PushPopupActivity) : CustomTarget<Any>() {
    // Runs the handler selected by id
    private fun dispatchTarget(id: Int, vararg params: Any?): Any? {
        // Branch 1 expects a Bitmap and a transition, branch 3374 a nullable Drawable, and branch
        // 3460 a resource cast to Bitmap; an id that lands on a branch expecting other types fails
        // at the cast.
        when (id % (0xbba8b32 xor SecurityConfig.selectManifestVariant())) {
            1 -> {
                val resource = params[0] as Bitmap
                val transition = params[1] as Transition<in Bitmap>?
                val tag = activity.getLogTag()
                // Each message character is rebuilt one code point at a time: a KeyTable mask
                // entry, cycling by position, is XORed with twice the base plus position times
                // step, added to the code point's value, and turned back into a code point through
                // its GlyphCodec.
                val messageBase = (ShiftSeed.seed() xor 0x542a).toShort()
                val messageStep = (ShiftSeed.seed() xor 0x76b8).toShort()
                // The array is sized by the source string's char count, which bounds the number of
                // code points, since each code point takes at least one char.
                val messageCodes = IntArray("".length)
                val messageReader = CodePointReader("")
                var messageLength = 0
                while (messageReader.hasNext()) {
                    val cp = messageReader.nextCodePoint()
                    val codec = GlyphCodec.of(cp)
                    val value = codec.toValue(cp)
                    val mask = KeyTable.mask
                    messageCodes[messageLength] = codec.fromValue(
                        (mask[messageLength % mask.size].toInt() xor (messageBase + messageBase + messageLength * messageStep)) + value
                    )
                    messageLength++
                }
                TaggedLogger.logDebug(
                    tag,
                    String(messageCodes, 0, messageLength)
                )
                // The bitmap is displayed only after the debug message has been logged.
                activity.displayBitmap(resource)
                return null
            }
            3374 -> {
                val resource = params[0] as Drawable?
                val tag = activity.getLogTag()
                // This message uses a simpler offset for each code point: the seed plus the
                // character's position.
                val messageSeed = (OffsetSeed.seed() xor 0x649e).toShort()
                val messageCodes = IntArray("".length)
                val messageReader = CodePointReader("")
                var messageLength = 0
                while (messageReader.hasNext()) {
                    val cp = messageReader.nextCodePoint()
                    val codec = GlyphCodec.of(cp)
                    messageCodes[messageLength] = codec.fromValue(messageSeed + messageLength + codec.toValue(cp))
                    messageLength++
                }
                TaggedLogger.logDebug(
                    tag,
                    String(messageCodes, 0, messageLength)
                )
                return null
            }
            3460 -> {
                val resource = params[0]
                val transition = params[1] as Transition<in Bitmap>?
                showBitmap(resource as Bitmap, transition)
                return null
            }
        }
        return null
    }

    fun dispatch(id: Int, vararg params: Any?): Any? = dispatchTarget(id, *params)

    override fun onLoadCleared(placeholder: Drawable?) {
        dispatchTarget(465803, placeholder)
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        dispatchTarget(293062, resource, transition)
    }

    /**
     * showBitmap goes back through dispatchTarget with its own id, so displaying still follows the
     * same id reduction as the callbacks.
     */
    fun showBitmap(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        dispatchTarget(144802, bitmap, transition)
    }

}
