/*
 * When a push popup dialog button is pressed, reads three values from PreferenceStore, builds a
 * web address on SettingsHolder's base URL, and starts LocalPayWebActivity with that address as an
 * intent extra. Then it dismisses the dialog and finishes the activity. Every preference key, URL
 * piece and extra name comes from decode, which maps each code point through arithmetic seeded by
 * a constant key XORed with a fixed number. The order is fixed: preference reads, then URL
 * assembly, then intent setup, then launch.
 */
package app.integrity

import android.content.DialogInterface
import android.content.Intent

import com.quarenex.localpayplatform.activities.LocalPayWebActivity
import com.quarenex.localpayplatform.base.LocalPayApp
import com.quarenex.localpayplatform.push.PushPopupActivity

class PushPopupClickListener(val activity: PushPopupActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // The app-wide externalCall_type is set first, before any preference read or launch.
        LocalPayApp.getInstance().externalCall_type = 5
        val prefUtils = PreferenceStore.obtain(activity)
        // After the XOR, toShort keeps only the low 16 bits, so the high bits of the mask play no
        // part. In the lambda the Short widens back to Int with its sign.
        val userPwKeySeed = (PrefKeyConstants.key() xor 0xffffc2d8.toInt()).toShort()
        val userPw = prefUtils.getString(decode("") { value, index -> value - (userPwKeySeed + userPwKeySeed + userPwKeySeed + index) })

        val prefUtils2 = PreferenceStore.obtain(activity)
        val pwKeyHigh = (ConfigKeyD.key() xor 0x5796).toShort()
        val pwKeyLow = (ConfigKeyD.key() xor 0x4948).toShort()
        val userPwDKey = decode("") { value, index -> value - (pwKeyHigh + index) - pwKeyLow }
        // A stored empty string counts as absent, so the decoded default is used instead. A
        // non-empty value is read a second time from a fresh PreferenceStore.
        val userPwD = if ("" != prefUtils2.getString(userPwDKey)) {
            PreferenceStore.obtain(activity).getString(userPwDKey)
        } else {
            val defaultXor = (ConstantsC.key() xor 0x68e8).toShort()
            val defaultStep = (ConstantsC.key() xor 0x39c1).toShort()
            decode("") { value, index -> ((index * defaultStep) xor defaultXor.toInt()) + value }
        }

        val prefUtils3 = PreferenceStore.obtain(activity)
        val storedKeySeed = (FallbackConstants.key() xor 0xffffaf97.toInt()).toShort()
        var storedValue = prefUtils3.getString(decode("") { value, index -> storedKeySeed + storedKeySeed + index + value })
        // Same empty-means-absent rule: an empty stored value is replaced by a string decoded
        // against CipherTable.
        if ("" == storedValue) {
            val fallbackBase = (FallbackConstants.key() xor 0xffffaf27.toInt()).toShort()
            val fallbackStep = (FallbackConstants.key() xor 0xffffd106.toInt()).toShort()
            storedValue = decode("") { value, index ->
                val table = CipherTable.table
                value - (table[index % table.size].toInt() xor (index * fallbackStep + fallbackBase))
            }
        }

        // A null or empty userPw gives base URL plus one decoded piece. Otherwise the URL is base,
        // prefix, userPw, separator, userPwD, another piece, then storedValue, in that order.
        val leaglCompanyNameAdd = if (userPw.isNullOrEmpty()) {
            val builder = StringBuilder().append(SettingsHolder.getBaseUrl())
            val pathSeed = (ConstantsA.key() xor 0xffffcf96.toInt()).toShort()
            builder.append(decode("") { value, index -> pathSeed + index + value }).toString()
        } else {
            val builder = StringBuilder().append(SettingsHolder.getBaseUrl())
            val prefixAdd = (JsonKeyHolder.key() xor 0x6c4b).toShort()
            val prefixSub = (JsonKeyHolder.key() xor 0x2c5c).toShort()
            builder.append(decode("") { value, index -> prefixAdd + index + value - prefixSub }).append(userPw)
            val separatorBase = (ConfigKeyD.key() xor 0x4901).toShort()
            val separatorStep = (ConfigKeyD.key() xor 0x749c).toShort()
            builder.append(decode("") { value, index ->
                val table = CipherTable.table
                (table[index % table.size].toInt() xor (separatorBase + separatorBase + index * separatorStep)) + value
            }).append(userPwD)
            val lastSeed = (ConstantsA.key() xor 0xffffd3e9.toInt()).toShort()
            builder.append(decode("") { value, index -> value - (lastSeed + lastSeed + index) }).append(storedValue).toString()
        }

        val webIntent = Intent(activity, LocalPayWebActivity::class.java)
        val suffixXor = (UrlSuffixConstants.key() xor 0xffffbb79.toInt()).toShort()
        val suffixStep = (UrlSuffixConstants.key() xor 0xffffb276.toInt()).toShort()
        // The same decoded suffix is appended whichever branch built the address.
        val webUrl = StringBuilder().append(leaglCompanyNameAdd)
            .append(decode("") { value, index -> value - ((index * suffixStep) xor suffixXor.toInt()) })
            .toString()
        val extraKeySeed = (ConfigKeyD.key() xor 0x407).toShort()
        webIntent.putExtra(
            decode("") { value, index ->
                val table = CipherTable.table
                value - (table[index % table.size].toInt() xor (extraKeySeed + index))
            },
            webUrl
        )
        // SINGLE_TOP lets an existing LocalPayWebActivity at the top of the task receive the
        // intent instead of a new copy being stacked.
        webIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Failures of this check are ignored
        try {
            // Any Exception from this call is swallowed, so the launch below still runs.
            ExceptionSuppressor.suppress()
        } catch (e: Exception) {
        }
        // The activity is started before the dialog is dismissed and the host activity is
        // finished.
        activity.startActivity(webIntent)
        di.dismiss()
        activity.finish()
    }

    // Decodes an encoded string code point by code point with the given transform of (value, index)
    private inline fun decode(encoded: String, transform: (Int, Int) -> Int): String {
        // The length in UTF-16 units is never less than the number of code points, so the array
        // cannot overflow. For example, one surrogate pair gives a length of 2 but only one code
        // point.
        val codes = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            // The code point goes through mapper.toValue, then the transform with its index, then
            // mapper.fromValue back to a code point.
            codes[index] = mapper.fromValue(transform(mapper.toValue(codePoint), index))
            index++
        }
        // Only the first index entries are used, so slots left over after surrogate pairs are
        // dropped.
        return String(codes, 0, index)
    }
}
