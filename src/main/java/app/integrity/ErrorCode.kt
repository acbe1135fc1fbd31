package app.integrity

/**
 * 보안 점검이 앱을 종료시키는 사유 코드
 */
object ErrorCode {
    // 루팅된 기기
    const val ERROR_1001 = "1001"
    // 디버거가 붙은 실행
    const val ERROR_1002 = "1002"
}

/**
 * 보안 점검에 실패하여 앱을 종료해야 함을 알리는 예외. message 는 ErrorCode 값이다.
 */
class AppExitException(code: String) : Exception(code)
