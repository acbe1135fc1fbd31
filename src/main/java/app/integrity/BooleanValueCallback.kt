/*
 * A WebView Boolean callback whose two entry points each pass a fixed slot number to one
 * dispatcher. The remainder of the slot over the mask XORed with DispatchSeed picks the branch,
 * and other remainders do nothing.
 */
package app.integrity

import android.webkit.ValueCallback

object BooleanValueCallback : ValueCallback<Boolean> {
    fun publish(value: Boolean?) {
        dispatch(172828, value)
    }

    override fun onReceiveValue(value: Boolean?) {
        dispatch(185615, value)
    }

    private fun handleValue(slot: Int, vararg values: Any?): Any? {
        // The divisor depends on DispatchSeed at run time, so the branch a slot reaches cannot be
        // read from these constants alone.
        return when (slot % (DISPATCH_MASK xor DispatchSeed.value())) {
            3446 -> {
                publish(values[0] as Boolean?)
                null
            }
            1 -> {
                // Only the argument type is checked; the value is not used.
                values[0] as Boolean?
                null
            }
            else -> null
        }
    }

    fun dispatch(slot: Int, vararg values: Any?): Any? =
        handleValue(slot, *values)

    private const val DISPATCH_MASK: Int = 0xbba8b32
}
