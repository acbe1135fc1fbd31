/*
 * Gson model of a server reply: string status fields wrap the nested mbw_json payload.
 */
package com.quarenex.localpayplatform.net.data

import com.google.gson.annotations.SerializedName

data class AppInfoRes(
    @SerializedName("mbw_result")
    val mbw_result : String,
    @SerializedName("mbw_code")
    val mbw_code : String,
    @SerializedName("mbw_message")
    val mbw_message : String,
    @SerializedName("mbw_focus")
    val mbw_focus : String,
    @SerializedName("mbw_returnurl")
    val mbw_returnurl : String,
    @SerializedName("mbw_json")
    val mbw_json : AppInfoData
)
