/*
 * Decides whether the payment WebView or another app handles each URL passed to
 * shouldOverrideUrlLoading. Every key and literal is rebuilt at call time through shortKey,
 * tableKey and decodeString from the shared seed objects. URLs that start with one decoded prefix
 * go back to the WebView. Every other URL is URL-decoded, matched by scheme or content, and turned
 * into an Intent. EncryptUtil.encryptData2 runs, with its exceptions swallowed, right before each
 * startActivity.
 */
package app.integrity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quarenex.localpayplatform.activities.PaymentActivity
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

/**
 * WebViewClient for payment webview.
 * deeplink 처리.
 */
class PaymentWebViewClient(private val activity: PaymentActivity) : WebViewClient() {

    /**
     * Returns false only for URLs with the decoded prefix, so the WebView loads them itself. Every
     * other path that completes returns true, so the WebView never loads those URLs, even when
     * nothing is launched.
     */
    override fun shouldOverrideUrlLoading(view: WebView, str: String): Boolean {
        val messageFirst = shortKey(MaskSeed.value(), 0xffff8731.toInt())
        val messageSecond = shortKey(MaskSeed.value(), 0xffffbc38.toInt())
        val message = StringBuilder()
            .append(decodeString("") { i, code -> messageFirst + i + code - messageSecond })
            .append(str).toString()
        val tagFirst = shortKey(ShiftSeed.value(), 0x3a96)
        val tagStep = shortKey(ShiftSeed.value(), 0x16d2)
        val tag = decodeString("") { i, code -> (tableKey(i) xor (tagFirst + tagFirst + i * tagStep)) + code }
        TaggedLogger.logDebug(tag, message)
        val prefixKey = shortKey(OffsetSeed.value(), 0x5aa7)
        val prefix = decodeString("") { i, code -> code - (tableKey(i) xor (prefixKey + i)) }
        // Lowercasing with Locale.ENGLISH keeps this check independent of URL casing and of the
        // device's default locale.
        if (!str.lowercase(Locale.ENGLISH).startsWith(prefix)) {
            var strC = str
            val charsetKey = shortKey(XorSeed.value(), 0xffffd2c9.toInt())
            val charset = decodeString("") { i, code -> code - (charsetKey xor i) }
            // If an escape is malformed or the charset is unsupported, the error is logged and
            // strC stays the raw URL. Matching then continues on the undecoded text.
            try {
                strC = URLDecoder.decode(str, charset)
            } catch (e: IllegalArgumentException) {
                TaggedLogger.logDebug(tag, e.message)
            } catch (e: UnsupportedEncodingException) {
                TaggedLogger.logDebug(tag, e.message)
            }
            val uri = Uri.parse(strC)
            val scheme = uri.scheme
            val intentSchemeKey = shortKey(KeySeed.value(), 0xffffad31.toInt())
            val matchesIntentScheme =
                scheme == decodeString("") { i, code -> intentSchemeKey + intentSchemeKey + intentSchemeKey + i + code }
            val packagePrefixFirst = shortKey(BaseSeed.value(), 0x5d9)
            val packagePrefixSecond = shortKey(BaseSeed.value(), 0x1d10)
            val packageUriPrefix = decodeString("") { i, code -> code - (packagePrefixFirst + i) + packagePrefixSecond }
            val actionKey = shortKey(ShiftSeed.value(), 0x4e11)
            val action = decodeString("") { i, code -> (tableKey(i) xor (actionKey + actionKey + i)) + code }
            // For this scheme, loading is stopped first and any exception in the block is caught.
            // That includes a parsed intent without a package, which makes the !! throw. In that
            // case the method returns true with nothing launched.
            if (matchesIntentScheme) {
                view.stopLoading()
                try {
                    // Flag 1 is Intent.URI_INTENT_SCHEME, so the URL is parsed as a serialized
                    // Intent. The added BROWSABLE category and the cleared component and selector
                    // leave only intent-filter resolution among browsable activities.
                    val parseUri = Intent.parseUri(strC, 1)
                    parseUri.addCategory(Intent.CATEGORY_BROWSABLE)
                    parseUri.setComponent(null)
                    parseUri.setSelector(null)
                    // A non-null launch intent means the package is installed with a launcher
                    // entry, so the parsed intent is started directly.
                    if (activity.getPackageManager()
                            .getLaunchIntentForPackage(parseUri.getPackage()!!) != null
                    ) {
                        try {
                            EncryptUtil.encryptData2()
                        } catch (e: Exception) {
                        }
                        activity.startActivity(parseUri)
                        return true
                    } else {
                        // Otherwise the package name is appended to the decoded prefix and opened
                        // with the decoded action.
                        val uri2 = Uri.parse(packageUriPrefix + parseUri.getPackage())
                        val intent = Intent(action, uri2)
                        try {
                            EncryptUtil.encryptData2()
                        } catch (e: Exception) {
                        }
                        activity.startActivity(intent)
                        return true
                    }
                } catch (e2: Exception) {
                }
                return true
            }
            val fallbackSchemeKey = shortKey(OffsetSeed.value(), 0x4051)
            // Only ActivityNotFoundException triggers the retry with a decoded fallback URI. Any
            // other exception leaves the method.
            if (scheme == decodeString("") { i, code -> (fallbackSchemeKey xor i) + code }) {
                try {
                    val intent = Intent(action, uri)
                    try {
                        EncryptUtil.encryptData2()
                    } catch (e: Exception) {
                    }
                    activity.startActivity(intent)
                } catch (e2: ActivityNotFoundException) {
                    val fallbackUriKey = shortKey(ShiftSeed.value(), 0x49dc)
                    val uri3 = Uri.parse(decodeString("") { i, code -> code - (fallbackUriKey + fallbackUriKey + fallbackUriKey + i) })
                    val intent2 = Intent(action, uri3)
                    try {
                        EncryptUtil.encryptData2()
                    } catch (e: Exception) {
                    }
                    activity.startActivity(intent2)
                }
                return true
            }
            val actionSchemeFirst = shortKey(ShiftSeed.value(), 0x1d1b)
            val actionSchemeSecond = shortKey(ShiftSeed.value(), 0x63b7)
            // This scheme takes its action from a decoded literal and keeps the whole decoded URL
            // as data.
            if (scheme == decodeString("") { i, code -> code - (actionSchemeFirst + i) - actionSchemeSecond }) {
                val schemeActionFirst = shortKey(MaskSeed.value(), 0xffffb1da.toInt())
                val schemeActionStep = shortKey(MaskSeed.value(), 0xffff9719.toInt())
                val intent3 =
                    Intent(decodeString("") { i, code -> ((i * schemeActionStep) xor schemeActionFirst) + code })
                        .setData(Uri.parse(strC))
                try {
                    EncryptUtil.encryptData2()
                } catch (e: Exception) {
                }
                activity.startActivity(intent3)
                return true
            }
            val suffixKey = shortKey(PadSeed.value(), 0xffffefd5.toInt())
            // When no scheme matched, the URL's ending and then its content decide. The contains
            // branch has no return of its own and reaches the final return.
            if (strC.endsWith(decodeString("") { i, code -> suffixKey + suffixKey + i + code })) {
                val uri1 = Uri.parse(strC)
                val intent = Intent(action, uri1)
                try {
                    EncryptUtil.encryptData2()
                } catch (e: Exception) {
                }
                activity.startActivity(intent)
                return true
            } else if (strC.contains(packageUriPrefix)) {
                val intent4 = Intent(action)
                intent4.data = Uri.parse(strC)
                try {
                    EncryptUtil.encryptData2()
                } catch (e: Exception) {
                }
                activity.startActivity(intent4)
            }
            // Unmatched URLs are still reported as handled, so the WebView drops them.
            return true
        } else {
            return false
        }
    }
}
