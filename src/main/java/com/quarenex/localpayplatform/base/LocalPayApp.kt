package com.quarenex.localpayplatform.base

import android.app.Application
import android.content.Context
import com.quarenex.localpayplatform.net.data.AppInfoData

// 앱 전역 상태: 앱 초기화 정보와 외부 호출 종류
class LocalPayApp : Application() {

	private var initInfo: AppInfoData? = null

	// 서버의 앱 초기화 응답 (업데이트 안내 등)
	val appInitInfo: AppInfoData?
		get() = initInfo

	// 외부(푸시 팝업 등)에서 앱을 연 경우의 호출 종류
	var externalCall_type: Int = 0

	// 백신 엔진 SDK 와 그 해제 중 여부 (EngineTaskObserver 가 해제를 마치면 비운다)
	@JvmField
	var mSDKManager: Any? = null

	@JvmField
	var onUnloadEngineSDK: Boolean = false

	fun setAppInitInfo(info: AppInfoData?) {
		initInfo = info
	}

	override fun onCreate() {
		super.onCreate()
		mInstance = this
	}

	companion object {
		@JvmField
		var mInstance: LocalPayApp? = null

		@JvmStatic
		fun getInstance(): LocalPayApp = mInstance!!

		@JvmStatic
		fun appContext(): Context = getInstance().applicationContext
	}
}
