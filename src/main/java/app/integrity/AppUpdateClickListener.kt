/*
 * Handles a button click on a dialog shown by IntroActivity. onClick and call both go through the
 * private dispatch, which picks a branch from the key modulo a value mixed with DispatchKey at
 * runtime. The update branch first dismisses the dialog held in the shared Ref. It then reads the
 * update URI from the app's init info, builds an intent action string and an intent for that URI,
 * starts it and finishes the activity. When no URI is set, only the dismissal happens.
 */
package app.integrity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.quarenex.localpayplatform.activities.IntroActivity
import com.quarenex.localpayplatform.base.LocalPayApp
import kotlin.jvm.internal.Ref

class AppUpdateClickListener(activity: IntroActivity, dialog: Ref.ObjectRef<CustomDialog?>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dispatch(208760, dialog, which)
    }

    @JvmField
    val activity: IntroActivity = activity
    @JvmField
    val dialog: Ref.ObjectRef<CustomDialog?> = dialog

    fun call(key: Int, vararg args: Any?): Any? = dispatch(key, *args)

    private fun dispatch(key: Int, vararg args: Any?): Any? = when (key % (0xbba8b32 xor DispatchKey.value())) {
        3236 -> {
            val dialogInterface = args[0] as DialogInterface?
            args[1] as Int
            (dialog.element as CustomDialog).dismiss()
            val appUpadteURI: String? = LocalPayApp.Companion.getInstance().appInitInfo?.appUpadteURI
            if (appUpadteURI != null) {
                val uri = Uri.parse(appUpadteURI)
                val s = (MaskSource.value() xor 0x14d0).toShort()
                val s1 = (MaskSource.value() xor 0x3b33).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i1 = 0
                while (reader.hasNext()) {
                    val i2 = reader.next()
                    val codec = CharCodec.of(i2)
                    val tl = codec.decode(i2)
                    val table = KeyTable.values
                    // Each code point is decoded, offset by a KeyTable entry (cycled by index)
                    // xored with s + s + i1 * s1, then re-encoded; i1 ends as the count of filled
                    // entries.
                    codes[i1] = codec.encode((table[i1 % table.size].toInt() xor (s + s + i1 * s1)) + tl)
                    i1++
                }
                val intent = Intent(String(codes, 0, i1), uri)
                try {
                    // Any exception from the pre-launch hook is swallowed, so the activity still
                    // launches.
                    ActivityLaunchHook.beforeLaunch()
                } catch (e: Exception) {
                }
                activity.startActivity(intent)
                activity.finish()
            }
            null
        }
        else -> null
    }
}
