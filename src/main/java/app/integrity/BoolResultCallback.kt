/*
 * Adapts a WebView ValueCallback. onReceiveValue and handleResult both pass their argument into
 * dispatch, where the key modulo a runtime value from DispatchKey chooses the branch. One branch
 * casts the value to Boolean? and discards it; another hands it to handleResult.
 */
package app.integrity

import android.webkit.ValueCallback

class BoolResultCallback<T> internal constructor() : ValueCallback<Any?> {
    companion object {
        @JvmField
        val instance = BoolResultCallback<Any?>()
    }

    fun handleResult(data: Boolean?) {
        dispatch(93421, data)
    }

    override fun onReceiveValue(value: Any?) {
        dispatch(293048, value)
    }

    fun call(key: Int, vararg args: Any?): Any? = dispatch(key, *args)

    private fun dispatch(key: Int, vararg args: Any?): Any? = when (key % (0xbba8b32 xor DispatchKey.value())) {
        1 -> {
            val data: Boolean? = args[0] as Boolean?
            null
        }
        3446 -> {
            handleResult(args[0] as Boolean?)
            null
        }
        else -> null
    }
}
