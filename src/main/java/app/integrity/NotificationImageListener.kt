/*
 * Posts a notification once a Glide load completes. A successful bitmap load attaches it as
 * big-picture style, and a failed load falls back to big-text style showing the summary.
 * onLoadFailed, onResourceReady and onBitmapReady each forward to handleEvent with a fixed code,
 * and the reduced code picks the branch. The builder and manager passed in are shared by every
 * branch, so each branch overwrites the builder's style before building. The notification id is
 * parsed from id, and the notification tag is assembled by a per-code-point shift loop.
 */
package app.integrity

import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class NotificationImageListener(
    @JvmField val title: String,
    @JvmField val summary: String,
    @JvmField val builder: NotificationCompat.Builder,
    @JvmField val manager: NotificationManager,
    @JvmField val id: String
) : RequestListener<Any> {

    // Entry points pass a code that is reduced by a modulus obtained at runtime.
    private fun handleEvent(code: Int, vararg args: Any?): Any? {
        when (code % (0xbba8b32 xor PseudoRandom.nextInt())) {
            1 -> { // onBitmapReady
                val bitmap = args[0] as Bitmap?
                val model = args[1]
                val target = args[2] as Target<*>?
                val dataSource = args[3] as DataSource?
                val isFirstResource = args[4] as Boolean
                val style = NotificationCompat.BigPictureStyle()
                style.setBigContentTitle(title)
                style.setSummaryText(summary)
                style.bigPicture(bitmap)
                builder.setStyle(style)
                // toInt throws NumberFormatException when id is not a decimal integer, so nothing
                // is posted in that case.
                val notificationId = id.toInt()
                val notification = builder.build()
                val tagKey = (SaltSource.value() xor 0xfffff66a.toInt()).toShort()
                val tagShift = (SaltSource.value() xor 0xffffb448.toInt()).toShort()
                val tagCodes = IntArray("".length)
                val tagCursor = CodePointCursor("")
                var tagLength = 0
                while (tagCursor.hasNext()) {
                    val codePoint = tagCursor.next()
                    val mapper = GlyphMapper.forCodePoint(codePoint)
                    // Each code point becomes an offset in its GlyphMapper, is reduced by tagKey
                    // plus its position and by tagShift, and is mapped back. At position 2, for
                    // example, the offset drops by tagKey + 2 + tagShift.
                    tagCodes[tagLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (tagKey + tagLength) - tagShift)
                    tagLength++
                }
                // NotificationManager replaces an existing notification that has the same tag and
                // id, so reloading for the same id updates it in place.
                manager.notify(String(tagCodes, 0, tagLength), notificationId, notification)
                // Returning true tells Glide that the listener has handled the result, so Glide
                // does not also deliver the bitmap to the target.
                return true
            }

            3379 -> { // onLoadFailed
                val error = args[0] as GlideException?
                val model = args[1]
                val target = args[2] as Target<*>?
                val isFirstResource = args[3] as Boolean
                // A null error is skipped by the safe call, and the fallback notification is still
                // posted.
                error?.printStackTrace()
                val style = NotificationCompat.BigTextStyle()
                style.setBigContentTitle(title)
                style.bigText(summary)
                builder.setStyle(style)
                val notificationId = id.toInt()
                val notification = builder.build()
                val tagKey = (ShiftSource.value() xor 0x1ab6).toShort()
                val tagCodes = IntArray("".length)
                val tagCursor = CodePointCursor("")
                var tagLength = 0
                while (tagCursor.hasNext()) {
                    val codePoint = tagCursor.next()
                    val mapper = GlyphMapper.forCodePoint(codePoint)
                    // Here the key is XORed with the position and then added to the offset, rather
                    // than subtracted from it.
                    tagCodes[tagLength] = mapper.fromOffset((tagKey.toInt() xor tagLength) + mapper.toOffset(codePoint))
                    tagLength++
                }
                manager.notify(String(tagCodes, 0, tagLength), notificationId, notification)
                // Returning false leaves Glide's own failure handling for the target in place
                // after this notification is posted.
                return false
            }

            3461 -> { // onResourceReady
                val resource = args[0]
                val model = args[1]
                val target = args[2] as Target<*>?
                val dataSource = args[3] as DataSource?
                val isFirstResource = args[4] as Boolean
                // The resource must be a Bitmap or null, because any other type makes the cast
                // throw. The call re-enters handleEvent through onBitmapReady.
                return onBitmapReady(resource as Bitmap?, model, target as Target<Bitmap>?, dataSource, isFirstResource)
            }
        }
        return null
    }

    operator fun invoke(code: Int, vararg args: Any?): Any? = handleEvent(code, *args)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean): Boolean {
        // The Boolean cast needs the reduced code to reach a branch that returns a Boolean,
        // because the fall-through null would make it throw.
        return handleEvent(344362, e, model, target, isFirstResource) as Boolean
    }

    override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        return handleEvent(190301, resource, model, target, dataSource, isFirstResource) as Boolean
    }

    fun onBitmapReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        return handleEvent(51382, bitmap, model, target, dataSource, isFirstResource) as Boolean
    }
}
