/*
 * Dialog click handler that adds one decoded key/value pair to a JSONObject from the caller and
 * passes the serialized object to an optional callback. onClick sends a fixed selector to the
 * dispatcher, which picks its branch from the remainder against a runtime divisor. The dialog and
 * button id are forwarded, but no branch reads them.
 */
package app.integrity

import android.content.DialogInterface
import com.quarenex.common.webkit.CallBackFunction
import org.json.JSONObject

class JsonCallbackClickListener(val json: JSONObject, val callback: CallBackFunction?) :
    DialogInterface.OnClickListener {

    // Each public entry passes a selector that is reduced by the runtime key to pick its branch.
    private fun handleClick(i: Int, vararg os: Any?): Any? {
        when (i % (0xbba8b32 xor PseudoRandom.nextInt())) {
            3236 -> {
                // Decodes the result key.
                val s: Short = (KeySeed.value() xor 0x6cfb).toShort()
                val s1: Short = (KeySeed.value() xor 0x49a3).toShort()
                val keyCodes = IntArray("".length)
                val keyReader = CodePointReader("")
                var i1 = 0
                while (keyReader.hasNext()) {
                    val i2 = keyReader.next()
                    val shift = CharShift.of(i2)
                    // Each key code point is shifted by (i1 * s1) xor s before CharShift maps it
                    // back. The Short operands are widened to Int, so this arithmetic is not done
                    // in 16 bits.
                    keyCodes[i1] = shift.fromCode((i1 * s1 xor s.toInt()) + shift.toCode(i2))
                    i1++
                }
                val key = String(keyCodes, 0, i1)
                // Decodes the result value.
                val s3: Short = (KeySalt.value() xor 0x71ca).toShort()
                val valueCodes = IntArray(".+7+,2".length)
                val valueReader = CodePointReader(".+7+,2")
                var i2 = 0
                while (valueReader.hasNext()) {
                    val i3 = valueReader.next()
                    val shift = CharShift.of(i3)
                    // Each value code point gets 2 * s3 plus its index added.
                    valueCodes[i2] = shift.fromCode(s3 + s3 + i2 + shift.toCode(i3))
                    i2++
                }
                // The JSONObject is the caller's own instance, so the added pair stays in it, and
                // a repeated click overwrites the same key.
                json.put(key, String(valueCodes, 0, i2))
                callback?.onCallBack(json.toString())
            }

            else -> {
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg os: Any?): Any? = handleClick(i, *os)

    override fun onClick(dialog: DialogInterface?, id: Int) {
        handleClick(148037, dialog, id)
    }
}
