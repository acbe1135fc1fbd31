/*
 * Resets the activity window's brightness to the system default when run, using the same id-based
 * dispatch as the other runnables.
 */
package app.integrity

class BrightnessResetRunnable(@JvmField val activity: AbstractWebActivity) : Runnable {
    // Runs the handler selected by id
    private fun dispatchRun(id: Int, vararg params: Any?): Any? {
        when (id % (0xbba8b32 xor SecurityConfig.selectManifestVariant())) {
            4002 -> {
                val params2 = activity.getWindow().getAttributes()
                // A negative screenBrightness makes the window follow the user's system setting,
                // and the attributes only take effect once they are set back on the window.
                params2.screenBrightness = -1.0f
                activity.getWindow().setAttributes(params2)
                return null
            }
        }
        return null
    }

    fun dispatch(id: Int, vararg params: Any?): Any? = dispatchRun(id, *params)

    override fun run() {
        dispatchRun(256236)
    }

}
