package app.integrity

import android.view.View
import com.quarenex.localpayplatform.activities.IntroActivity

/**
 * 인트로 화면 버튼 클릭시 리스너 동작
 */
internal class IntroClickListener(
    private val owner: IntroScreenObserver<*>
) : View.OnClickListener {
    /**
     * On click, clears the intro test flag, sets state code 2 and posts a passed security result.
     */
    override fun onClick(view: View) {
        owner.introActivity.testButtonClicked = false
        SettingsHolder.setStateCode(2)
        // postValue hands the value to the main thread, so observers see it later.
        owner.introActivity.ivm.securityPassed.postValue(true)
    }
}
