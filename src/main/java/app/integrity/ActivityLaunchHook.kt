package app.integrity

/**
 * 다른 화면이나 앱을 열기 직전에 웹 쿠키를 저장한다.
 */
object ActivityLaunchHook {
    @JvmStatic
    fun beforeLaunch() {
        PayloadLoader.refreshEntries()
    }
}
