/*
 * Handles a dialog button press by building an Intent whose action and URI prefix are decoded from
 * encoded text. It appends the host's package name to the URI and starts the Intent for a result
 * with the host's permission-setting request code, so the host can react when the user comes back.
 */
package app.integrity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class AppSettingsListener(private val host: AbstractWebActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // the intent action is decoded at run time
        val seed = (RoutingSeed.value() xor 0xffff838f.toInt()).toShort()
        // Both values come from the same RoutingSeed value XORed with different constants and
        // narrowed to Short, so each keeps only the low 16 bits.
        val step = (RoutingSeed.value() xor 0xffff9e0d.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = EncodedText("")
        var count = 0
        while (reader.hasMore()) {
            val unit = reader.next()
            val codec = GlyphCodec.forUnit(unit)
            // Each output code adds seed, step and the position to the decoded unit, so the same
            // input unit gives a different code at each index.
            codes[count] = codec.encode(seed + count + codec.decode(unit) + step)
            count++
        }
        val intent = Intent(String(codes, 0, count))
        // the uri prefix is decoded at run time
        val shift = (ShiftSeed.value() xor 0xffff8df5.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = EncodedText("")
        var prefixCount = 0
        while (prefixReader.hasMore()) {
            val unit = prefixReader.next()
            val codec = GlyphCodec.forUnit(unit)
            // Unlike the action loop, this subtracts shift plus position from the decoded unit.
            prefixCodes[prefixCount] = codec.encode(codec.decode(unit) - (shift + prefixCount))
            prefixCount++
        }
        intent.data = Uri.parse(StringBuilder().append(String(prefixCodes, 0, prefixCount)).append(host.packageName).toString())
        val requestCode = host.TYPE_PERMISSION_REQUEST_SETTING
        try {
            // Any exception from the pre-launch hook is swallowed so the activity still starts.
            ActivityLaunchHook.beforeLaunch()
        } catch (e: Exception) {
        }
        host.startActivityForResult(intent, requestCode)
    }
}
