/*
 * Closes the given CustomDialog on any button press, whichever button was pressed, and then passes
 * the fixed message to the callback when one is set.
 */
package app.integrity

import android.content.DialogInterface
import com.quarenex.common.webkit.CallBackFunction

/**
 * 버튼 클릭 시 팝업 닫고 콜백 전달
 */
class DismissDialogClickListener(
    @JvmField val dialog: CustomDialog,
    @JvmField val callback: CallBackFunction?,
    @JvmField val message: String
) : DialogInterface.OnClickListener {
    
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialog.dismiss()
        callback?.onCallBack(message)
    }
}
