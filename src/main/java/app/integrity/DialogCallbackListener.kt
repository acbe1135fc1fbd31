/*
 * Handles a dialog click by adding one decoded key and value to the shared params object, which it
 * modifies in place, then passing its JSON text to the callback when one is set.
 */
package app.integrity

import android.content.DialogInterface
import com.quarenex.common.webkit.CallBackFunction
import org.json.JSONObject

class DialogCallbackListener(
    private val params: JSONObject,
    private val callback: CallBackFunction?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val nameKey = shortKey(BaseSeed.value(), 0x7a1c)
        val name = decodeString("") { i, code -> (tableKey(i) xor (nameKey + nameKey + i)) + code }
        val valueKey = shortKey(BaseSeed.value(), 0x63be)
        params.put(name, decodeString("") { i, code -> (valueKey xor i) + code })
        callback?.onCallBack(params.toString())
    }
}
