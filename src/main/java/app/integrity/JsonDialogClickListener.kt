/*
 * Dialog button listener that builds a key and a value with the same per-code-point CharCipher
 * shifting used by AppConfig. It puts that pair into the JSONObject it holds and sends the whole
 * object as a JSON string to the optional callback.
 */
package app.integrity

import android.content.DialogInterface
import com.quarenex.common.webkit.CallBackFunction
import org.json.JSONObject

/**
 * 팝업 버튼 클릭 시 JSON에 값을 넣고 콜백으로 전달하는 리스너
 */
class JsonDialogClickListener(
    @JvmField val params: JSONObject,
    @JvmField val callback: CallBackFunction?
) : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The key and value are rebuilt on every click and never cached.
        val s = (ObfuscationSlots.getSeedHash() xor 0x50c5).toShort().toInt()
        val key = buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                appendCodePoint(k.encode(k.decode(ch.code) - (s + s + s + idx)))
                idx++
            }
        }
        val s2 = (RuntimeEntropy.cachedSeed() xor 0x13ba).toShort().toInt()
        val s3 = (RuntimeEntropy.cachedSeed() xor 0x3c4e).toShort().toInt()
        val value = buildString {
            var idx = 0
            for (ch in "") {
                val k = CharCipher.forCode(ch.code)
                appendCodePoint(k.encode(k.decode(ch.code) - (s2 + idx) - s3))
                idx++
            }
        }
        // put replaces any existing entry under the same key and changes the params object this
        // listener holds, so later clicks send that same object again.
        params.put(key, value)
        // Serialization happens after the put, so the callback receives the new pair.
        callback?.onCallBack(params.toString())
    }
}
