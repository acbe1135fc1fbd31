/*
 * Closes the CustomDialog given at construction whenever a dialog button is clicked.
 */
package app.integrity

import android.content.DialogInterface

/**
 * 다이얼로그 버튼 클릭 닫기 리스너
 */
class DismissClickListener(@JvmField val dialog: CustomDialog) : DialogInterface.OnClickListener {
    // Runs the handler selected by id
    private fun handle(i: Int, vararg p: Any?): Any? {
        when (i % 4671) {
            3236 -> {
                val dialog = p[0] as DialogInterface?
                val witch = p[1] as Int
                // This closes the constructor's dialog, not the callback argument; the local
                // shadows the name, so this. is needed.
                this.dialog.dismiss()
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg p: Any?): Any? = handle(i, *p)

    override fun onClick(dialog: DialogInterface?, witch: Int) {
        // 241457 % 4671 is 3236, which selects the dismiss branch.
        handle(241457, dialog, witch)
    }
}
