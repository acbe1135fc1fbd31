package app.integrity

/**
 * 서버 주소와 실행 모드 설정.
 * 서버 주소는 시스템 속성 localpay.server 로 정하며, 없으면 이 기기의 로컬 서버를 가리킨다.
 */
object SettingsHolder {

    private const val DEFAULT_SERVER = "http://127.0.0.1:18080/"

    // 0: 운영, 1: 테스트, 2: 개발 (인트로 화면의 서버 전환 버튼)
    private var stateCode: Int = 0

    private var sessionReady: Boolean = false

    @JvmStatic
    fun setStateCode(code: Int) {
        stateCode = code
    }

    @JvmStatic
    fun getStateCode(): Int = stateCode

    @JvmStatic
    fun setSessionReady(ready: Boolean) {
        sessionReady = ready
    }

    @JvmStatic
    val INSTANCE: SettingsHolder
        get() = this

    @JvmStatic
    var strictMode: Boolean = false

    @JvmStatic
    var isVerboseMode: Boolean = false

    @JvmStatic
    val serverUrl: String
        get() = System.getProperty("localpay.server", DEFAULT_SERVER)!!

    val baseUrl: String
        @JvmName("baseUrlValue") get() = serverUrl

    @JvmStatic
    val defaultBaseUrl: String
        get() = serverUrl

    @JvmStatic
    val alternateBaseUrl: String
        get() = serverUrl

    @JvmStatic
    fun getBaseUrl(): String = serverUrl

    // 보안 점검은 어떤 설정으로도 건너뛰지 않는다.
    @JvmStatic
    fun isSecurityBypassed(): Boolean = false
}
