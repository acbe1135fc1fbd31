/*
 * Calls ExitHandler.onExit when its dialog button is pressed, passing the click through dispatch
 * with its own key. The matching branch casts the second argument to Int, so anything else passed
 * via call throws.
 */
package app.integrity

import android.content.DialogInterface

class ExitConfirmListener(handler: ExitHandler) : DialogInterface.OnClickListener {

    private fun dispatch(key: Int, vararg args: Any?): Any? = when (key % (0xbba8b32 xor DispatchKey.value())) {
        3236 -> {
            val dialogInterface = args[0] as DialogInterface?
            args[1] as Int
            exitHandler.onExit()
            null
        }
        else -> null
    }

    fun call(key: Int, vararg args: Any?): Any? = dispatch(key, *args)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dispatch(330206, dialog, which)
    }

    @JvmField
    val exitHandler: ExitHandler = handler
}
