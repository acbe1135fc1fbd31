/*
 * Observes the view model's result LiveData for a single emission. On the first change it removes
 * itself, so later emissions start no further fetch. For a non-null JSONObject it posts loading as
 * true and runs a PushFetchTask on the IO dispatcher within viewModelScope.
 */
package app.integrity

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class PushResponseObserver internal constructor(val viewModel: PushViewModel) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        handleResult(result as JSONObject?)
    }

    fun handleResult(orgResult: JSONObject?) {
        viewModel.getResultLiveData().removeObserver(this)
        if (orgResult != null) {
            viewModel.getLoadingLiveData().postValue(true)

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                PushFetchTask(this@PushResponseObserver, orgResult).fetch()
            }
        }
    }
}
