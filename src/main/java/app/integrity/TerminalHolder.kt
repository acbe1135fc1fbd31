package app.integrity

/**
 * 테스트 서버 버튼이 정하는 앱 실행 모드
 */
object TerminalHolder {
    private var appMode: Int = 0
    private var initDone: Boolean = false

    @JvmStatic
    fun setAppMode(mode: Int) {
        appMode = mode
    }

    @JvmStatic
    fun setInitDone(done: Boolean) {
        initDone = done
    }
}
