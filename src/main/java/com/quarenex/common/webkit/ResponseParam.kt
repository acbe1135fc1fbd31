/*
 * Mutable holder of optional response fields that is serialized as a whole to JSON with Gson; by
 * Gson's default settings, null fields are left out.
 */
package com.quarenex.common.webkit

import com.google.gson.Gson

class ResponseParam {

    var plainRes: String? = null
    var res: String? = null
    var secRes: String? = null
    var secKey: String? = null

    var token_info: String? = null
    var login_info: String? = null
    var push_message: String? = null
    var otc: String? = null
    var provider: String? = null
    var signed_message: String? = null

    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
