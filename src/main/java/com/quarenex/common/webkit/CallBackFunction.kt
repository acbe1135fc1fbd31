/*
 * Callback contract through which a handler delivers its string result, which may be null.
 */
package com.quarenex.common.webkit

interface CallBackFunction {
    fun onCallBack(data: String?)
}
