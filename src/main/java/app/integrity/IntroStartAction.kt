/*
 * Function object that, when invoked, sets one preference flag visible and another disabled, and
 * then tells the intro activity to start the application.
 */
package app.integrity

import com.quarenex.localpayplatform.activities.IntroActivity

class IntroStartAction(@JvmField val prefs: PreferenceStore, @JvmField val activity: IntroActivity) : () -> Unit {

    override fun invoke() = launchApp()

    fun launchApp() {
        prefs.setVisible(true)
        prefs.setEnabled(false)
        activity.startApplication()
    }
}
