/*
 * Runs the app's startup handshake inside a coroutine and reports every outcome through the shared
 * StartupViewModel. It sends a map of request labels, the device model and other values to the
 * init endpoint through a Retrofit service that it builds and stores on the view model. The reply
 * is stored app-wide, and a changed cache date can clear the cache directory. A version comparison
 * then either continues into viewModel.startInit or posts an update or up-to-date state. Null
 * replies and thrown errors end in a failure state, and each failure and update branch sets
 * viewModel.token before posting errorCode and clears loading first.
 */
package app.integrity

import android.content.Context
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.base.LocalPayApp
import com.quarenex.localpayplatform.net.api.APIService
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The context supplies string resources, the PreferenceStore instance and the application context
 * for cache clearing, and it is passed on to viewModel.startInit; the view model receives
 * apiService, token, loading and errorCode updates.
 */
class AppInitCoroutine(private val viewModel: StartupViewModel, private val context: Context) {

    /**
     * Declared as a CoroutineScope extension, so it is invoked with a scope as receiver. It
     * returns nothing and reports each result only by writing to the view model, so observers of
     * loading and errorCode must be in place before it runs.
     */
    suspend fun CoroutineScope.invoke() {
        // Every run block in this method follows the same pattern: it walks the source string item
        // by item, maps each item through CmdCipher.forCode, shifts the decoded value by an offset
        // that depends on the position, and encodes the result back into a code point.
        val TAG = run {
            // The seed is xored with a constant and then narrowed with toShort().toInt(), which
            // keeps only the low 16 bits and sign-extends them; for example an xor result of
            // 0x1FFFF becomes -1, and 0x18000 becomes -32768.
            val shift = (BetaSeed.value() xor 0x31a9).toShort().toInt()
            // The array gets one slot per char of the source, and index advances once per item the
            // reader yields, so String(codes, 0, index) below reads only the filled slots.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val cipher = CmdCipher.forCode(codePoint)
                // The offset 2*shift + index changes with the position, so equal input items give
                // different outputs; for example shift 3, index 2 and a decoded value of 10 encode
                // 18.
                codes[index] = cipher.encode(shift + shift + index + cipher.decode(codePoint))
                index++
            }
            String(codes, 0, index)
        }
        // Built before the try block, because the catch block logs under this tag.
        val apiTag = run {
            val base = (AlphaSeed.value() xor 0x3f22).toShort().toInt()
            val step = (AlphaSeed.value() xor 0x2138).toShort().toInt()
            val table = CipherTable.SECRET_TABLE
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val cipher = CmdCipher.forCode(codePoint)
                // The table is read cyclically through index % table.size, so with a table of size
                // 4, position 5 uses table[1]; the table entry is xored with the linear term
                // index*step + base before being subtracted.
                codes[index] = cipher.encode(cipher.decode(codePoint) - (table[index % table.size].toInt() xor (index * step + base)))
                index++
            }
            String(codes, 0, index)
        }
        try {
            // The request parameters go into this map. keyZ and keyW both map to the device model,
            // and if any two of the built keys came out equal, the later put would replace the
            // earlier value.
            val hashMap: HashMap<String, String> = HashMap()

            val keyX = run {
                // Both base and offset come from the same DeltaSeed value xored with different
                // constants; the loop adds base + index and subtracts offset at each position.
                val base = (DeltaSeed.value() xor 0xffffa142.toInt()).toShort().toInt()
                val offset = (DeltaSeed.value() xor 0xffff85aa.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(base + index + cipher.decode(codePoint) - offset)
                    index++
                }
                String(codes, 0, index)
            }
            val valueX = run {
                val base = (EpsilonSeed.value() xor 0x5a08).toShort().toInt()
                val step = (EpsilonSeed.value() xor 0x1c4b).toShort().toInt()
                val table = CipherTable.SECRET_TABLE
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode((table[index % table.size].toInt() xor (base + base + index * step)) + cipher.decode(codePoint))
                    index++
                }
                String(codes, 0, index)
            }
            hashMap[keyX] = valueX

            val keyZ = run {
                val shift = (ZetaSeed.value() xor 0x7834).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(cipher.decode(codePoint) - (shift + shift + index))
                    index++
                }
                String(codes, 0, index)
            }
            hashMap[keyZ] = AppUtils.getDeviceModel()

            val keyW = run {
                val base = (DeltaSeed.value() xor 0xffffd52b.toInt()).toShort().toInt()
                val step = (DeltaSeed.value() xor 0xffffa65f.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    // Here the position term is (index * step) xor base rather than a sum, so the
                    // offset does not grow steadily with the position.
                    codes[index] = cipher.encode(cipher.decode(codePoint) - ((index * step) xor base))
                    index++
                }
                String(codes, 0, index)
            }
            hashMap[keyW] = AppUtils.getDeviceModel()

            val keyV = run {
                val shift = (DeltaSeed.value() xor 0xffffcc4b.toInt()).toShort().toInt()
                val table = CipherTable.SECRET_TABLE
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(cipher.decode(codePoint) - (table[index % table.size].toInt() xor (shift + index)))
                    index++
                }
                String(codes, 0, index)
            }
            val valueV = run {
                val shift = (EtaSeed.value() xor 0xffffb2f9.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(cipher.decode(codePoint) - (shift xor index))
                    index++
                }
                String(codes, 0, index)
            }
            hashMap[keyV] = valueV

            // A fresh Retrofit instance is built on every call from SettingsHolder.baseUrl, the
            // Gson converter and the shared OkHttp client. A base URL that Retrofit rejects throws
            // an exception, which the catch below turns into INIT_FAILED.
            val builder = Retrofit.Builder()
            builder.baseUrl(SettingsHolder.baseUrl)
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.client(NetworkHolder.getHttpClient())
            // The service is stored on the view model before it is used, so it stays available to
            // the view model after this method returns.
            viewModel.apiService = builder.build().create(APIService::class.java)

            // The !! cannot fail here because apiService was assigned just above. A non-2xx
            // response surfaces as HttpException in the catch block, while a null result is
            // handled by the check below.
            val initData = viewModel.apiService!!.getAppInitInfo(hashMap)
            val responsePrefix = run {
                val base = (GammaSeed.value() xor 0xffffef44.toInt()).toShort().toInt()
                val offset = (GammaSeed.value() xor 0xffffde85.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(base + index + cipher.decode(codePoint) + offset)
                    index++
                }
                String(codes, 0, index)
            }
            // The whole reply is written to the debug log through its string form, under the same
            // tag the catch block uses.
            TaggedLogger.logDebug(apiTag, "$responsePrefix$initData")

            // A null reply counts as a failed init. loading is cleared first, then token receives
            // a message built from the error_message_init resource, a prefix, the filtered detail
            // key and a closing parenthesis, and only after that is INIT_FAILED posted.
            if (initData == null) {
                viewModel.loading.postValue(false)
                val detailPrefix = run {
                    val shift = (DeltaSeed.value() xor 0xffffa276.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val cipher = CmdCipher.forCode(codePoint)
                        codes[index] = cipher.encode(shift + index + cipher.decode(codePoint))
                        index++
                    }
                    String(codes, 0, index)
                }
                val detailKey = run {
                    val base = (ThetaSeed.value() xor 0xffffb9ca.toInt()).toShort().toInt()
                    val offset = (ThetaSeed.value() xor 0xffff9c9a.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val cipher = CmdCipher.forCode(codePoint)
                        codes[index] = cipher.encode(base + index + cipher.decode(codePoint) - offset)
                        index++
                    }
                    String(codes, 0, index)
                }
                viewModel.token = "${context.getString(R.string.error_message_init)}$detailPrefix${AppUtils.filterValue(detailKey)})"
                viewModel.errorCode.postValue(StartupViewModel.UpdateState.INIT_FAILED)
                return
            }

            // The reply is stored on the application singleton before any version check, so it is
            // already in place on every path that follows, including the update prompts.
            LocalPayApp.getInstance().setAppInitInfo(initData)
            val latestVersionPrefix = run {
                val shift = (GammaSeed.value() xor 0xffffe818.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(cipher.decode(codePoint) - (shift + index))
                    index++
                }
                String(codes, 0, index)
            }
            TaggedLogger.logDebug(TAG, "$latestVersionPrefix${initData.appLatestVersion}")
            val currentVersionPrefix = run {
                val shift = (AlphaSeed.value() xor 0x3406).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(shift + shift + shift + index + cipher.decode(codePoint))
                    index++
                }
                String(codes, 0, index)
            }
            TaggedLogger.logDebug(TAG, "$currentVersionPrefix${AppUtils.getAppVersionName()}")

            val forceUpdatePrefix = run {
                val base = (EpsilonSeed.value() xor 0x7bd2).toShort().toInt()
                val offset = (EpsilonSeed.value() xor 0x1c95).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(cipher.decode(codePoint) - (base + index) + offset)
                    index++
                }
                String(codes, 0, index)
            }
            TaggedLogger.logDebug(TAG, "$forceUpdatePrefix${initData.appForceUpdate}")

            val cacheDatePrefix = run {
                val shift = (AlphaSeed.value() xor 0x3e97).toShort().toInt()
                val table = CipherTable.SECRET_TABLE
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode((table[index % table.size].toInt() xor (shift + shift + index)) + cipher.decode(codePoint))
                    index++
                }
                String(codes, 0, index)
            }
            val storedCacheDatePrefix = run {
                val shift = (GammaSeed.value() xor 0xffffbf18.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode((shift xor index) + cipher.decode(codePoint))
                    index++
                }
                String(codes, 0, index)
            }
            // The stored cache date is read from the email property of PreferenceStore, and the
            // check below uses that same property.
            TaggedLogger.logDebug(TAG, "$cacheDatePrefix${initData.cacheDate}$storedCacheDatePrefix${PreferenceStore.getInstance(context).email}")

            // A changed cache date from the server clears the local cache, unless none was stored yet
            val receivedCacheDate = initData.cacheDate
            if (receivedCacheDate.isNullOrBlank().not()) {
                // Worked cases: received "B" with stored "A" clears the cache directory and then
                // stores "B". Received "B" with nothing stored only stores "B". Received "A" with
                // stored "A" does nothing, and so does a null or blank received date.
                if ((receivedCacheDate == PreferenceStore.getInstance(context).email).not()) {
                    if (PreferenceStore.getInstance(context).email.isBlank().not()) {
                        AppUtils.clearCacheDir(context.applicationContext)
                    }
                    PreferenceStore.getInstance(context).email = receivedCacheDate
                }
            }

            val latestVersion = initData.appLatestVersion
            // The normal path is taken when the server sends no latest version, or when it is not
            // newer than the installed one. For example, latest 1.9.0 against installed 1.10.0
            // compares to -1 and takes this path. An empty latest version is excluded by the !=
            // check and falls through to the update checks.
            if (latestVersion == null || (compareVersions(latestVersion, AppUtils.getAppVersionName()) <= 0 && latestVersion != "")) {
                // With verbose mode on, the method stops at UP_TO_DATE instead of continuing into
                // startInit, so init is left for another caller to start.
                if (SettingsHolder.isVerboseMode.not()) {
                    viewModel.startInit(context)
                } else {
                    viewModel.loading.postValue(false)
                    viewModel.errorCode.postValue(StartupViewModel.UpdateState.UP_TO_DATE)
                }
                return
            }
            // Control reaches this point only when the latest version is newer than the installed
            // one, or when the latest version is empty.
            val updateTag = run {
                val base = (ZetaSeed.value() xor 0x4b81).toShort().toInt()
                val offset = (ZetaSeed.value() xor 0x79fb).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(cipher.decode(codePoint) - (base + index) - offset)
                    index++
                }
                String(codes, 0, index)
            }
            val newerVersionPrefix = run {
                val base = (DeltaSeed.value() xor 0xffffb895.toInt()).toShort().toInt()
                val step = (DeltaSeed.value() xor 0xffff8c2f.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(((index * step) xor base) + cipher.decode(codePoint))
                    index++
                }
                String(codes, 0, index)
            }
            // Logs whether the server version is newer, evaluating the same comparison again.
            TaggedLogger.logDebug(updateTag, "$newerVersionPrefix${compareVersions(latestVersion, AppUtils.getAppVersionName()) > 0}")

            val forceUpdateCode = run {
                val shift = (ZetaSeed.value() xor 0x7452).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode(shift + shift + index + cipher.decode(codePoint))
                    index++
                }
                String(codes, 0, index)
            }
            // appForceUpdate is matched against two built codes in turn. The first match posts
            // FORCE_UPDATE with appUpdateMessage as the token; the second, checked further down,
            // posts MINOR_UPDATE with appMinorUpdateMessage.
            if (forceUpdateCode == initData.appForceUpdate) {
                viewModel.token = initData.appUpdateMessage
                viewModel.loading.postValue(false)
                viewModel.errorCode.postValue(StartupViewModel.UpdateState.FORCE_UPDATE)
                return
            } else {
                val keyT = run {
                    val base = (ThetaSeed.value() xor 0xfffff3ab.toInt()).toShort().toInt()
                    val step = (ThetaSeed.value() xor 0xffffa450.toInt()).toShort().toInt()
                    val table = CipherTable.SECRET_TABLE
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val cipher = CmdCipher.forCode(codePoint)
                        codes[index] = cipher.encode(cipher.decode(codePoint) - (table[index % table.size].toInt() xor (index * step + base)))
                        index++
                    }
                    String(codes, 0, index)
                }
                if (keyT == initData.appForceUpdate) {
                    viewModel.token = initData.appMinorUpdateMessage
                    viewModel.loading.postValue(false)
                    viewModel.errorCode.postValue(StartupViewModel.UpdateState.MINOR_UPDATE)
                    return
                } else {
                    if (SettingsHolder.isVerboseMode.not()) {
                        viewModel.startInit(context)
                        return
                    } else {
                        viewModel.loading.postValue(false)
                        viewModel.errorCode.postValue(StartupViewModel.UpdateState.UP_TO_DATE)
                        return
                    }
                }
            }
        } catch (th: Throwable) {
            // Every Throwable thrown inside the try ends here, including exceptions from building
            // the service, from the network call, from PreferenceStore and from cache clearing.
            // The message is logged verbosely and loading is cleared before the state is posted.
            TaggedLogger.logVerbose(apiTag, th.message)
            viewModel.loading.postValue(false)
            val errorSuffix = run {
                val base = (EpsilonSeed.value() xor 0x68cb).toShort().toInt()
                val step = (EpsilonSeed.value() xor 0xca6).toShort().toInt()
                val table = CipherTable.SECRET_TABLE
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val cipher = CmdCipher.forCode(codePoint)
                    codes[index] = cipher.encode((table[index % table.size].toInt() xor (base + base + index * step)) + cipher.decode(codePoint))
                    index++
                }
                String(codes, 0, index)
            }
            // The same connection-error message, the resource text plus the built suffix, becomes
            // the token for both HTTP and non-HTTP failures.
            val baseMessage = "${context.getString(R.string.text_dialog_error_internetconnection)}$errorSuffix"
            // Only Retrofit's HttpException, which a non-2xx response raises, is reported as
            // HTTP_FAILED; its status code is logged between a prefix and a closing parenthesis.
            // Every other error is reported as INIT_FAILED.
            if (th is HttpException) {
                val httpCodePrefix = run {
                    val shift = (GammaSeed.value() xor 0xffffa859.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val cipher = CmdCipher.forCode(codePoint)
                        codes[index] = cipher.encode(cipher.decode(codePoint) - (shift + shift + index))
                        index++
                    }
                    String(codes, 0, index)
                }
                TaggedLogger.logVerbose(apiTag, httpCodePrefix + th.code() + ")")
                viewModel.token = baseMessage
                viewModel.errorCode.postValue(StartupViewModel.UpdateState.HTTP_FAILED)
            } else {
                viewModel.token = baseMessage
                viewModel.errorCode.postValue(StartupViewModel.UpdateState.INIT_FAILED)
            }
        }
    }

    // Compares dotted versions part by part as numbers: 1.10.0 is newer than 1.9.0
    private fun compareVersions(first: String, second: String): Int {
        // A missing or non-numeric part counts as 0. So "1" equals "1.0", "1.x" equals "1.0", and
        // an empty string compares like "0".
        val firstParts = first.split(".")
        val secondParts = second.split(".")
        // The loop walks to the length of the longer version, so trailing parts still count. For
        // example, "2.1" against "2.1.3" reaches index 2, compares 0 with 3 and returns -1.
        for (index in 0 until maxOf(firstParts.size, secondParts.size)) {
            val diff = (firstParts.getOrNull(index)?.toIntOrNull() ?: 0).compareTo(secondParts.getOrNull(index)?.toIntOrNull() ?: 0)
            // Returns at the first differing part with Int.compareTo's sign, so callers test only
            // below, equal to or above zero; the result is 0 when no part differs.
            if (diff != 0) return diff
        }
        return 0
    }
}
