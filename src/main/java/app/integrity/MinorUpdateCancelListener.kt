package app.integrity

import android.content.DialogInterface
import com.quarenex.localpayplatform.activities.IntroActivity

/**
 * 선택 업데이트를 미루면 보안 안내 동의 단계로 넘어간다.
 */
class MinorUpdateCancelListener(private val activity: IntroActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.ivm.errorCode.postValue(StartupViewModel.pkgInfoAgreeCode())
    }
}
