package app.integrity

import android.content.Context
import android.content.SharedPreferences

/**
 * 앱 설정 저장소 (SharedPreferences)
 */
class PreferenceStore(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    // 값을 암호화하여 저장한다.
    fun putEncrypted(key: String, value: String) {
        putString(key, AesCrypto.encryptText(value))
    }

    fun setCount(count: Int) {
        prefs.edit().putInt(KEY_COUNT, count).apply()
    }

    fun isShowSecurityDialog(): Boolean = prefs.getBoolean(KEY_SHOW_SECURITY_DIALOG, true)

    fun setShowSecurityDialog(show: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_SECURITY_DIALOG, show).apply()
    }

    fun isSecurityAgreed(): Boolean = prefs.getBoolean(KEY_SECURITY_AGREED, false)

    // 보안 안내 동의 (IntroStartAction: 동의함, 다시 보이지 않음; 앱이 업데이트되면 PkgStatusReceiver 가 다시 켠다)
    fun setVisible(agreed: Boolean) {
        prefs.edit().putBoolean(KEY_SECURITY_AGREED, agreed).apply()
    }

    fun setEnabled(show: Boolean) = setShowSecurityDialog(show)

    var isEnabled: Boolean
        get() = isShowSecurityDialog()
        @JvmName("putEnabled") set(value) = setShowSecurityDialog(value)

    // 업데이트된 앱이 기록하는 기기 모델 (PkgStatusReceiver)
    fun setToken(model: String) = putString(KEY_TOKEN, model)

    // 암호화된 사용자 아이디
    val key: String
        get() = getString(KEY_USER_ID)

    // 서버가 준 캐시 기준 날짜
    var email: String
        get() = getString(KEY_EMAIL)
        set(value) = putString(KEY_EMAIL, value)

    // 세션을 확인한 날짜 (SessionMonitor)
    val userName: String
        get() = getString(KEY_SESSION_DATE)

    fun setItem(date: String) = putString(KEY_SESSION_DATE, date)

    // 세션 방송을 받았을 때 남길 메시지 (SessionMonitor)
    val pendingMessage: String?
        get() = getString(KEY_PENDING_MESSAGE).ifEmpty { null }

    fun getBadgeSetting(): String = getString(KEY_BADGE_SETTING)

    // 푸시 서버가 준 이 기기의 푸시 아이디(PSID)
    fun setId(id: String) = putString(KEY_PUSH_ID, id)

    // 푸시 수신 동의 조회 결과 (PushAgreeInfoObserver)
    var pushName: String
        get() = getString(KEY_PUSH_NAME)
        set(value) = putString(KEY_PUSH_NAME, value)
    var pushResult: String
        get() = getString(KEY_PUSH_RESULT)
        set(value) = putString(KEY_PUSH_RESULT, value)
    var pushAuthCode: String
        get() = getString(KEY_PUSH_AUTH_CODE)
        set(value) = putString(KEY_PUSH_AUTH_CODE, value)

    fun getCity(): String = getString(KEY_CITY)

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    companion object {
        private const val PREFS_NAME = "localpay_prefs"
        private const val KEY_COUNT = "count"
        private const val KEY_SHOW_SECURITY_DIALOG = "show_security_dialog"
        private const val KEY_SECURITY_AGREED = "security_agreed"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_EMAIL = "email"
        private const val KEY_BADGE_SETTING = "badge_setting"
        private const val KEY_SESSION_DATE = "session_date"
        private const val KEY_PENDING_MESSAGE = "pending_message"
        private const val KEY_PUSH_ID = "push_id"
        private const val KEY_TOKEN = "token"
        private const val KEY_PUSH_NAME = "push_name"
        private const val KEY_PUSH_RESULT = "push_result"
        private const val KEY_PUSH_AUTH_CODE = "push_auth_code"
        private const val KEY_CITY = "city"

        // ContextSingletonHolder 가 만든 공유 인스턴스
        @JvmField
        var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore = ContextSingletonHolder.getInstance(context)

        @JvmStatic
        fun obtain(context: Context): PreferenceStore = getInstance(context)

        @JvmField
        val factory = ContextSingletonHolder
    }
}

typealias AppPreferences = PreferenceStore
