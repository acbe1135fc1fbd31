/*
 * Exposes native app actions to the bridged web page. On construction it registers a list of shpa_
 * functions under their own Kotlin names. Each registered function passes the page's data string
 * and callback unchanged to the object returned by LocalPayWebViewManager.getInstance(). Any
 * result therefore reaches the page only through that callback. Separately, the companion object
 * builds the RESULT string once, when the class is initialized, by shifting each character of a
 * stored literal with a key and a step taken from PseudoRandom.
 */
package com.quarenex.common.webkit.bridge

import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.common.webkit.LocalPayWebViewManager
import app.integrity.CharCipher
import app.integrity.CharCursor
import app.integrity.PseudoRandom

/**
 * 로컬페이 브릿지 헬퍼
 */

class LocalPayBridgeHelper(webView: BridgeWebView) : BridgeHelper(webView) {

    /**
     * This runs after BridgeHelper's constructor has finished, so registration works on the
     * already constructed base part holding the webView.
     */
    init {
        init()
    }

    /**
     * Because this is public, calling it again after construction repeats the whole registration
     * pass with the same names.
     */
    fun init() {
        WebToAppRegistHandler()
    }

    // 페이지가 부르는 이름마다 같은 이름의 shpa_ 메소드를 브릿지 핸들러로 등록한다.
    fun WebToAppRegistHandler() {
        // it.name is the declared Kotlin name of each referenced function, so renaming a shpa_
        // method also changes the name the page must call. A method left out of this list cannot
        // be reached from the page even though it is declared below. Private members can be listed
        // here because the references are created inside the class.
        listOf(
            ::shpa_webviewCloseWithAppUrl,
            ::shpa_webviewCloseWithRefresh,
            ::shpa_clearCache,
            ::shpa_webviewRefresh,
            ::shpa_showToast,
            ::shpa_showPopup,
            ::shpa_webviewClose,
            ::shpa_startIndicator,
            ::shpa_stopIndicator,
            ::shpa_openBrowser,
            ::shpa_extraBrowser,
            ::shpa_exitApp,
            ::shpa_closeKbd,
            ::shpa_setPreBrightness,
            ::shpa_setMaxBrightness,
            ::shpa_isSupportDevice,
            ::shpa_connectToExApp,
            ::shpa_isTouchIDRegisterDevice,
            ::shpa_isUserRegisterTouchID,
            ::shpa_registTouchID,
            ::shpa_reqFidoRegister,
            ::shpa_reqFidoUnRegister,
            ::shpa_reqFidoAuth,
            ::shpa_sendSMS,
            ::shpa_appVersion,
            ::shpa_getAppInfo,
            ::shpa_checkDeviceSecure,
            ::shpa_extendGetPaceCapture,
            ::shpa_extendReqCon,
            ::shpa_extendReqLoc,
            ::shpa_extendPayment,
            ::shpa_getPhoneNmList,
            ::shpa_setEventRestAgree,
            ::shpa_captureImage,
            ::shpa_getDeviceInfo,
            ::shpa_getAppHmac,
            ::shpa_localpayPayment,
            ::shpa_goPushList,
            ::shpa_registerPushAgree,
            ::shpa_getPushAgreeInfo,
            ::shpa_getPushList,
            ::shpa_getPushDetailMsg,
            ::shpa_gallery,
            ::shpa_getQrImage,
            ::shpa_getNewPushCount,
            ::shpa_setLoginTime,
            ::shpa_getPreferences,
            ::shpa_setPreferences,
            ::shpa_setAuthKey,
            ::shpa_getAuthKey,
            ::shpa_setCPMvisible
        ).forEach { registerHandler(it.name, it) }
    }

    //웹뷰 종료 후, 특정 URL 호출
    fun shpa_webviewCloseWithAppUrl(
        data: String,
        function: CallBackFunction
    ) {
        // This one is public and forwards to the manager's shpa_webviewCloseWithUrl, whose name
        // differs from this one. The page still calls it as shpa_webviewCloseWithAppUrl, because
        // registration uses this method's own name.
        LocalPayWebViewManager.getInstance().shpa_webviewCloseWithUrl(data, function)
    }

