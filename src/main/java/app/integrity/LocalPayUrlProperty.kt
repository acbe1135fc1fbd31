/*
 * A reflective mutable property reference bound to one LocalPayWebActivity instance. It reads and
 * writes that activity's mUrl through the receiver given to the constructor.
 */
package app.integrity

import com.quarenex.localpayplatform.activities.LocalPayWebActivity

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class LocalPayUrlProperty(activity: LocalPayWebActivity) : MutablePropertyReference0(activity) {

    override fun getOwner(): KDeclarationContainer {
        return LocalPayWebActivity::class
    }

    override val name: String
        get() = ""

    override fun getSignature() = ""

    override fun get(): Any? {
        return (this.receiver as LocalPayWebActivity).mUrl
    }

    /**
     * The cast to String throws on null or on a non-string value, so such a value is never stored.
     */
    override fun set(value: Any?) {
        (receiver as LocalPayWebActivity).mUrl = value as String
    }
}
