/*
 * Exposes currentPhotoPath of a LocalPayWebActivity as a bound, mutable Kotlin property reference.
 * Reads and writes cast the constructor's receiver back to the activity, while name and
 * getSignature rebuild their strings from shifted code points on every call.
 */
package app.integrity

import com.quarenex.localpayplatform.activities.LocalPayWebActivity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * PhotoPathProperty
 *
 * Property reference to currentPhotoPath in LocalPayWebActivity.
 */
class PhotoPathProperty(
    activity: LocalPayWebActivity
) : MutablePropertyReference0(activity) {

    override fun get(): Any? {
        return (receiver as LocalPayWebActivity).currentPhotoPath
    }

    /**
     * Casts the value to String, so a null or non-String value throws rather than being stored.
     */
    override fun set(value: Any?) {
        (receiver as LocalPayWebActivity).currentPhotoPath = value as String
    }

    // Decoded at runtime
    override val name: String
        get() {
            val s = (KeySeed.value() xor 0xffffad30.toInt()).toShort()
            val s1 = (KeySeed.value() xor 0xffffda82.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val mapper = CodePointMapper.of(c)
                // Each code point's value is shifted back by s plus its index and forward by s1,
                // so equal characters at different positions come out differently.
                codes[count] = mapper.fromValue(mapper.toValue(c) - (s + count) + s1)
                count++
            }
            return String(codes, 0, count)
        }

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(LocalPayWebActivity::class.java)

    // Decoded at runtime
    override fun getSignature(): String {
        val s = (KeySeed.value() xor 0xffff9c5e.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val mapper = CodePointMapper.of(c)
            val value = mapper.toValue(c)
            val table = CipherTable.key
            // Adds to each value the table entry at count modulo the table size, XORed with twice
            // s plus the index.
            codes[count] = mapper.fromValue((table[count % table.size].toInt() xor (s + s + count)) + value)
            count++
        }
        return String(codes, 0, count)
    }

}
