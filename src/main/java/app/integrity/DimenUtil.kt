package app.integrity

import android.content.Context

object DimenUtil {

    // Entry points pass a code that is reduced by a modulus obtained at runtime.
    private fun compute(code: Int, vararg args: Any?): Any? {
        when (code % (0xbba8b32 xor PseudoRandom.nextInt())) {
            1 -> { // dpToPx
                val dp = args[0] as Float
                val context = args[1] as Context
                val resources = context.getResources()
                return dp * (resources.getDisplayMetrics().densityDpi.toFloat() / 160)
            }
        }
        return null
    }

    operator fun invoke(code: Int, vararg args: Any?): Any? = compute(code, *args)

    fun dpToPx(dp: Float, context: Context): Float {
        return compute(252235, dp, context) as Float
    }
}
