package app.integrity

import android.webkit.CookieManager

/**
 * 웹 화면으로 넘어가기 전에 쌓인 쿠키를 저장소에 기록한다.
 */
object PayloadLoader {
    @JvmStatic
    fun refreshEntries() {
        CookieManager.getInstance().flush()
    }
}
