/*
 * A click listener for a PermissionDialog: when its slot resolves to the 3237 branch, it forwards
 * the click to the holder's listener and ignores the clicked view.
 */
package app.integrity

import android.view.View

class DialogPositiveClickListener internal constructor(private val holder: PermissionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dispatch(138696, v)
    }

    private fun handleClick(slot: Int, vararg values: Any?): Any? {
        return when (slot % (DISPATCH_MASK xor DispatchSeed.value())) {
            3237 -> {
                // The listener receives the PermissionDialog as the dialog argument and 0 as the
                // button index.
                holder.listener.onClick(holder, 0)
                null
            }
            else -> null
        }
    }

    fun dispatch(slot: Int, vararg values: Any?): Any? =
        handleClick(slot, *values)

    private companion object {
        const val DISPATCH_MASK: Int = 0xbba8b32
    }
}
