/*
 * Click listener that, when its dispatch case matches, clears the intro activity's
 * testButtonClicked flag, stores state code 1 in SettingsHolder and posts true to the intro view
 * model's securityPassed, marking the security step as passed.
 */
package app.integrity

import android.view.View

class TestServerClickListener(@JvmField val introScreen: IntroScreenObserver<*>) : View.OnClickListener {

    private fun dispatch(id: Int, vararg params: Any?): Any? {
        return when (id % (0xbba8b32 xor PseudoRandom.nextInt())) {
            3237 -> {
                params[0] as View?

                introScreen.introActivity.testButtonClicked = false
                // Stored before the post, so observers reacting to securityPassed already see the
                // new state code.
                SettingsHolder.setStateCode(1)
                introScreen.introActivity.ivm.securityPassed.postValue(true)
                null
            }
            else -> null
        }
    }

    operator fun invoke(id: Int, vararg params: Any?): Any? {
        return dispatch(id, *params)
    }

    override fun onClick(view: View) {
        dispatch(232116, view)
    }
}
