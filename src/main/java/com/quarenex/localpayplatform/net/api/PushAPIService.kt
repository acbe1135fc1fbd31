/*
 * Declares Retrofit push endpoints under /ums. Each suspend call posts a form-encoded string map
 * and returns the unparsed ResponseBody, so decoding and result checks fall to the caller.
 */
package com.quarenex.localpayplatform.net.api

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PushAPIService {

    /**
     * Sends the agreement state; retrievePushAgree below reads it back from the server.
     */
    @POST("/ums/register_push_agree")
    @FormUrlEncoded
    suspend fun registerPushAgree(@FieldMap param: HashMap<String, String>): ResponseBody

    @POST("/ums/retrieve_push_agree")
    @FormUrlEncoded
    suspend fun retrievePushAgree(@FieldMap param: HashMap<String, String>): ResponseBody

    @POST("/ums/request_token")
    @FormUrlEncoded
    suspend fun requestToken(@FieldMap param: HashMap<String, String>): ResponseBody

    @FormUrlEncoded
    @POST("")
    suspend fun retrievePushBodyMsg(@FieldMap param: HashMap<String, String>): ResponseBody
}
