package qi

import android.content.Context
import android.provider.Settings

/**
 * FIDO 초기 정보 요청에 싣는 기기 값: 기기의 ANDROID_ID
 */
object DeviceUtils {

	fun getDeviceValue(context: Context): String =
		Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
