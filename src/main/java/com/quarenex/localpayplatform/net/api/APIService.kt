/*
 * Declares Retrofit endpoints for app start-up and integrity checks. Each call is a suspend
 * function, so it must run from a coroutine, and each sends its HashMap as form-encoded POST
 * fields.
 */
package com.quarenex.localpayplatform.net.api

import com.quarenex.localpayplatform.net.data.AppInfoData

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface APIService {
    /**
     * This is the only call here whose reply the configured converter turns into AppInfoData; the
     * other calls return the raw ResponseBody for the caller to parse.
     */
    @POST("/gcp/cm/COMMON000N/CMMServiceAppInitializeC.ajax")
    @FormUrlEncoded
    suspend fun getAppInitInfo(@FieldMap param: HashMap<String, String>): AppInfoData

    @FormUrlEncoded
    @POST("")
    suspend fun getFidoInitInfo(@FieldMap param: HashMap<String, String>): ResponseBody

    // AppIntegrity
    @FormUrlEncoded
    @POST("/gcp/cm/COMMON000N/CheckAppIntegrityC.ajax")
    suspend fun appIntegrity(@FieldMap param:HashMap<String,String>):ResponseBody

    // AppIntegrityResult
    @POST("gcp/cm/COMMON000N/CheckAppIntegrityResultC.ajax")
    @FormUrlEncoded
    suspend fun appIntegrityResult(@FieldMap param: HashMap<String, String>):ResponseBody
}
