/*
 * Handles a view click by dismissing the given CustomDialog and then passing the dialog, with
 * which 0, to its left listener if one is set.
 */
package app.integrity

import android.content.DialogInterface
import android.view.View

class DialogLeftClickListener(val dialog: CustomDialog) : View.OnClickListener {
    private fun handle(i: Int, vararg p: Any?): Any? {
        when (i % 4671) {
            3237 -> {
                val view = p[0] as View?
                dialog.dismiss()
                CustomDialog.getLeftListener(dialog)?.onClick(
                    dialog as DialogInterface,
                    0
                )
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg p: Any?): Any? = handle(i, *p)

    override fun onClick(view: View?) {
        // 73302 % 4671 is 3237, which selects the dismiss-then-notify branch.
        handle(73302, view)
    }
}
