/*
 * Holds app update and settings values that Gson maps to and from JSON, with most fields bound to
 * their JSON keys through @SerializedName.
 */
package com.quarenex.localpayplatform.net.data

import com.google.gson.annotations.SerializedName

data class AppInfoData (
    @SerializedName("appForceUpdate") val appForceUpdate: String?,
    @SerializedName("appMinorUpdate") val appMinorUpdate: String?,
    @SerializedName("appLatestVersion") val appLatestVersion: String?,
    @SerializedName("appUpadteURI") val appUpadteURI: String,
    @SerializedName("appUpdateMessage") val appUpdateMessage: String?,
    @SerializedName("appMinorUpdateMessage") val appMinorUpdateMessage: String?,
    @SerializedName("rcmSrhCha") val rcmSrhCha: String,
    @SerializedName("appPushAllow") val appPushAllow: String,
    @SerializedName("imgPopupText") val imgPopupText: String,
    @SerializedName("app_inte_randomkey") val app_inte_randomkey: String,
    val cacheDate: String
)
