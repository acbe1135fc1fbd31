/*
 * OkHttp cookie jar backed by the WebView CookieManager, so HTTP requests and web pages share one
 * cookie store. Loading reads the cookie string for the request URL, splits it on a separator
 * rebuilt at runtime and parses each part with Cookie.parse. Saving writes each response cookie
 * back with setCookie after logging its name. Both overrides send fixed ids into dispatchCookies.
 */
package app.integrity

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.Collections

class WebCookieJar : CookieJar {
    // Runs the handler selected by id
    private fun dispatchCookies(id: Int, vararg params: Any?): Any? {
        when (id % (0xbba8b32 xor SecurityConfig.selectManifestVariant())) {
            2971 -> {
                val url = params[0] as HttpUrl
                val cookieStr = CookieManager.getInstance().getCookie(url.toString())
                // A null or empty cookie string yields an empty immutable list without any
                // parsing.
                val cookieList = if (cookieStr.isNullOrEmpty()) {
                    Collections.emptyList<Cookie>()
                } else {
                    // The separator is rebuilt per code point as the base plus the position plus
                    // the shift, added to the code point's value.
                    val separatorBase = (BiasSeed.seed() xor 0xffff98d1.toInt()).toShort()
                    val separatorShift = (BiasSeed.seed() xor 0xffff97fe.toInt()).toShort()
                    val separatorCodes = IntArray("".length)
                    val separatorReader = CodePointReader("")
                    var separatorLength = 0
                    while (separatorReader.hasNext()) {
                        val cp = separatorReader.nextCodePoint()
                        val codec = GlyphCodec.of(cp)
                        separatorCodes[separatorLength] = codec.fromValue(
                            separatorBase + separatorLength + codec.toValue(cp) + separatorShift
                        )
                        separatorLength++
                    }
                    // Cookie.parse returns null for parts it rejects, and mapNotNull drops those,
                    // so a malformed entry is skipped instead of failing the request.
                    cookieStr.split(String(separatorCodes, 0, separatorLength))
                        .mapNotNull { Cookie.parse(url, it) }
                }
                return cookieList
            }
            4013 -> {
                val url = params[0] as HttpUrl
                val cookies = params[1] as List<Cookie>
                for (c in cookies) {
                    // The log tag is rebuilt inside the loop, once for each cookie saved.
                    val tagBase = (OffsetSeed.value() xor 0xc2d).toShort()
                    val tagShift = (OffsetSeed.value() xor 0x69ab).toShort()
                    val tagCodes = IntArray("".length)
                    val tagReader = CodePointReader("")
                    var tagLength = 0
                    while (tagReader.hasNext()) {
                        val cp = tagReader.nextCodePoint()
                        val codec = GlyphCodec.of(cp)
                        tagCodes[tagLength] = codec.fromValue(codec.toValue(cp) - (tagBase + tagLength) + tagShift)
                        tagLength++
                    }
                    // Only the cookie name is logged; the value is a session credential
                    TaggedLogger.logVerbose(String(tagCodes, 0, tagLength), c.name)
                    // c.toString() renders the cookie in Set-Cookie form with its attributes,
                    // which setCookie stores against the request URL.
                    CookieManager.getInstance().setCookie(url.toString(), c.toString())
                }
                return null
            }
        }
        return null
    }

    fun dispatch(id: Int, vararg params: Any?): Any? = dispatchCookies(id, *params)

    /**
     * The cast to List<Cookie> assumes the id reaches the load branch; a null result from another
     * remainder makes the cast throw.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        dispatchCookies(26326, url) as List<Cookie>

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        dispatchCookies(41381, url, cookies)
    }

}
