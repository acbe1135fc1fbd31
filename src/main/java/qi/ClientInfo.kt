package qi

import app.integrity.AppUtils

/**
 * FIDO 초기 정보 요청에 싣는 클라이언트 정보: 앱 버전
 */
object ClientInfo {

	fun currentValue(): String = AppUtils.getAppVersionName()
}
