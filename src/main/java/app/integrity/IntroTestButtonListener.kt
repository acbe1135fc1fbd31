/*
 * Click listener for the intro screen's test button: it stores a state code and a ready flag in
 * SettingsHolder, then signals the intro view model that the security check passed.
 */
package app.integrity

import android.view.View

class IntroTestButtonListener(@JvmField val host: IntroScreenObserver<*>) : View.OnClickListener {
    // Runs the handler selected by id
    private fun dispatchClick(id: Int, vararg params: Any?): Any? {
        when (id % (0xbba8b32 xor SecurityConfig.selectManifestVariant())) {
            3237 -> {
                val v = params[0] as View?
                host.introActivity.testButtonClicked = false
                // State code 2 and the session-ready flag are stored before securityPassed is
                // posted, and postValue delivers later on the main thread, so observers reacting
                // to it read the updated settings.
                SettingsHolder.setStateCode(2)
                SettingsHolder.setSessionReady(true)
                host.introActivity.ivm.securityPassed.postValue(true)
                return null
            }
        }
        return null
    }

    fun dispatch(id: Int, vararg params: Any?): Any? = dispatchClick(id, *params)

    override fun onClick(v: View?) {
        dispatchClick(418956, v)
    }

}
