/*
 * Dialog button listener that calls its ExitHandler's onExit through a keyed dispatch, and only
 * when the reduced click id lands on the matching case.
 */
package app.integrity

import android.content.DialogInterface

class ExitConfirmClickListener(@JvmField val exitCallback: ExitHandler) : DialogInterface.OnClickListener {

    private fun dispatch(id: Int, vararg params: Any?): Any? {
        // The divisor mixes a constant with PseudoRandom.nextInt(), so the case taken depends on
        // that call at click time; any other remainder does nothing.
        return when (id % (0xbba8b32 xor PseudoRandom.nextInt())) {
            3236 -> {
                params[0] as DialogInterface?
                params[1] as Int
                exitCallback.onExit()
                null
            }
            else -> null
        }
    }

    operator fun invoke(id: Int, vararg params: Any?): Any? {
        return dispatch(id, *params)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        dispatch(465665, dialog, which)
    }
}
