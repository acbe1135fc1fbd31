package qi

import android.content.pm.ApplicationInfo
import app.integrity.SettingsHolder
import com.quarenex.localpayplatform.base.LocalPayApp

/**
 * FIDO 요청의 서버 설정: 앱 서버 주소(SettingsHolder), 서버 상태(0 운영, 1 테스트, 2 개발), 디버그 빌드 여부
 */
object ServerConfig {

	val isDebug: Boolean
		get() = LocalPayApp.appContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

	val stateCode: Int
		get() = SettingsHolder.getStateCode()

	val baseUrl: String
		get() = SettingsHolder.getBaseUrl()
}
