/*
 * Requests a push body built from an incoming result and view-model fields, checks one field of
 * the response, and posts a JSON summary string to the view model's errorLiveData. Every JSON key
 * and request parameter name is produced at runtime by decodeString. Each decode uses a seed taken
 * from a shared seed source, xored with a constant and narrowed to 16 bits. Any Throwable during
 * the request or parsing switches to a fallback that sets an error message and posts a different
 * summary.
 */
package app.integrity

import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.net.api.PushAPIService
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.DBManager
import java.util.HashMap

internal class PushFetchTask(
    private val observer: PushResponseObserver,
    private val orgResult: JSONObject,
) {

    /**
     * Launched on the IO dispatcher by PushResponseObserver; the success path and the
     * caught-failure path each end with one errorLiveData post.
     */
    suspend fun fetch() {
        val v = observer.viewModel

        // toShort().toInt() keeps only the low 16 bits, sign-extended, so every seed lies in
        // -32768..32767; for example an xor result of 0x00018001 becomes -32767.
        val k2Seed = (SeedProvider.getIntValue() xor 0xfffff577.toInt()).toShort().toInt()
        val k2Factor = (SeedProvider.getIntValue() xor 0xffffcf22.toInt()).toShort().toInt()
        val k2 = decodeString("") { code, i -> code - (i * k2Factor xor k2Seed) }

        // k1 is decoded outside the try because both the success branch and the catch block write
        // it into pkgInfo.
        val k1Seed = (MersenneTwister.getSeedInt() xor 0xffffccc8.toInt()).toShort().toInt()
        val k1 = decodeString("") { code, i ->
            code - (KeyTable.keys[i % KeyTable.keys.size].toInt() xor (k1Seed + i))
        }

        val key4Seed = (RuntimeEntropy.cachedSeed() xor 0x6121).toShort().toInt()
        val key4 = decodeString("") { code, i -> code - (key4Seed xor i) }

        try {
            // getJSONObject and getString throw JSONException when the key is absent, which sends
            // control to the catch block.
            val body = orgResult.getJSONObject(key4)
            val bodyValue = body.getString(k2)
            // The request map receives four entries: the value read from orgResult, the push
            // token, the app id and the device id, each under a decoded name.
            val paramMap = HashMap<String, String>()
            paramMap[k2] = bodyValue
            val k7Seed = (ObfuscationSlots.getSeedHash() xor 0x28a8).toShort().toInt()
            val k7 = decodeString("") { code, i -> k7Seed + k7Seed + k7Seed + i + code }
            paramMap[k7] = v.getPushToken()
            val k6Seed = (PseudoRandom.nextInt() xor 0xffffa5b4.toInt()).toShort().toInt()
            val k6Offset = (PseudoRandom.nextInt() xor 0xffffd7eb.toInt()).toShort().toInt()
            val k6 = decodeString("") { code, i -> code - (k6Seed + i) + k6Offset }
            paramMap[k6] = v.getAppId()
            val k5Seed = (SeedGenerator.getCachedHash() xor 0x442c).toShort().toInt()
            val k5 = decodeString("") { code, i ->
                (KeyTable.keys[i % KeyTable.keys.size].toInt() xor (k5Seed + k5Seed + i)) + code
            }
            paramMap[k5] = v.getDeviceId()
            // A new Retrofit instance is built on every call, using the base URL from
            // SettingsHolder, Gson conversion and the shared client from NetworkHolder.
            val builder = Retrofit.Builder()
            builder.baseUrl(SettingsHolder.getBaseUrl())
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.client(NetworkHolder.getHttpClient())
            val pushAPIService = builder.build().create(PushAPIService::class.java)
            val call = pushAPIService.retrievePushBodyMsg(paramMap)
            val push = call.string()
            val dbManager: DBManager? = DBManager.getInstance(v.getContext())
            val pkgInfo = JSONObject()
            // The response text is parsed as a JSON object; a body that is not a JSON object
            // throws and reaches the catch block.
            val sdkOrgResult = JSONObject(push)
            val key8Seed = (MersenneTwister.getSeedInt() xor 0xffffba06.toInt()).toShort().toInt()
            val key8 = decodeString("") { code, i -> (key8Seed xor i) + code }
            val sdkObj = sdkOrgResult.getJSONObject(key8)
            val key9Seed = (PseudoRandom.nextInt() xor 0xfffffd33.toInt()).toShort().toInt()
            val key9 = decodeString("") { code, i -> code - (key9Seed + key9Seed + key9Seed + i) }
            val key9Value = sdkObj.getString(key9)
            val expectedSeed = (PseudoRandom.nextInt() xor 0xffffb09a.toInt()).toShort().toInt()
            val expectedOffset = (PseudoRandom.nextInt() xor 0xffffc15c.toInt()).toShort().toInt()
            val expectedValue = decodeString("") { code, i -> code - (expectedSeed + i) - expectedOffset }
            // check selects the shape of pkgInfo. When it is true, pkgInfo gets k1 mapped to k3
            // and resultKey mapped to the response's data value. When it is false, it gets only
            // resultKey with an empty value.
            val check: Boolean = key9Value == expectedValue
            // resultKey is decoded before the branch because both outcomes write it.
            val resultKeySeed = (MersenneTwister.getSeedInt() xor 0xffffcf8e.toInt()).toShort().toInt()
            val resultKeyFactor = (MersenneTwister.getSeedInt() xor 0xfffff798.toInt()).toShort().toInt()
            val resultKey = decodeString("") { code, i -> (i * resultKeyFactor xor resultKeySeed) + code }
            if (check) {
                // The response's data object is looked up with the same key4 that selected the
                // body in orgResult.
                val dataObj = sdkOrgResult.getJSONObject(key4)
                val k4Seed = (PseudoRandom.nextInt() xor 0xffff95af.toInt()).toShort().toInt()
                val k4 = decodeString("") { code, i -> k4Seed + k4Seed + i + code }
                val dataValue = dataObj.getString(k4)
                val k3Seed = (PseudoRandom.nextInt() xor 0xffffc862.toInt()).toShort().toInt()
                val k3Factor = (PseudoRandom.nextInt() xor 0xffff8392.toInt()).toShort().toInt()
                val k3 = decodeString("") { code, i ->
                    code - (KeyTable.keys[i % KeyTable.keys.size].toInt() xor (i * k3Factor + k3Seed))
                }
                pkgInfo.put(k1, k3)
                pkgInfo.put(resultKey, dataValue)
            } else {
                pkgInfo.put(resultKey, "")
            }
            if (dbManager != null) {
                dbManager.getDetailMsgInfo(v.getDeviceId())
            }
            // postValue is used because this runs on a background thread; observers receive
            // pkgInfo serialized as a string.
            v.errorLiveData.postValue(pkgInfo.toString())
        } catch (e: Throwable) {
            // In the fallback, the error message is the internet-connection string resource plus a
            // decoded suffix. pkgInfo gets k1, the view model's pendingPayload and one more key
            // with an empty value.
            val pkgInfo = JSONObject()
            val suffixSeed = (SeedGenerator.getCachedHash() xor 0x7934).toShort().toInt()
            v.setErrorMessage(
                v.getContext()
                    .getString(R.string.text_dialog_error_internetconnection) +
                    decodeString("") { code, i -> suffixSeed + i + code }
            )
            val k3Seed = (SeedGenerator.getCachedHash() xor 0x331f).toShort().toInt()
            val k3Offset = (SeedGenerator.getCachedHash() xor 0x2d0d).toShort().toInt()
            val k3 = decodeString("") { code, i -> k3Seed + i + code - k3Offset }
            pkgInfo.put(k1, k3)
            val payloadSeed = (PseudoRandom.nextInt() xor 0xffffb3c0.toInt()).toShort().toInt()
            val payloadFactor = (PseudoRandom.nextInt() xor 0xffffec0d.toInt()).toShort().toInt()
            pkgInfo.put(
                decodeString("") { code, i ->
                    (KeyTable.keys[i % KeyTable.keys.size].toInt() xor
                        (payloadSeed + payloadSeed + i * payloadFactor)) + code
                },
                v.pendingPayload
            )
            val emptyKeySeed = (SeedGenerator.getCachedHash() xor 0x5b8a).toShort().toInt()
            pkgInfo.put(decodeString("") { code, i -> code - (emptyKeySeed + emptyKeySeed + i) }, "")
            v.errorLiveData.postValue(pkgInfo.toString())
        }
    }

    /**
     * Decodes [encoded] code point by code point; [transform] maps each decoded code and its index
     * to the resulting code.
     */
    private inline fun decodeString(encoded: String, transform: (code: Int, index: Int) -> Int): String {
        // String(out, 0, index) below uses only the first index entries, so any unfilled tail of
        // out is dropped.
        val out = IntArray(encoded.length)
        val cursor = CharCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            // The codec is chosen per character, so decode and encode for one character use the
            // same codec; transform sees the decoded value together with its position.
            val codec = CharCodec.of(c)
            out[index] = codec.encode(transform(codec.decode(c), index))
            index++
        }
        return String(out, 0, index)
    }
}
