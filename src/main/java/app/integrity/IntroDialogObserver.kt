/*
 * Observes a LiveData value and shows a confirmation dialog whose positive button label is that
 * value. onChanged and showMessage both send a selector to one dispatcher. The dispatcher picks a
 * branch from the selector's remainder against a divisor derived at runtime. One branch re-enters
 * through showMessage with another selector; the other builds and configures the dialog.
 */
package app.integrity

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.activities.IntroActivity

class IntroDialogObserver<T : Any?>(val activity: IntroActivity) : Observer<T?> {

    // Each public entry passes a selector that is reduced by the runtime key to pick its branch.
    private fun handleDialog(i: Int, vararg os: Any?): Any? {
        // The divisor mixes in PseudoRandom.nextInt(), so the case a given selector reaches is
        // known only at runtime.
        when (i % (0xbba8b32 xor PseudoRandom.nextInt())) {

            3224 -> showMessage(os[0] as String?)

            1 -> {
                val positiveButton: String? = os[0] as String?
                if (positiveButton == null || positiveButton.isBlank()) return null
                val gx: CustomDialog = CustomDialog(activity)
                val title: String = activity.getString(com.quarenex.localpayplatform.R.string.confirm)
                val listener: DialogInterface.OnClickListener = DismissClickListener(gx)
                // Decodes the dialog text.
                val s4: Short = (KeySeed.value() xor 0x648d).toShort()
                val s5: Short = (KeySeed.value() xor 0x40c6).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var i2 = 0
                while (reader.hasNext()) {
                    val i3 = reader.next()
                    val shift = CharShift.of(i3)
                    val code = shift.toCode(i3)
                    val table = KeyTable.values
                    // Each output code point is the input's code plus the table entry at i2 %
                    // table.size xored with s4 + s4 + i2 * s5. At index 2 that is table[2 % size]
                    // xor (2 * s4 + 2 * s5).
                    codes[i2] = shift.fromCode((table[i2 % table.size].toInt() xor (s4 + s4 + i2 * s5)) + code)
                    i2++
                }
                CustomDialog.configureDialog(
                    gx, String(codes, 0, i2), "", positiveButton, title, listener, "", null, false
                )
            }

            else -> {
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg os: Any?): Any? = handleDialog(i, *os)

    fun showMessage(positiveButton: String?) {
        handleDialog(434404, positiveButton)
    }

    override fun onChanged(t: T?) {
        handleDialog(26579, t)
    }
}
