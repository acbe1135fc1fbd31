/*
 * Routes named bridge calls from web content to the most recently registered LocalPayWebActivity.
 * One shared instance keeps a stack of activities and a parallel list of WebViews. An activity
 * pushes itself with initManager and removes itself with popActivity. Each shpa_ method hands its
 * data string and callback to whichever activity is on top, and does nothing when none is
 * registered. initManager has to run before context is read, or the read throws.
 */
package com.quarenex.common.webkit

import android.content.Context
import android.webkit.WebView
import app.integrity.AbstractWebActivity
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

/**
 * Callers reach the one shared instance through getInstance, so every activity registers into and
 * reads from the same lists.
 */
class LocalPayWebViewManager {

    private var baseActivity: LocalPayWebActivity? = null
    /**
     * Overwritten by each initManager call and left unchanged by popActivity, so it holds the last
     * WebView passed in.
     */
    private lateinit var webView : WebView
    /**
     * Works as a stack: the last element is the top that getActivity and getBaseActivity return.
     */
    private val acvArray = ArrayList<LocalPayWebActivity>()
    /**
     * Both initManager overloads add to this list, but only the activity overload also adds to
     * acvArray, so the two lists can differ in length.
     */
    private val webviewArray = ArrayList<WebView>()
    /**
     * Reading this before any initManager call throws UninitializedPropertyAccessException; the
     * private setter leaves initManager as the only writer.
     */
    lateinit var context : Context
        private set

    /**
     * Returns the last-registered activity that has not been popped. For example, register A then
     * B and this gives B; after popActivity(B, ...) it gives A. On an empty stack it gives null,
     * which turns every shpa_ call into a no-op.
     */
    fun getActivity(): LocalPayWebActivity? {
        return if (acvArray.isNullOrEmpty()) {
            null
        } else {
            acvArray[acvArray.size - 1]
        }
    }

    /**
     * Same top element as getActivity, typed as AbstractWebActivity, so callers reach only members
     * declared on that type.
     */
    private fun getBaseActivity(): AbstractWebActivity? {
        return if (acvArray.isNullOrEmpty()) {
            null
        } else {
            acvArray[acvArray.size - 1]
        }
    }

    /**
     * Registers a WebView without an activity, so the target of forwarded calls stays whatever
     * activity was already on top.
     */
    fun initManager(context : Context, webView : WebView){
        this.context = context
        this.webView = webView

        this.webviewArray.add(webView)
    }

    /**
     * The activity also becomes the context, and it is pushed onto the stack together with its
     * WebView.
     */
    fun initManager(activity: LocalPayWebActivity, webView: WebView){
        this.baseActivity = activity
        this.context = activity
        this.webView = webView

        this.acvArray.add(activity)
        this.webviewArray.add(webView)
    }

    /**
     * ArrayList.remove drops only the first equal element and leaves the list unchanged when no
     * match is found. An activity registered twice therefore stays on the stack after one pop.
     */
    fun popActivity(activity: AbstractWebActivity, webview: WebView){
        acvArray.remove(activity)
        webviewArray.remove(webview)
    }

    companion object{

        /**
         * Double-checked locking: the first null check reads the volatile field without a lock,
         * and the second check inside synchronized makes sure racing threads still create only one
         * instance.
         */
        @Volatile private var instance: LocalPayWebViewManager? = null

        @JvmStatic
        fun getInstance(): LocalPayWebViewManager =
            instance ?: synchronized(this){
                instance ?: LocalPayWebViewManager().also {
                    instance = it
                }
            }
    }

    /**
     * Each shpa_ method below passes data and function through unchanged. With no registered
     * activity, the callback is never reached.
     */
    fun shpa_appVersion(data: String, function: CallBackFunction){
        getActivity()?.appVersion(data, function)
    }

    fun shpa_captureImage(data: String, function: CallBackFunction){
        getActivity()?.captureImage(data, function)
    }

    fun shpa_checkDeviceSecure(data: String, function: CallBackFunction){
        getActivity()?.checkDeviceSecure(data, function)
    }

    fun shpa_clearCache(data: String, function: CallBackFunction){
        // runCatching absorbs any exception from clearCache, including the one from reading
        // webView before initManager. The activity call below therefore still runs. The false
        // argument keeps disk cache files and clears only the in-memory cache.
        runCatching {
            webView.clearCache(false)
        }
        getActivity()?.clearWebCache(data, function)
    }

    fun shpa_closeKbd(data: String, function: CallBackFunction){
        getActivity()?.closeKbd(data, function)
    }

    fun shpa_connectToExApp(data: String, function: CallBackFunction){
        // The calls that go through getBaseActivity rely only on the AbstractWebActivity type,
        // while the getActivity calls need LocalPayWebActivity members.
        getBaseActivity()?.connectToExApp(data, function)
    }

    fun shpa_exitApp(data: String, function: CallBackFunction){
        getActivity()?.exitApp(data, function)
    }

    fun shpa_extendGetPaceCapture(data: String, function: CallBackFunction){
        getBaseActivity()?.extendGetPaceCapture(data, function)
    }

    fun shpa_extendPayment(data: String, function: CallBackFunction){
        getActivity()?.extendPayment(data, function)
    }

    fun shpa_extendReqCon(data: String, function: CallBackFunction){
        getBaseActivity()?.extendReqCon(data, function)
    }

    fun shpa_extendReqLoc(data: String, function: CallBackFunction){
        getBaseActivity()?.extendReqLoc(data, function)
    }

    fun shpa_extraBrowser(data: String, function: CallBackFunction){
        getActivity()?.extraBrowser(data, function)
    }

