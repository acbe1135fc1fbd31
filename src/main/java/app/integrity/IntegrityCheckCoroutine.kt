/*
 * Runs a startup integrity check against a server and reports the outcome to a StartupViewModel.
 * The request map is filled with the device model, a fixed entry and a signature hash made from
 * the app's random key. It is sent through a freshly built APIService, which is stored on the
 * owner. The JSON reply is logged, and a nested result field is compared with an expected string.
 * The loading flag, token and errorCode on the owner carry the result, including network or parse
 * failures caught by runCatching.
 */
package app.integrity

import android.content.Context
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.base.LocalPayApp
import com.quarenex.localpayplatform.net.api.APIService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the view model that receives results and a Context used only to load string resources for
 * error messages.
 */
class IntegrityCheckCoroutine(
    private val owner: StartupViewModel,
    private val context: Context,
) {
    /**
     * Meant to be called once per check; every outcome ends with loadingLive posted false and one
     * of the StartupViewModel result codes posted to errorCode.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // 로그 태그 복원
        val tag = run {
            val key = ""

            // Each string in this function is rebuilt the same way: one output code per input
            // char, with index counting them, so String(codes, 0, index) takes exactly the filled
            // part of the array.
            val codes = IntArray(key.length)
            val cursor = CharCursor(key)
            // toShort().toInt() keeps only the low 16 bits and sign-extends them; for example, an
            // xor result of 0x00018000 becomes 0x8000 and then -32768.
            val seed = (PrimarySeed.value() xor 0xffffce7d.toInt()).toShort().toInt()
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.nextChar()
                val cipher = CharCipher.forCode(code)
                val table = KeyTable.table
                // The table is cycled by index % table.size; with a size of 8, index 10 uses entry
                // 2, xored with seed + 10, and that amount is subtracted from the decoded char
                // before re-encoding.
                codes[index] = cipher.encode(cipher.decode(code) - (table[index % table.size].toInt() xor (seed + index)))
                index++
            }
            String(codes, 0, index)
        }
        // Any exception thrown below, including JSON parse errors and a missing result object, is
        // routed to onFailure rather than escaping invoke.
        runCatching {
            val appInitInfo = LocalPayApp.getInstance().appInitInfo
            // Missing init info or a missing key both fall back to an empty string, so the
            // signature hash is always requested.
            val randomKey = appInitInfo?.app_inte_randomkey ?: ""
            val signSignature = AppSignatureVerifier.signSignatureHash(randomKey)
            val hashMap = HashMap<String, String>()
            run {
                val key = ""
                val value = AppUtils.instance.getDeviceModel()

                val codes = IntArray(key.length)
                val cursor = CharCursor(key)
                // Two offsets are taken from the same seed with different masks; each char is
                // shifted by first + second + index.
                val first = (HeaderSeed.value() xor 0x6645).toShort().toInt()
                val second = (HeaderSeed.value() xor 0x37fc).toShort().toInt()
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val cipher = CharCipher.forCode(code)
                    codes[index] = cipher.encode(first + index + cipher.decode(code) + second)
                    index++
                }
                hashMap[String(codes, 0, index)] = value
            }
            run {
                val key = run {
                    val key = ""

                    val codes = IntArray(key.length)
                    val cursor = CharCursor(key)
                    val seed = (FieldSeed.value() xor 0x4d34).toShort().toInt()
                    var index = 0
                    while (cursor.hasNext()) {
                        val code = cursor.nextChar()
                        val cipher = CharCipher.forCode(code)
                        codes[index] = cipher.encode(cipher.decode(code) - (seed + index))
                        index++
                    }
                    String(codes, 0, index)
                }
                val value = run {
                    val key = ""

                    val codes = IntArray(key.length)
                    val cursor = CharCursor(key)
                    val seed = (HeaderSeed.value() xor 0x5d64).toShort().toInt()
                    var index = 0
                    while (cursor.hasNext()) {
                        val code = cursor.nextChar()
                        val cipher = CharCipher.forCode(code)
                        // The seed is added three times plus the index to every decoded char.
                        codes[index] = cipher.encode(seed + seed + seed + index + cipher.decode(code))
                        index++
                    }
                    String(codes, 0, index)
                }
                // Entries are keyed by rebuilt strings, so if two keys come out equal, a later put
                // overwrites the earlier value in the HashMap.
                hashMap[key] = value
            }
            run {
                // A null signature hash is sent as an empty value instead of leaving the entry
                // out.
                val value = signSignature ?: ""
                val key = ""

                val codes = IntArray(key.length)
                val cursor = CharCursor(key)
                val first = (PrimarySeed.value() xor 0xffffaccf.toInt()).toShort().toInt()
                val second = (PrimarySeed.value() xor 0xffffd2c9.toInt()).toShort().toInt()
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val cipher = CharCipher.forCode(code)
                    // The per-char shift here is second minus (first + index), so it can be
                    // negative when first is larger.
                    codes[index] = cipher.encode(cipher.decode(code) - (first + index) + second)
                    index++
                }
                hashMap[String(codes, 0, index)] = value
            }
            // Create ApiService
            owner.apiService = Retrofit.Builder().apply {
                // Retrofit's baseUrl throws IllegalArgumentException for a URL that does not end
                // in '/', which would land in onFailure as a plain error.
                baseUrl(SettingsHolder.getBaseUrl())
                addConverterFactory(GsonConverterFactory.create())
                client(NetworkHolder.getHttpClient())
            }.build().create(APIService::class.java)

            // The whole reply body is read as text; if the call throws HttpException, the
            // HTTP-error branch in onFailure handles it.
            val response = owner.apiService.appIntegrity(hashMap).string()
            // A body that is not a JSON object throws JSONException here and ends in RES_CODE_ERR.
            val jsonObj = JSONObject(response)
            TaggedLogger.logDebug(
                tag, StringBuilder().append(
                    "${
                        run {
                            val key = ""

                            val codes = IntArray(key.length)
                            val cursor = CharCursor(key)
                            val seed = (LogSeed.value() xor 0xffffea9b.toInt()).toShort().toInt()
                            var index = 0
                            while (cursor.hasNext()) {
                                val code = cursor.nextChar()
                                val cipher = CharCipher.forCode(code)
                                val table = KeyTable.table
                                codes[index] = cipher.encode((table[index % table.size].toInt() xor (seed + seed + index)) + cipher.decode(code))
                                index++
                            }
                            String(codes, 0, index)
                        }
                    }"
                ).append(
                    jsonObj.toString(4)
                ).toString()
            )

            // getJSONObject throws if the named object is absent, so a reply without it is treated
            // as a failure, not a mismatch.
            val hashPair = run {
                val key = ""

                val codes = IntArray(key.length)
                val cursor = CharCursor(key)
                val seed = (ResultSeed.value() xor 0xffff917e.toInt()).toShort().toInt()
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val cipher = CharCipher.forCode(code)
                    // The offset is seed xor index rather than a sum, so it does not grow steadily
                    // along the string.
                    codes[index] = cipher.encode((seed xor index) + cipher.decode(code))
                    index++
                }
                String(codes, 0, index)
            }.let { key ->
                jsonObj.getJSONObject(key)
            }
            // optString returns an empty string for a missing field, which then fails the equality
            // test below and takes the error branch.
            run {
                val key = ""

                val codes = IntArray(key.length)
                val cursor = CharCursor(key)
                val seed = (PrimarySeed.value() xor 0xffff9c24.toInt()).toShort().toInt()
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val cipher = CharCipher.forCode(code)
                    codes[index] = cipher.encode(cipher.decode(code) - (seed + seed + seed + index))
                    index++
                }
                String(codes, 0, index)
            }.let { key ->
                hashPair.optString(key)
            }.also {
                // Loading is cleared before the result code is posted, in both the match and
                // mismatch paths.
                owner.loadingLive.postValue(false)
                // The comparison is case-sensitive and is made on the rebuilt expected string, so
                // null is never compared.
                if (run {
                        val key = ""

                        val codes = IntArray(key.length)
                        val cursor = CharCursor(key)
                        val first = (PrimarySeed.value() xor 0xffffaf14.toInt()).toShort().toInt()
                        val second = (PrimarySeed.value() xor 0xffffb570.toInt()).toShort().toInt()
                        var index = 0
                        while (cursor.hasNext()) {
                            val code = cursor.nextChar()
                            val cipher = CharCipher.forCode(code)
                            codes[index] = cipher.encode(cipher.decode(code) - (first + index) - second)
                            index++
                        }
                        String(codes, 0, index)
                    }.equals(it)) {
                    // Only an exact match with the expected value yields RES_CODE_MATCH; the token
                    // is left unchanged in this case.
                    owner.errorCode.postValue(StartupViewModel.RES_CODE_MATCH)
                } else {
                    // 수신된 결과가 정상이 아닌 경우 (무결성검증 fail)
                    val sb = StringBuilder(context.getString(R.string.error_message_integrity)).apply {
                        // A rebuilt suffix is appended after the localized integrity message, and
                        // the server code and ')' follow in the next steps.
                        append(
                            run {
                                val key = ""
                                val codes = IntArray(key.length)
                                val cursor = CharCursor(key)
                                val first = (HeaderSeed.value() xor 0x5c3e).toShort().toInt()
                                val second = (HeaderSeed.value() xor 0x137f).toShort().toInt()
                                var index = 0
                                while (cursor.hasNext()) {
                                    val code = cursor.nextChar()
                                    val cipher = CharCipher.forCode(code)
                                    // Here the offset for each char is (index * second) xor first,
                                    // added to the decoded char.
                                    codes[index] = cipher.encode(((index * second) xor first) + cipher.decode(code))
                                    index++
                                }
                                String(codes, 0, index)
                            }
                        )
                    }
                    // The server's code field is read with optString, so an absent field
                    // contributes an empty string to the message.
                    val rs_code = run {
                        val key = ""

                        val codes = IntArray(key.length)
                        val cursor = CharCursor(key)
                        val seed = (PrimarySeed.value() xor 0xffff9589.toInt()).toShort().toInt()
                        var index = 0
                        while (cursor.hasNext()) {
                            val code = cursor.nextChar()
                            val cipher = CharCipher.forCode(code)
                            codes[index] = cipher.encode(seed + seed + index + cipher.decode(code))
                            index++
                        }
                        String(codes, 0, index)
                    }.let { key ->
                        jsonObj.optString(key)
                    }
                    // The token is set before errorCode is posted, so anything reacting to the
                    // code can already read the message; the server code is passed through
                    // AppUtils.filterValue first.
                    owner.token = sb.append(AppUtils.instance.filterValue(rs_code)).append(')').toString()
                    owner.errorCode.postValue(StartupViewModel.RES_CODE_ERR)
                }
            }
        }.onFailure { e ->
            TaggedLogger.logVerbose(tag, e.message)
            // The failure path also clears the loading flag first, so the UI is never left loading
            // after an exception.
            owner.loadingLive.postValue(false)
            // This suffix is appended to the connection-error text in both failure branches below.
            val eMessage = run {
                val key = ""

                val codes = IntArray(key.length)
                val cursor = CharCursor(key)
                val seed = (MessageSeed.value() xor 0xffffd8ab.toInt()).toShort().toInt()
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val cipher = CharCipher.forCode(code)
                    codes[index] = cipher.encode(seed + index + cipher.decode(code))
                    index++
                }
                String(codes, 0, index)
            }
            // Only HttpException is split out; every other exception, such as JSON or URL errors,
            // is reported as RES_CODE_ERR.
            if (e is HttpException) {
                // 서버 응답이 HTTP 오류인 경우.
                TaggedLogger.logVerbose(tag, "${
                    run {
                        val key = ""

                        val codes = IntArray(key.length)
                        val cursor = CharCursor(key)
                        val first = (FieldSeed.value() xor 0x38db).toShort().toInt()
                        val second = (FieldSeed.value() xor 0x137a).toShort().toInt()
                        var index = 0
                        while (cursor.hasNext()) {
                            val code = cursor.nextChar()
                            val cipher = CharCipher.forCode(code)
                            codes[index] = cipher.encode(first + index + cipher.decode(code) - second)
                            index++
                        }
                        String(codes, 0, index)
                    }
                }${e.code()})")
                // The HTTP status is logged but not put in the token; the user sees the same
                // connection message as in the other branch.
                owner.token = context.getString(R.string.text_dialog_error_internetconnection) + eMessage
                owner.errorCode.postValue(StartupViewModel.RES_CODE_HTTP_ERROR)
            } else {
                // Non-HTTP failures reuse the connection-error text even when the cause was a
                // parse or lookup error.
                owner.token = context.getString(R.string.text_dialog_error_internetconnection) + eMessage
                owner.errorCode.postValue(StartupViewModel.RES_CODE_ERR)
            }
        }
    }
}
