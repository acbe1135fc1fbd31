/*
 * Supplies a stored BaseActivity, which may be null, as a zero-argument function. invoke and
 * getValue both go through dispatch: one branch returns the field directly and another calls
 * getValue, and any other key yields null.
 */
package app.integrity

class ValueProviderLambda internal constructor(activity: BaseActivity?) : Function0<BaseActivity?> {
    override fun invoke(): BaseActivity? = dispatch(353078) as BaseActivity?

    @JvmField
    val value: BaseActivity? = activity

    fun getValue(): BaseActivity? = dispatch(88750) as BaseActivity?

    fun call(key: Int, vararg args: Any?): Any? = dispatch(key, *args)

    private fun dispatch(key: Int, vararg args: Any?): Any? = when (key % (0xbba8b32 xor DispatchKey.value())) {
        1 -> value
        2753 -> getValue()
        else -> null
    }
}
