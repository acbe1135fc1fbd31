/*
 * Dialog button listener that clears the application's data through the intro activity held by the
 * outer listener, then dismisses the dialog it was given when created.
 */
package app.integrity

import android.content.DialogInterface

class ClearDataClickListener(
    @JvmField val introOuter: ConfirmDialogClickListener,
    @JvmField val dialog: CustomDialog
) : DialogInterface.OnClickListener {
    // Runs the handler selected by id
    private fun dispatchClick(id: Int, vararg params: Any?): Any? {
        when (id % (0xbba8b32 xor SecurityConfig.selectManifestVariant())) {
            3236 -> {
                // params carries onClick's arguments in order: the dialog interface first, then
                // the button index.
                val dialog1 = params[0] as DialogInterface?
                val which = params[1] as Int
                introOuter.host.introActivity.clearApplicationData()
                // The dialog dismissed here is the CustomDialog captured at construction, not the
                // DialogInterface passed to onClick.
                dialog.dismiss()
                return null
            }
        }
        return null
    }

    fun dispatch(id: Int, vararg params: Any?): Any? = dispatchClick(id, *params)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dispatchClick(446981, dialog, which)
    }

}
