/*
 * Runs session and integrity chores from a view model. It clears WebView session cookies, logs a
 * digest of each signing certificate, forwards a stored pending message to the log and to
 * valueLive, and checks whether a stored date string matches the current one. Every tag, label,
 * package name and algorithm name used here is built at run time by one loop pattern: a 16-bit key
 * comes from xoring a Pu() result with a constant, and each code read from a cursor is combined
 * with that key and its index. No method needs another to run first, but isSameSession rewrites
 * the date it later compares against.
 */
package app.integrity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import androidx.lifecycle.MutableLiveData
import java.security.MessageDigest
import org.json.JSONObject

/**
 * Holds no state beyond the two fields below; each method works only from its arguments and
 * PreferenceStore.
 */
class SessionMonitor : PlatformStateViewModel() {

    /**
     * Filled only by attach via postValue, so observers are notified on the main thread even if
     * attach runs on a background thread.
     */
    val valueLive = MutableLiveData<String>()
    /**
     * Created once per instance with a reference to this monitor; nothing in this class registers
     * or unregisters it.
     */
    val receiver: BroadcastReceiver = SessionReceiver(this)

    /**
     * Remove session cookies and let the window draw the system bar backgrounds
     *
     */
    fun secureWindow(window: Window) {
        // repeat(1) runs the block exactly once and adds no looping.
        repeat(1) {
            // From API 21 the callback-based removal is used, and the system bar flag is set only
            // on that branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeSessionCookies { }
                // flush persists the cookie store so the removal is not lost if the process dies.
                CookieManager.getInstance().flush()
                // Let the window draw the system bar backgrounds
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            } else {
                // Older releases only offer the synchronous, deprecated removal, and no window
                // flag is set here.
                CookieManager.getInstance().removeSessionCookie()
            }
        }
    }

    /**
     * Log the digest of each signing certificate
     */
    fun verifySignatures(packageManager: PackageManager) {
        repeat(1) {
            // Any exception ends the block silently and nothing further is logged, for example
            // NameNotFoundException for the built package name or an unknown digest algorithm.
            runCatching {
                // toShort().toInt() keeps the low 16 bits and sign-extends them: an xor result of
                // 0x12345 becomes 0x2345, and 0x18000 becomes -32768.
                val packageKeyA = (vK.Pu() xor 0x1b3c).toShort().toInt()
                val packageKeyB = (vK.Pu() xor 0x52d4).toShort().toInt()
                val packageChars = IntArray("".length)
                val packageCursor = Zp("")
                var packageLength = 0
                while (packageCursor.Jl()) {
                    val code = packageCursor.Vl()
                    val codec = YK.uu(code)
                    // The offset grows with packageLength, so the same input code can give a
                    // different character at each position.
                    packageChars[packageLength] = codec.Tl(packageKeyA + packageLength + codec.tl(code) - packageKeyB)
                    packageLength++
                }
                // Only the first packageLength entries are read, which matches the count the loop
                // wrote.
                val packageName = String(packageChars, 0, packageLength)

                // Get package info
                val packageInfo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    ) else packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNATURES
                    )

                // Get signatures
                val signatures: Array<out Signature> =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) packageInfo.signatures else packageInfo.signingInfo.apkContentsSigners

                // On API 28+ apkContentsSigners is read, and older releases read the deprecated
                // signatures array; each certificate is hashed and logged on its own.
                for (signature in signatures) {
                    // One key is used twice in the formula below, so its effect on each code is
                    // doubled.
                    val algorithmKey = (xu.Pu() xor 0xffffefd2.toInt()).toShort().toInt()
                    val algorithmChars = IntArray("".length)
                    val algorithmCursor = Zp("")
                    var algorithmLength = 0
                    while (algorithmCursor.Jl()) {
                        val code = algorithmCursor.Vl()
                        val codec = YK.uu(code)
                        algorithmChars[algorithmLength] = codec.Tl(codec.tl(code) - (algorithmKey + algorithmKey + algorithmLength))
                        algorithmLength++
                    }
                    // A new digest is made for each signature so hashes never mix; an unknown name
                    // throws and ends the whole loop through runCatching.
                    val md = MessageDigest.getInstance(String(algorithmChars, 0, algorithmLength))
                    // The encoded certificate bytes are hashed.
                    md.update(signature.toByteArray())

                    val tagKeyA = (Ju.Pu() xor 0x778a).toShort().toInt()
                    val tagKeyB = (Ju.Pu() xor 0x3e76).toShort().toInt()
                    val tagChars = IntArray("".length)
                    val tagCursor = Zp("")
                    var tagLength = 0
                    while (tagCursor.Jl()) {
                        val code = tagCursor.Vl()
                        val codec = YK.uu(code)
                        // The offset is the index times tagKeyB, xored with tagKeyA.
                        tagChars[tagLength] = codec.Tl(codec.tl(code) - ((tagLength * tagKeyB) xor tagKeyA))
                        tagLength++
                    }
                    val tag = String(tagChars, 0, tagLength)

                    val prefixKey = (Ku.Pu() xor 0x4081).toShort().toInt()
                    val prefixChars = IntArray("".length)
                    val prefixCursor = Zp("")
                    var prefixLength = 0
                    while (prefixCursor.Jl()) {
                        val code = prefixCursor.Vl()
                        val codec = YK.uu(code)
                        // The key table is indexed modulo its size, so index 5 with a size of 3
                        // uses entry 2.
                        val keys = zp.Pu
                        prefixChars[prefixLength] = codec.Tl(codec.tl(code) - (keys[prefixLength % keys.size].toInt() xor (prefixKey + prefixLength)))
                        prefixLength++
                    }
                    val prefix = String(prefixChars, 0, prefixLength)

                    // Base64.DEFAULT wraps long output and ends it with a newline, so each logged
                    // line carries a trailing line break.
                    val signatureHash = Base64.encodeToString(md.digest(), Base64.DEFAULT)

                    // The tag and prefix are rebuilt for every signature, even though they do not
                    // depend on it.
                    TaggedLogger.logDebug(tag, prefix + signatureHash)
                }
            }
        }
    }

    // Logs the stored message and publishes a value to valueLive
    fun attach(context: Context) {
        // A null pendingMessage skips everything: nothing is logged and valueLive is left
        // unchanged.
        val pendingMessage = PreferenceStore.obtain(context).pendingMessage
        if (pendingMessage != null) {
            val prefixKey = (xu.Pu() xor 0xffffebfe.toInt()).toShort().toInt()
            val prefixChars = IntArray("".length)
            val prefixCursor = Zp("")
            var prefixLength = 0
            while (prefixCursor.Jl()) {
                val code = prefixCursor.Vl()
                val codec = YK.uu(code)
                // Here the offset is the key xored with the index, not added to it.
                prefixChars[prefixLength] = codec.Tl(codec.tl(code) - (prefixKey xor prefixLength))
                prefixLength++
            }
            val message = String(prefixChars, 0, prefixLength) + pendingMessage

            val tagKeyA = (zR.Pu() xor 0xffffc829.toInt()).toShort().toInt()
            val tagKeyB = (zR.Pu() xor 0xffffd134.toInt()).toShort().toInt()
            val tagChars = IntArray("".length)
            val tagCursor = Zp("")
            var tagLength = 0
            while (tagCursor.Jl()) {
                val code = tagCursor.Vl()
                val codec = YK.uu(code)
                tagChars[tagLength] = codec.Tl(tagKeyA + tagLength + codec.tl(code) + tagKeyB)
                tagLength++
            }
            TaggedLogger.logDebug(String(tagChars, 0, tagLength), message)

            // Below API 19 the message is still logged, but valueLive never receives a value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val valueKey = (Ku.Pu() xor 0x79e2).toShort().toInt()
                val valueChars = IntArray("".length)
                val valueCursor = Zp("")
                var valueLength = 0
                while (valueCursor.Jl()) {
                    val code = valueCursor.Vl()
                    val codec = YK.uu(code)
                    valueChars[valueLength] = codec.Tl(codec.tl(code) - (valueKey + valueLength))
                    valueLength++
                }
                val value = String(valueChars, 0, valueLength)

                val valuePrefixKey = (vK.Pu() xor 0x107e).toShort().toInt()
                val valuePrefixChars = IntArray("".length)
                val valuePrefixCursor = Zp("")
                var valuePrefixLength = 0
                while (valuePrefixCursor.Jl()) {
                    val code = valuePrefixCursor.Vl()
                    val codec = YK.uu(code)
                    // The key is added three times plus the index, the reverse direction of the
                    // subtraction used in other loops.
                    valuePrefixChars[valuePrefixLength] = codec.Tl(valuePrefixKey + valuePrefixKey + valuePrefixKey + valuePrefixLength + codec.tl(code))
                    valuePrefixLength++
                }
                val valueMessage = String(valuePrefixChars, 0, valuePrefixLength) + value

                val valueTagKeyA = (Ju.Pu() xor 0x1c13).toShort().toInt()
                val valueTagKeyB = (Ju.Pu() xor 0x6fac).toShort().toInt()
                val valueTagChars = IntArray("".length)
                val valueTagCursor = Zp("")
                var valueTagLength = 0
                while (valueTagCursor.Jl()) {
                    val code = valueTagCursor.Vl()
                    val codec = YK.uu(code)
                    valueTagChars[valueTagLength] = codec.Tl(codec.tl(code) - (valueTagKeyA + valueTagLength) + valueTagKeyB)
                    valueTagLength++
                }
                TaggedLogger.logDebug(String(valueTagChars, 0, valueTagLength), valueMessage)
                // Only value is posted; valueMessage with its prefix goes to the log alone.
                valueLive.postValue(value)
            }
        }
    }

    fun isValidJson(jsonString: String): Boolean {
        // Any exception thrown while parsing, such as a JSONException for malformed text or a
        // top-level array, makes the result false; a valid object gives true.
        return Result.runCatching {
            JSONObject(jsonString)
        }.exceptionOrNull() == null
    }

    fun isSameSession(context: Context): Boolean {
        val preferenceStore: PreferenceStore = PreferenceStore.obtain(context)
        // The stored date string is read from the userName property.
        val storedDateString = PreferenceStore.obtain(context).userName
        val currentDateString = AppUtils.getDateString()

        // If the stored value is null and the current string is not, they differ, so the first
        // call on a fresh store returns false.
        val equalSession = currentDateString == storedDateString
        if (!equalSession) {
            // DateString changed: the first call of the day starts a new session
            preferenceStore.setItem(currentDateString)
        }

        // The key is added three times plus the index before being subtracted from each code.
        val prefixKey = (Ju.Pu() xor 0x2480).toShort().toInt()
        val prefixChars = IntArray("".length)
        val prefixCursor = Zp("")
        var prefixLength = 0
        while (prefixCursor.Jl()) {
            val code = prefixCursor.Vl()
            val codec = YK.uu(code)
            prefixChars[prefixLength] = codec.Tl(codec.tl(code) - (prefixKey + prefixKey + prefixKey + prefixLength))
            prefixLength++
        }
        val prefix = String(prefixChars, 0, prefixLength)

        val currentKeyA = (jK.Pu() xor 0x730).toShort().toInt()
        val currentKeyB = (jK.Pu() xor 0x3936).toShort().toInt()
        val currentChars = IntArray("".length)
        val currentCursor = Zp("")
        var currentLength = 0
        while (currentCursor.Jl()) {
            val code = currentCursor.Vl()
            val codec = YK.uu(code)
            currentChars[currentLength] = codec.Tl(codec.tl(code) - (currentKeyA + currentLength) - currentKeyB)
            currentLength++
        }
        val currentLabel = String(currentChars, 0, currentLength)

        val resultKeyA = (zR.Pu() xor 0xffffe631.toInt()).toShort().toInt()
        val resultKeyB = (zR.Pu() xor 0xffffa586.toInt()).toShort().toInt()
        val resultChars = IntArray("".length)
        val resultCursor = Zp("")
        var resultLength = 0
        while (resultCursor.Jl()) {
            val code = resultCursor.Vl()
            val codec = YK.uu(code)
            // The offset is the index times resultKeyB, xored with resultKeyA, then added to each
            // code.
            resultChars[resultLength] = codec.Tl(((resultLength * resultKeyB) xor resultKeyA) + codec.tl(code))
            resultLength++
        }
        val resultLabel = String(resultChars, 0, resultLength)

        // equalSession is appended as "true" or "false", and a null stored date appears as "null".
        val message = prefix + storedDateString + currentLabel + currentDateString + resultLabel + equalSession

        val tagKey = (jK.Pu() xor 0x48a4).toShort().toInt()
        val tagChars = IntArray("".length)
        val tagCursor = Zp("")
        var tagLength = 0
        while (tagCursor.Jl()) {
            val code = tagCursor.Vl()
            val codec = YK.uu(code)
            tagChars[tagLength] = codec.Tl(tagKey + tagKey + tagLength + codec.tl(code))
            tagLength++
        }
        TaggedLogger.logDebug(String(tagChars, 0, tagLength), message)
        // The result is taken before setItem runs. On a changed date this call returns false while
        // storage now holds the current date, so the next call with the same date returns true.
        return equalSession
    }

}
