/*
 * Marks the intro activity's test button as clicked, then calls setPermission with 0.
 */
package app.integrity

import android.view.View

class TestButtonClickListener(private val presenter: IntroScreenObserver<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        presenter.introActivity.testButtonClicked = true
        presenter.introActivity.setPermission(0)
    }
}