    fun shpa_gallery(data: String, function: CallBackFunction){
        getActivity()?.callGallery(data, function)
    }

    fun shpa_getAppHmac(data: String, function: CallBackFunction){
        getActivity()?.getAppHmac(data, function)
    }

    fun shpa_getAppInfo(data: String, function: CallBackFunction){
        getActivity()?.getAppInfo(data, function)
    }

    fun shpa_getAuthKey(data: String, function: CallBackFunction){
        getActivity()?.getAuthKey(data, function)
    }

    fun shpa_getDeviceInfo(data: String, function: CallBackFunction){
        getActivity()?.getDeviceInfo(data, function)
    }

    fun shpa_getNewPushCount(data: String, function: CallBackFunction){
        getActivity()?.getNewPushCount(data, function)
    }

    fun shpa_getPhoneNmList(data: String, function: CallBackFunction){
        getActivity()?.getPhoneNmList(data, function)
    }

    fun shpa_getPreferences(data: String, function: CallBackFunction){
        getActivity()?.shpa_getPreferences(data, function)
    }

    fun shpa_getPushAgreeInfo(data: String, function: CallBackFunction){
        getActivity()?.getPushAgreeInfo(data, function)
    }

    fun shpa_getPushDetailMsg(data: String, function: CallBackFunction){
        getActivity()?.getPushDetailMsg(data, function)
    }

    fun shpa_getPushList(data: String, function: CallBackFunction){
        getActivity()?.getPushList(data, function)
    }

    fun shpa_getQrImage(data: String, function: CallBackFunction){
        getActivity()?.getQrImage(data, function)
    }

    fun shpa_isSupportDevice(data: String, function: CallBackFunction){
        getActivity()?.isSupportDevice(data, function)
    }

    fun shpa_isTouchIDRegisterDevice(data: String, function: CallBackFunction) {
        getActivity()?.isTouchIDRegisterDevice(data, function)
    }

    fun shpa_isUserRegisterTouchID(data: String, function: CallBackFunction) {
        getActivity()?.shpa_isUserRegisterTouchID(data, function)
    }

    fun shpa_localpayPayment(data: String, function: CallBackFunction){
        getActivity()?.localpayPayment(data, function)
    }

    fun shpa_openBrowser(data: String, function: CallBackFunction){
        getBaseActivity()?.openBrowser(data, function)
    }

    fun shpa_registTouchID(data: String, function: CallBackFunction){
        getActivity()?.registTouchID(data, function)
    }

    fun shpa_registerPushAgree(data: String, function: CallBackFunction){
        getActivity()?.registerPushAgree(data, function)
    }

    fun shpa_reqFidoAuth(data: String, function: CallBackFunction){
        getActivity()?.reqFidoAuth(data, function)
    }

    fun shpa_reqFidoRegister(data: String, function: CallBackFunction){
        getActivity()?.reqFidoRegister(data, function)
    }

    fun shpa_reqFidoUnRegister(data: String, function: CallBackFunction){
        getActivity()?.reqFidoUnRegister(data, function)
    }

    fun shpa_sendSMS(data: String, function: CallBackFunction){
        getActivity()?.sendSMS(data, function)
    }

    fun shpa_setAuthKey(data: String, function: CallBackFunction){
        getActivity()?.setAuthKey(data, function)
    }

    fun shpa_setCPMvisible(data: String, function: CallBackFunction){
        getActivity()?.setCPMvisible(data, function)
    }

    fun shpa_setEventRestAgree(data: String, function: CallBackFunction){
        getActivity()?.setEventRestAgree(data, function)
    }

    fun shpa_setLoginTime(data: String, function: CallBackFunction){
        getActivity()?.setLoginTime(data, function)
    }

    fun shpa_setMaxBrightness(data: String, function: CallBackFunction){
        getActivity()?.setMaxBrightness(data, function)
    }

    fun shpa_setPreBrightness(data: String, function: CallBackFunction){
        getActivity()?.setPreBrightness(data, function)
    }

    fun shpa_setPreferences(data: String, function: CallBackFunction){
        getActivity()?.shpa_setPreferences(data, function)
    }

    fun shpa_showPopup(data: String, function: CallBackFunction){
        getBaseActivity()?.showPopup(data, function)
    }

    fun shpa_showToast(data: String, function: CallBackFunction){
        // Only data is handed on here; function is not passed to showToast.
        getBaseActivity()?.showToast(data)
    }

    /**
     * Both indicator methods ignore data and function and only show or hide the activity's
     * progress display.
     */
    fun shpa_startIndicator(data: String, function: CallBackFunction){
        getBaseActivity()?.showProgress()
    }

    fun shpa_stopIndicator(data: String, function: CallBackFunction){
        getBaseActivity()?.hideProgress()
    }

    /**
     * The three close variants differ only in which AbstractWebActivity method they call: plain
     * close, close with refresh, or close with a URL.
     */
    fun shpa_webviewClose(data: String, function: CallBackFunction){
        getBaseActivity()?.webviewClose(data, function)
    }

    fun shpa_webviewCloseWithRefresh(data: String, function: CallBackFunction){
        getBaseActivity()?.webviewCloseRefresh(data, function)
    }

    fun shpa_webviewCloseWithUrl(data: String, function: CallBackFunction){
        getBaseActivity()?.webviewCloseWithURL(data, function)
    }

    /**
     * Unlike the close variants, refresh goes through getActivity, so it needs the
     * LocalPayWebActivity type.
     */
    fun shpa_webviewRefresh(data: String, function: CallBackFunction){
        getActivity()?.webviewRefresh(data, function)
    }

}
