/*
 * Dialog click handler that writes one decoded key/value pair into a JSONObject from the caller
 * and, if a callback is set, passes it the serialized object. onClick routes a fixed selector
 * through the dispatcher, which picks a branch from the remainder against a runtime divisor. The
 * dialog and button id are forwarded unused.
 */
package app.integrity

import android.content.DialogInterface
import com.quarenex.common.webkit.CallBackFunction
import org.json.JSONObject

class JsonResultClickListener(val json: JSONObject, val callback: CallBackFunction?) :
    DialogInterface.OnClickListener {

    // Each public entry passes a selector that is reduced by the runtime key to pick its branch.
    private fun handleClick(i: Int, vararg os: Any?): Any? {
        when (i % (0xbba8b32 xor PseudoRandom.nextInt())) {

            3236 -> {
                // Decodes the result key.
                val s: Short = (PseudoRandom.nextInt() xor 0xffffece0.toInt()).toShort()
                val keyCodes = IntArray("".length)
                val keyReader = CodePointReader("")
                var i1 = 0
                while (keyReader.hasNext()) {
                    val i2 = keyReader.next()
                    val shift = CharShift.of(i2)
                    // Each key code point gets 3 * s + i1 added. At index 2 that is 3 * s + 2.
                    keyCodes[i1] = shift.fromCode(s + s + s + i1 + shift.toCode(i2))
                    i1++
                }
                val key = String(keyCodes, 0, i1)
                // Decodes the result value.
                val s2: Short = (KeyMask.value() xor 0x6a).toShort()
                val s3: Short = (KeyMask.value() xor 0x6b49).toShort()
                val valueCodes = IntArray("".length)
                val valueReader = CodePointReader("")
                var i2 = 0
                while (valueReader.hasNext()) {
                    val i3 = valueReader.next()
                    val shift = CharShift.of(i3)
                    // The value offset is s3 - s2 - i2. At index 4 that is s3 - s2 - 4.
                    valueCodes[i2] = shift.fromCode(shift.toCode(i3) - (s2 + i2) + s3)
                    i2++
                }
                // The same caller-owned object receives the pair, so repeated clicks overwrite
                // that key.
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
        handleClick(451652, dialog, id)
    }
}
