/*
 * Logs at verbose level when observed data changes. The message is a decoded prefix followed by
 * whether the view model's result LiveData has observers, under the view model's error tag.
 */
package app.integrity

import androidx.lifecycle.Observer
import org.json.JSONObject

class ObserverStateLogger<T>(private val owner: PushAgreeInfoObserver) : Observer<T> {
    /**
     * A non-null value that is not a JSONObject makes this cast throw ClassCastException.
     */
    override fun onChanged(o: T?) {
        updateData(o as JSONObject?)
    }

    fun updateData(json: JSONObject?) {
        val tag = owner.viewModel.getErrorTag()
        val prefixKey = shortKey(MaskSeed.value(), 0xffff86b1.toInt())
        TaggedLogger.logVerbose(
            tag,
            StringBuilder()
                .append(decodeString("") { i, code -> prefixKey + prefixKey + prefixKey + i + code })
                .append(owner.viewModel.getResultLiveData().hasObservers())
                .toString()
        )
    }
}
