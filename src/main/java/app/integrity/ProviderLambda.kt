/*
 * Wraps a BaseActivity in a zero-argument function that returns that same instance on every call.
 */
package app.integrity

import kotlin.jvm.internal.Lambda

class ProviderLambda internal constructor(source: BaseActivity) : Lambda<BaseActivity>(0), Function0<BaseActivity> {
    val source: BaseActivity = source

    override fun invoke(): BaseActivity {
        return this.source
    }
}
