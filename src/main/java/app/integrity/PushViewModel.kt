package app.integrity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import m.client.push.library.PushManager
import m.client.push.library.utils.PushUtils
import org.json.JSONObject

/**
 * The push requests' shared state (ManagerProvider keeps one): the result each observer takes its request from,
 * the loading, completion and error answers it posts, and this device's push identity.
 */
class PushViewModel(private val context: Context, marker: Any?) : ViewModel() {

	private val resultLiveData = MutableLiveData<JSONObject>()
	private val loadingLiveData = MutableLiveData<Boolean>()
	private val completeLiveData = MutableLiveData<Boolean>()
	val errorLiveData = MutableLiveData<String>()
	var pendingPayload: String = ""
	private var errorMessage: String = ""
	private var deviceId: String = PushUtils.getDeviceId(context)

	fun getContext(): Context = context

	fun getErrorTag(): String = TAG

	fun getResultLiveData(): MutableLiveData<JSONObject> = resultLiveData

	fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

	fun getCompleteLiveData(): MutableLiveData<Boolean> = completeLiveData

	@JvmName("errorLiveData")
	fun getErrorLiveData(): MutableLiveData<String> = errorLiveData

	fun setErrorMessage(message: String) {
		errorMessage = message
	}

	fun getErrorDetail(): String = errorMessage

	// 푸시 서버가 준 이 기기의 푸시 아이디(PSID)
	fun getPushToken(): String = PushManager.getInstance().getPushPsid(context)

	fun getAppId(): String = PushUtils.getAppId(context)

	fun getDeviceId(): String = deviceId

	companion object {
		private const val TAG = "PushViewModel"
		private var instance: PushViewModel? = null

		@JvmStatic fun getInstance(): PushViewModel? = instance

		@JvmStatic fun setTokenVisibility(viewModel: PushViewModel) {
			instance = viewModel
		}

		@JvmStatic fun getContext(viewModel: PushViewModel): Context = viewModel.context

		@JvmStatic fun refreshDeviceId(viewModel: PushViewModel) {
			viewModel.deviceId = PushUtils.getDeviceId(viewModel.context)
		}
	}
}
