package app.integrity

import android.content.DialogInterface

/**
 * Listener that does nothing when dialog button is clicked.
 *
 * Singleton object.
 */
object NoopClickListener : DialogInterface.OnClickListener {
    private fun handle(i: Int, vararg p: Any?): Any? {
        when (i % 4671) {
            3236 -> {
                val dialog = p[0] as DialogInterface?
                val witch = p[1] as Int
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg p: Any?): Any? = handle(i, *p)

    override fun onClick(dialog: DialogInterface?, witch: Int) {
        /**empty**/
    }
}
