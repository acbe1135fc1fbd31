package com.quarenex.localpayplatform.services

import android.content.Context
import android.os.Handler
import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl

/**
 * 백신 엔진 검사를 실행하고 결과를 NotifyHandler 에 보낸다. (2000: 위협 없음, 2001: 위협 발견)
 */
object CodeSnippet {
    private const val MSG_CLEAN = 2000
    private const val MSG_THREAT = 2001

    @JvmStatic
    fun runEngineSDK(context: Context, handler: Handler) {
        runEngineSDKWithoutUpdate(context, handler)
    }

    @JvmStatic
    fun runEngineSDKWithoutUpdate(context: Context, handler: Handler) {
        val result = V3MobilePlusCtl.getInstance(context).RmCtlV3MobilePlus(1, "")
        handler.sendEmptyMessage(if (result == 0) MSG_CLEAN else MSG_THREAT)
    }
}
