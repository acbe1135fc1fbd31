/*
 * A click listener for a ConfirmDialogFragment: in its 3237 branch it runs the fragment's btnClick
 * function and then dismisses the fragment's dialog.
 */
package app.integrity

import android.view.View

class InvokeDismissClickListener(private val dialogHolder: ConfirmDialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dispatch(148038, v)
    }

    private fun handleClick(slot: Int, vararg values: Any?): Any? {
        return when (slot % (DISPATCH_MASK xor DispatchSeed.value())) {
            3237 -> {
                dialogHolder.btnClick.invoke()
                // btnClick runs first. If the fragment has no dialog at that point, the ?. call
                // skips the dismissal without error.
                dialogHolder.dialog?.dismiss()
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
