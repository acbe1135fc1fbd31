/*
 * Handles a dialog button press by decoding an Intent action and starting it for a result with the
 * host's GPS-setting request code.
 */
package app.integrity

import android.content.DialogInterface
import android.content.Intent

class LocationSettingsListener(private val host: AbstractWebActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // the intent action is decoded at run time
        val seed = (CipherSeed.value() xor 0xffff9252.toInt()).toShort()
        val step = (CipherSeed.value() xor 0xffffeddd.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = EncodedText("")
        var count = 0
        while (reader.hasMore()) {
            val unit = reader.next()
            val codec = GlyphCodec.forUnit(unit)
            val value = codec.decode(unit)
            val keys = StringKeys.table
            // Each code takes a key from StringKeys.table, cycling by position modulo table size,
            // XORs it with twice the seed plus position times step, then adds the decoded unit;
            // index 5 with a 4-entry table uses key 1.
            codes[count] = codec.encode((keys[count % keys.size].toInt() xor (seed + seed + count * step)) + value)
            count++
        }
        val intent = Intent(String(codes, 0, count))
        val requestCode = host.TYPE_GPS_SETTING_FOR_WEB
        try {
            ActivityLaunchHook.beforeLaunch()
        } catch (e: Exception) {
        }
        host.startActivityForResult(intent, requestCode)
    }
}
