/*
 * Click handler that clears the intro screen's test flag, sets the settings state code to 0 and
 * posts true to securityPassed.
 */
package app.integrity

import android.view.View

class RunServerClickListener(holder: IntroScreenObserver<*>) : View.OnClickListener {
    val holder: IntroScreenObserver<*> = holder

    override fun onClick(v: View?) {
        holder.introActivity.testButtonClicked = false
        SettingsHolder.setStateCode(0)
        this.holder.introActivity.ivm.securityPassed.postValue(true)
    }
}