    //웹뷰 종료 후, 새로고침
    fun shpa_webviewCloseWithRefresh(
        data: String,
        function: CallBackFunction
    ) {
        // It is public like the previous handler and does not look at data, so any parsing of the
        // payload happens in the manager.
        LocalPayWebViewManager.getInstance().shpa_webviewCloseWithRefresh(data, function)
    }

    /*--------------------기본 메소드------------------*/
    private fun shpa_clearCache(data: String, function: CallBackFunction) {
        // From here on each handler is private, but the page can still call it through the bound
        // reference held by the registration list. Each one returns nothing itself and adds no
        // checks, so an empty or malformed data string reaches the manager exactly as the page
        // sent it.
        LocalPayWebViewManager.getInstance().shpa_clearCache(data, function)
    }

    private fun shpa_webviewRefresh(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_webviewRefresh(data, function)
    }

    private fun shpa_showToast(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_showToast(data, function)
    }

    private fun shpa_showPopup(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_showPopup(data, function)
    }

    private fun shpa_webviewClose(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_webviewClose(data, function)
    }

    private fun shpa_startIndicator(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_startIndicator(data, function)
    }

    private fun shpa_stopIndicator(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_stopIndicator(data, function)
    }

    private fun shpa_openBrowser(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_openBrowser(data, function)
    }

    private fun shpa_extraBrowser(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_extraBrowser(data, function)
    }

    private fun shpa_exitApp(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_exitApp(data, function)
    }

    private fun shpa_closeKbd(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_closeKbd(data, function)
    }

    private fun shpa_setPreBrightness(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_setPreBrightness(data, function)
    }

    private fun shpa_setMaxBrightness(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_setMaxBrightness(data, function)
    }

    private fun shpa_isSupportDevice(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_isSupportDevice(data, function)
    }

    private fun shpa_connectToExApp(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_connectToExApp(data, function)
    }

    private fun shpa_isTouchIDRegisterDevice(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_isTouchIDRegisterDevice(data, function)
    }

    private fun shpa_isUserRegisterTouchID(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_isUserRegisterTouchID(data, function)
    }

    private fun shpa_registTouchID(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_registTouchID(data, function)
    }

    private fun shpa_reqFidoRegister(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_reqFidoRegister(data, function)
    }

    private fun shpa_reqFidoUnRegister(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_reqFidoUnRegister(data, function)
    }

    private fun shpa_reqFidoAuth(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_reqFidoAuth(data, function)
    }

    private fun shpa_sendSMS(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_sendSMS(data, function)
    }

    private fun shpa_appVersion(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_appVersion(data, function)
    }

    private fun shpa_getAppInfo(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getAppInfo(data, function)
    }

    //디바이스 보안 상태 체크
    private fun shpa_checkDeviceSecure(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_checkDeviceSecure(data, function)
    }
    /*-----------------로컬페이 전용 메소드--------------*/
    //간편결제 이력조회 호출
    private fun shpa_extendGetPaceCapture(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_extendGetPaceCapture(data, function)
    }

    //간편결제 공통 리다이렉트 호출
    private fun shpa_extendReqCon(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_extendReqCon(data, function)
    }

    //간편결제 위치서비스 리다이렉트 호출
    private fun shpa_extendReqLoc(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_extendReqLoc(data, function)
    }

    //간편결제 호출
    private fun shpa_extendPayment(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_extendPayment(data, function)
    }

    //출석부 참가자 리스트조회 호출
    private fun shpa_getPhoneNmList(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getPhoneNmList(data, function)
    }

    //출석부 이벤트동의 설정
    private fun shpa_setEventRestAgree(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_setEventRestAgree(data, function)
    }

    //출석부 캡쳐
    private fun shpa_captureImage(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_captureImage(data, function)
    }

    //디바이스 정보 얻기
    private fun shpa_getDeviceInfo(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getDeviceInfo(data, function)
    }

