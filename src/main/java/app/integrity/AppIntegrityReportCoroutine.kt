/*
 * Sends a device report to the server and logs the reply. Every map key and value, the log tag and
 * the log prefix come from the same character-decoding loop, and each loop uses its own
 * seed-derived shift. The map gets three entries, one of them the device model. A Retrofit client
 * is then built from the stored base URL and the shared HTTP client, kept on the view model, and
 * used to post the map. Any failure after the tag is decoded is logged rather than thrown.
 */
package app.integrity

import com.quarenex.localpayplatform.net.api.APIService
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppIntegrityReportCoroutine(private val viewModel: StartupViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // each run block below decodes an obfuscated string constant
        val tag = run {
            // The seed hash XOR a constant is cut to a Short; Short plus Short yields an Int in
            // Kotlin, so the shift below is done in Int arithmetic.
            val m = (ObfuscationSlots.getSeedHash() xor 0x5106).toShort()
            val encoded = ""
            var idx = 0
            // Each character is decoded by its CharCipher, shifted down by m + m + idx and
            // re-encoded; with m = 3, the character at idx 2 drops by 8. The array is sized to the
            // input length, and String(it, 0, idx) builds code points from the filled part only.
            IntArray(encoded.length).also { out ->
                val cursor = CharCursor(encoded)
                while (cursor.hasNext()) {
                    val code = cursor.nextChar()
                    val cipher = CharCipher.forCode(code)
                    out[idx] = cipher.encode(cipher.decode(code) - (m + m + idx))
                    idx++
                }
            }.let { String(it, 0, idx) }
        }
        try {
            val payload = HashMap<String, String>()
            val k1 = run {
                val m = (MersenneTwister.getSeedInt() xor 0xffffdd33.toInt()).toShort()
                val encoded = ""
                var idx = 0
                IntArray(encoded.length).also { out ->
                    val cursor = CharCursor(encoded)
                    while (cursor.hasNext()) {
                        val code = cursor.nextChar()
                        val cipher = CharCipher.forCode(code)
                        // Here the shift is a KeyTable entry XOR (m + idx); idx % size wraps
                        // through the table, so with a 4-entry table idx 5 reads entry 1.
                        out[idx] = cipher.encode(cipher.decode(code) - (KeyTable.table[idx % KeyTable.table.size].toInt() xor (m + idx)))
                        idx++
                    }
                }.let { String(it, 0, idx) }
            }
            // HashMap.set replaces any existing entry, so if two decoded keys were equal the later
            // value would overwrite the earlier one.
            payload.set(k1, AppUtils.instance.getDeviceModel())
            val k2 = run {
                val m = (TokenGenerator.nextSeedA() xor 0xffffdad0.toInt()).toShort()
                val encoded = ""
                var idx = 0
                IntArray(encoded.length).also { out ->
                    val cursor = CharCursor(encoded)
                    while (cursor.hasNext()) {
                        val code = cursor.nextChar()
                        val cipher = CharCipher.forCode(code)
                        // The shift is m XOR idx instead of a sum, so it does not climb steadily
                        // with position.
                        out[idx] = cipher.encode(cipher.decode(code) - (m.toInt() xor idx))
                        idx++
                    }
                }.let { String(it, 0, idx) }
            }
            val v2 = run {
                val m = (SeedGenerator.getCachedHash() xor 0x364d).toShort()
                // Both keys come from the same cached hash; each character is raised by m + x +
                // idx, so this loop adds where the key loops subtract.
                val x = (SeedGenerator.getCachedHash() xor 0x27fa).toShort()
                val encoded = ""
                var idx = 0
                IntArray(encoded.length).also { out ->
                    val cursor = CharCursor(encoded)
                    while (cursor.hasNext()) {
                        val code = cursor.nextChar()
                        val cipher = CharCipher.forCode(code)
                        out[idx] = cipher.encode(m + x + idx + cipher.decode(code))
                        idx++
                    }
                }.let { String(it, 0, idx) }
            }
            payload.set(k2, v2)
            val k3 = run {
                val m = (MersenneTwister.getSeedInt() xor 0xffffbae7.toInt()).toShort()
                val encoded = ""
                var idx = 0
                IntArray(encoded.length).also { out ->
                    val cursor = CharCursor(encoded)
                    while (cursor.hasNext()) {
                        val code = cursor.nextChar()
                        val cipher = CharCipher.forCode(code)
                        out[idx] = cipher.encode(cipher.decode(code) - (m + idx))
                        idx++
                    }
                }.let { String(it, 0, idx) }
            }
            val v3 = run {
                val m = (TokenGenerator.nextSeedA() xor 0xffffb1ab.toInt()).toShort()
                val encoded = ""
                var idx = 0
                IntArray(encoded.length).also { out ->
                    val cursor = CharCursor(encoded)
                    while (cursor.hasNext()) {
                        val code = cursor.nextChar()
                        val cipher = CharCipher.forCode(code)
                        // Each character is raised by three times m plus idx.
                        out[idx] = cipher.encode(m + m + m + idx + cipher.decode(code))
                        idx++
                    }
                }.let { String(it, 0, idx) }
            }
            payload.set(k3, v3)
            val retrofit = Retrofit.Builder()
                .baseUrl(SettingsHolder.INSTANCE.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(NetworkHolder.getHttpClient())
                .build()
            // The service is stored on the view model, so later users share the client built here;
            // the !! on the next line reads it straight after this assignment.
            viewModel.apiService = retrofit.create(APIService::class.java)
            val call = viewModel.apiService!!.appIntegrityResult(payload)
            // appIntegrityResult hands back the body directly; body.string() below consumes it,
            // and failures from the call or the read go to the catch.
            val body: ResponseBody = call
            val prefix = run {
                val m = (SeedGenerator.getCachedHash() xor 0x417a).toShort()
                val x = (SeedGenerator.getCachedHash() xor 0x31cc).toShort()
                val encoded = ""
                var idx = 0
                IntArray(encoded.length).also { out ->
                    val cursor = CharCursor(encoded)
                    while (cursor.hasNext()) {
                        val code = cursor.nextChar()
                        val cipher = CharCipher.forCode(code)
                        // Subtracts m + idx and then adds x back.
                        out[idx] = cipher.encode(cipher.decode(code) - (m + idx) + x)
                        idx++
                    }
                }.let { String(it, 0, idx) }
            }
            TaggedLogger.logDebug(tag, prefix + body.string())
        } catch (e: Throwable) {
            // Only the message is logged, at verbose level; a Throwable without a message passes
            // null.
            TaggedLogger.logVerbose(tag, e.message)
        }
    }
}
