/*
 * Dismisses the dialog and finishes the holder's activity when a dialog button is clicked; onClick
 * forwards to handleClick with a fixed code, and the code reduced modulo a value recomputed from
 * PseudoRandom on each call selects the branch.
 */
package app.integrity

import android.content.DialogInterface

class FinishClickListener(
    @JvmField val holder: PushPopupRunnable,
    @JvmField val dialog: CustomDialog
) : DialogInterface.OnClickListener {

    // Entry points pass a code that is reduced by a modulus obtained at runtime.
    private fun handleClick(code: Int, vararg args: Any?): Any? {
        when (code % (0xbba8b32 xor PseudoRandom.nextInt())) {
            3236 -> { // onClick
                val dialogInterface = args[0] as DialogInterface?
                val which = args[1] as Int
                dialog.dismiss()
                holder.activity.finish()
            }
        }
        return null
    }

    operator fun invoke(code: Int, vararg args: Any?): Any? = handleClick(code, *args)

    override fun onClick(di: DialogInterface?, i: Int) {
        handleClick(456323, di, i)
    }
}
