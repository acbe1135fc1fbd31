/*
 * Dialog click listener that, on a click, routes a fixed selector to a branch which starts the
 * payment client that PayClientProvider returns for the held activity.
 */
package app.integrity

import android.content.Context
import android.content.DialogInterface

class ConfirmClickListener(@JvmField val activity: AbstractWebActivity) : DialogInterface.OnClickListener {
    fun dispatch(selector: Int, vararg args: Any?): Any? = route(selector, *args)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        route(311522, dialog, which)
    }

    /**
     * The divisor is 0xbba8b32 xor PseudoRandom.nextInt(), fetched on each call, so the case
     * reached depends on that value; unmatched remainders return null.
     */
    private fun route(selector: Int, vararg args: Any?): Any? = when (selector % (0xbba8b32 xor PseudoRandom.nextInt())) {
        3236 -> {
            val dialog = args[0] as DialogInterface?
            val which = args[1] as Int
            PayClientProvider.getClient(activity as Context).start()
            null
        }
        else -> null
    }
}