    //앱 HMAC 얻기
    private fun shpa_getAppHmac(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getAppHmac(data, function)
    }

    //간편결제 호출
    private fun shpa_localpayPayment(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_localpayPayment(data, function)
    }

    //푸쉬 리스트조회
    private fun shpa_goPushList(data: String, function: CallBackFunction) {
        // This is registered under its own name but calls the manager's shpa_getPushList. Calling
        // this name or shpa_getPushList therefore runs the same manager code.
        LocalPayWebViewManager.getInstance().shpa_getPushList(data, function)
    }

    //푸쉬동의여부 설정
    private fun shpa_registerPushAgree(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_registerPushAgree(data, function)
    }

    //푸쉬동의여부 조회
    private fun shpa_getPushAgreeInfo(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getPushAgreeInfo(data, function)
    }

    //푸쉬 리스트조회
    private fun shpa_getPushList(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getPushList(data, function)
    }

    //푸쉬 상세 메시지 조회
    private fun shpa_getPushDetailMsg(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getPushDetailMsg(data, function)
    }

    //갤러리 화면 보기
    private fun shpa_gallery(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_gallery(data, function)
    }

    //갤러리 저장된 이미지 로드
    private fun shpa_getQrImage(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getQrImage(data, function)
    }

    //새로도착한 푸쉬개수 조회
    private fun shpa_getNewPushCount(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getNewPushCount(data, function)
    }

    //로그인 타임 설정
    private fun shpa_setLoginTime(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_setLoginTime(data, function)
    }

    //환경설정 조회(조회)
    private fun shpa_getPreferences(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getPreferences(data, function)
    }

    //환경설정 조회(저장)
    private fun shpa_setPreferences(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_setPreferences(data, function)
    }

    //파일업로드 인증키 설정
    private fun shpa_setAuthKey(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_setAuthKey(data, function)
    }

    //파일업로드 인증키 조회
    private fun shpa_getAuthKey(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_getAuthKey(data, function)
    }

    //다클 CPM 연동
    private fun shpa_setCPMvisible(data: String, function: CallBackFunction) {
        LocalPayWebViewManager.getInstance().shpa_setCPMvisible(data, function)
    }

    companion object {
        @JvmField
        val RESULT: String

        /**
         * This runs once, when the class is first initialized. RESULT is assigned only after the
         * whole loop has finished, so it is set in a single step.
         */
        init {
            // decoded at runtime from the protected literal
            val key = (PseudoRandom.nextInt() xor 0xffff83b7.toInt()).toShort()
            // key and step are each the next PseudoRandom value xored with a fixed constant and
            // then cut to 16 bits by toShort. Swapping these two lines, or making another
            // PseudoRandom call before them, changes both values and with them the decoded text.
            val step = (PseudoRandom.nextInt() xor 0xfffff005.toInt()).toShort()
            val encoded = "\u0003J5"
            // The array is sized by the literal's UTF-16 length. The loop fills only the first i
            // slots, and String(codes, 0, i) reads only those slots.
            val codes = IntArray(encoded.length)
            val cursor = CharCursor(encoded)
            var i = 0
            // CharCursor hands out the literal one character at a time. i counts those characters
            // and is also the position used in the shift for each one.
            while (cursor.hasNext()) {
                val c = cursor.nextChar()
                val cipher = CharCipher.of(c)
                // Infix xor binds more loosely than *, so the shift is (i * step) xor key. The
                // shift is added to cipher.toOffset(c), and fromOffset turns the sum into the int
                // stored for that position. For example, at i = 0 the shift is just key, and at i
                // = 2 it is (2 * step) xor key.
                codes[i] = cipher.fromOffset((i * step.toInt() xor key.toInt()) + cipher.toOffset(c))
                i++
            }
            // String(IntArray, offset, count) reads each int as a Unicode code point. An int
            // outside the valid code point range would throw IllegalArgumentException while the
            // class is being initialized.
            RESULT = String(codes, 0, i)
        }
    }
}
