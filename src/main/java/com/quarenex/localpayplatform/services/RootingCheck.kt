package com.quarenex.localpayplatform.services

import android.os.Build
import java.io.File

/**
 * 루팅 흔적 점검: su 실행 파일과 테스트 키로 서명된 빌드
 */
object RootingCheck {
    private val SU_PATHS = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    )

    @JvmStatic
    fun isSuFileDetected(): Boolean = SU_PATHS.any { File(it).exists() }

    @JvmStatic
    fun isKernelDetected(): Boolean = Build.TAGS?.contains("test-keys") == true
}
