/*
 * Reacts once to a JSONObject result from the view model by sending one value from it to the push
 * agreement service and storing the reply. For a non-null value it sets the loading flag and then,
 * on an IO coroutine, builds a three-entry request map and calls the service through Retrofit.
 * When the reply's header code matches, it copies three fields into preferences and into an output
 * object. Both success and failure end by posting that object as a string to the view model's
 * error LiveData, and failures also set an error message. Field names and log prefixes all come
 * from decode, using keys built by mixKey.
 */
package app.integrity

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.net.api.PushAPIService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every LiveData, tag, context, token and error detail used below comes through this view model.
 */
class PushAgreeInfoObserver(val viewModel: PushViewModel) : Observer<JSONObject?> {


    /**
     * A null value is only logged with a fixed suffix; apart from the observer removing itself,
     * nothing else happens.
     */
    override fun onChanged(value: JSONObject?) {
        val resultJSONObject = value
        TaggedLogger.logDebug(
            viewModel.getErrorTag(),
            decode("", mixKey(ByteMask.value(), 0xffffcede.toInt())) { code, index, first, _ ->
                code - (first xor index)
            } + (if (resultJSONObject == null) decode(
                "",
                mixKey(ByteMask.value(), 0xffffebc4.toInt()),
                mixKey(ByteMask.value(), 0xffff8dcd.toInt())
            ) { code, index, first, second ->
                first + index + code + second
            } else resultJSONObject.toString(4))
        )
        // Removing the observer before either branch makes the handler one-shot, so a later post
        // to the result LiveData does not start a second request.
        viewModel.getResultLiveData().removeObserver(this)
        if (resultJSONObject != null) {

            TaggedLogger.logDebug(
                viewModel.getErrorTag(),
                decode("", mixKey(CharMask.value(), 0x2182)) { code, index, first, _ ->
                    code - (first + index)
                } + resultJSONObject.toString(4)
            )

            // postValue works from any thread. The request runs on Dispatchers.IO inside
            // viewModelScope, so it is cancelled along with the view model.
            viewModel.getLoadingLiveData().postValue(true)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The six decoded names are computed once per request and reused to read the
                // input, read the reply and write the output object, so all three share the same
                // field names.
                val requestKey = decode(
                    "",
                    mixKey(CodeMask.value(), 0x64a1),
                    mixKey(CodeMask.value(), 0x4f63)
                ) { code, index, first, second ->
                    code - (first + index) - second
                }
                val statusKey = decode(
                    "",
                    mixKey(IndexMask.value(), 0xffffbdfa.toInt()),
                    mixKey(IndexMask.value(), 0xffffdcfb.toInt())
                ) { code, index, first, second ->
                    ((index * second) xor first) + code
                }
                val authCodeKey = decode("", mixKey(LengthMask.value(), 0xffffb790.toInt())) { code, index, first, _ ->
                    first + first + index + code
                }
                val resultKey = decode(
                    "",
                    mixKey(LengthMask.value(), 0xffff8ca1.toInt()),
                    mixKey(LengthMask.value(), 0xffff855c.toInt())
                ) { code, index, first, second ->
                    code - (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (index * second + first))
                }
                val nameKey = decode("", mixKey(IndexMask.value(), 0xffff96b2.toInt())) { code, index, first, _ ->
                    first + index + code
                }
                val dataKey = decode(
                    "",
                    mixKey(ByteMask.value(), 0xffff8252.toInt()),
                    mixKey(ByteMask.value(), 0xfffff4d3.toInt())
                ) { code, index, first, second ->
                    first + index + code - second
                }
                // Filled only on a matched reply or in the catch block; on an unmatched reply it
                // stays empty and is posted as {}.
                val jsonObject: JSONObject =JSONObject()
                try {
                    // Throws if the data object or this field is missing, which sends control to
                    // the catch block before any network call.
                    val requestValue = resultJSONObject.getJSONObject(dataKey).getString(requestKey)
                    TaggedLogger.logDebug(
                        viewModel.getErrorTag(),
                        decode("", mixKey(ByteMask.value(), 0xfffffbd0.toInt())) { code, index, first, _ ->
                            code - (first + first + index)
                        } + requestValue
                    )
                    // Holds the value read above, the push token and the stored preference key.
                    // HashMap keeps no key order, so the log lines below may come out in any
                    // order.
                    val resultMap = HashMap<String, String>()
                    resultMap.put(requestKey, requestValue)
                    resultMap.put(
                        decode("", mixKey(CharMask.value(), 0x33b0)) { code, index, first, _ ->
                            code - (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (first + index))
                        },
                        viewModel.getPushToken()
                    )
                    resultMap.put(
                        decode("", mixKey(ShiftMask.value(), 0x6db2)) { code, index, first, _ ->
                            code - (first xor index)
                        },
                        PreferenceStore.getInstance(viewModel.getContext()).key
                    )
                    //키셋 출력
                    for (key in resultMap.keys) {
                        TaggedLogger.logDebug(
                            viewModel.getErrorTag(),
                            decode(
                                "",
                                mixKey(ShiftMask.value(), 0x75af),
                                mixKey(ShiftMask.value(), 0x3497)
                            ) { code, index, first, second ->
                                first + index + code + second
                            } + key + decode("", mixKey(CharMask.value(), 0x2385)) { code, index, first, _ ->
                                code - (first + index)
                            } + resultMap.getValue(key) + ')'
                        )
                    }

                    // A new Retrofit instance is built for each request from the current base URL
                    // and the shared HTTP client.
                    val retrofit = Retrofit.Builder()
                        .baseUrl(SettingsHolder.getBaseUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(NetworkHolder.getHttpClient())
                        .build()

                    val service = retrofit.create(PushAPIService::class.java)

                    //supspend 용
                    val call = service.retrievePushAgree(resultMap)

                // The reply text from string() is parsed as JSON; malformed text throws
                // JSONException into the catch block.
                val object1 = JSONObject(call.string())
                val successCode = decode(
                    "1234",
                    mixKey(CodeMask.value(), 0x1892),
                    mixKey(CodeMask.value(), 0x2105)
                ) { code, index, first, second ->
                    code - (first + index) + second
                }
                val headerKey = decode("", mixKey(ShiftMask.value(), 0x6c32)) { code, index, first, _ ->
                    (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (first + first + index)) + code
                }
                // The reply counts as a success only when the string field inside the header
                // object equals successCode. A mismatch skips the storing below, yet completion is
                // still posted afterwards.
                if(successCode == object1.getJSONObject(headerKey).getString(
                        decode("", mixKey(StepMask.value(), 0x3a95)) { code, index, first, _ ->
                            (first xor index) + code
                        })){
                                // 저장하는곳 json object 또는 sharePreference 
                        val name = object1.getJSONObject(dataKey).getString(nameKey)
                        // All three getString reads run before anything is written, so a missing
                        // field throws before the output object or preferences change.
                        val pushResult = object1.getJSONObject(dataKey).getString(resultKey)
                        val authCode = object1.getJSONObject(dataKey).getString(authCodeKey)
                        // The output object reuses the reply's field names, so readers of the
                        // posted string see the same keys the reply carries.
                        jsonObject.put(nameKey, name)
                        jsonObject.put(resultKey, pushResult)
                        jsonObject.put(authCodeKey, authCode)

                            jsonObject.put(statusKey, decode("", mixKey(StepMask.value(), 0x1356)) { code, index, first, _ ->
                                code - (first + first + first + index)
                            })

                          TaggedLogger.logDebug(viewModel.getErrorTag(),
                              decode(
                                  "",
                                  mixKey(CodeMask.value(), 0x1eb0),
                                  mixKey(CodeMask.value(), 0x5fce)
                              ) { code, index, first, second ->
                                  code - (first + index) - second
                              } + jsonObject)

                        // getInstance is called for each assignment. The three values are
                        // persisted only after all three reads above succeeded, so a reply missing
                        // one field stores none.
                        PreferenceStore.getInstance(viewModel.getContext()).pushName = name
                        PreferenceStore.getInstance(viewModel.getContext()).pushResult = pushResult
                        PreferenceStore.getInstance(viewModel.getContext()).pushAuthCode = authCode

                }
                    // Reached after both a matched and an unmatched reply; the object posted next
                    // is filled or empty to match.
                    viewModel.getCompleteLiveData().postValue(true)
                    viewModel.getErrorLiveData().postValue(jsonObject.toString())
                } catch (e: Throwable) {
                    // Throwable catches network, JSON and any other error, and e.message may be
                    // null here.
                    TaggedLogger.logVerbose(viewModel.getErrorTag(), e.message)
                    viewModel.setErrorMessage(
                        viewModel.getContext().getString(R.string.text_dialog_error_internetconnection)
                            + decode("", mixKey(ByteMask.value(), 0xffffa002.toInt())) { code, index, first, _ ->
                                first + index + code
                            }
                    )
                    // The failure output keeps the same three keys as success, holding empty
                    // strings, plus a status value and the view model's error detail, so readers
                    // get one consistent shape.
                    jsonObject.put(nameKey, "")
                    jsonObject.put(resultKey, "")
                    jsonObject.put(authCodeKey, "")
                    jsonObject.put(statusKey, decode(
                        "",
                        mixKey(StepMask.value(), 0x7669),
                        mixKey(StepMask.value(), 0x4268)
                    ) { code, index, first, second ->
                        first + index + code - second
                    })
                    val errorDetail = viewModel.getErrorDetail()
                    jsonObject.put(decode(
                        "",
                        mixKey(CharMask.value(), 0xa3e),
                        mixKey(CharMask.value(), 0x57f3)
                    ) { code, index, first, second ->
                        (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (first + first + index * second)) + code
                    }, errorDetail)
                    viewModel.getErrorLiveData().postValue(jsonObject.toString())
                }
            }
            viewModel.getLoadingLiveData().postValue(false)
        }
    }

    // Decodes a protected string; the transform receives each code value, its index and the two keys.
    private fun decode(
        encoded: String,
        first: Int,
        second: Int = 0,
        transform: (code: Int, index: Int, first: Int, second: Int) -> Int
    ): String {
        // Sized by the UTF-16 length, which is never less than the code-point count; only the
        // first index slots are filled and passed to String.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point becomes an integer through its codec, is transformed with its
            // position and the two keys, and is mapped back. For example, with transform code -
            // (first xor index), a value 100 at index 2 with first 7 gives 7 xor 2 = 5, so the
            // result is 95.
            codePoints[index] = codec.fromValue(transform(codec.toValue(codePoint), index, first, second))
            index++
        }
        // The result holds one code point per code point read, so its length in code points equals
        // the input's.
        return String(codePoints, 0, index)
    }

    // Combines a seed with a mask and keeps the result as a sign-extended 16-bit value.
    private fun mixKey(seed: Int, mask: Int): Int = (seed xor mask).toShort().toInt()

}
