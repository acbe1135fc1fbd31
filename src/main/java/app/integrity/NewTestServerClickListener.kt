/*
 * On click, clears the test-button flag, sets app mode 1, marks init done and posts securityPassed
 * true.
 */
package app.integrity

import android.view.View

class NewTestServerClickListener(private val holder: IntroScreenObserver<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.introActivity.testButtonClicked = false
        TerminalHolder.setAppMode(1)
        TerminalHolder.setInitDone(true)
        holder.introActivity.ivm.securityPassed.postValue(true)
    }
}
