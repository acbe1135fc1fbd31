package app.integrity

import android.location.Location

/**
 * 앱 종료와 위치 갱신을 받는 쪽 (종료 팝업의 버튼, 위치 갱신 콜백이 부른다)
 */
interface ExitHandler {
    fun onExit()

    fun onLocationChanged(location: Location?)
}
