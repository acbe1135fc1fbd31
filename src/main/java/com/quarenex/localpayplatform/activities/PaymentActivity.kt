/*
 * Shows a WebView that reads a JSON string from the launching intent, takes a token string and a
 * nested JSON object from it, joins that object's entries into a URL-encoded body, and POSTs the
 * body to the token value. Every key name, separator and charset name the code uses is rebuilt at
 * runtime by the file-level decode helper, with keys derived from the imported seed sources.
 * Leaving through the back button goes through close, which hands RESULT_OK and one extra back to
 * the caller.
 */
package com.quarenex.localpayplatform.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import app.integrity.CharCipher
import app.integrity.CharCursor
import app.integrity.TaggedLogger
import app.integrity.MersenneTwister
import app.integrity.PaymentChromeClient
import app.integrity.PaymentResultBridge
import app.integrity.PaymentWebViewClient
import app.integrity.PseudoRandom
import app.integrity.RuntimeEntropy
import app.integrity.SeedGenerator
import app.integrity.SeedProvider
import app.integrity.ShortLookup
import app.integrity.XorShiftRandom
import com.quarenex.localpayplatform.R
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset

// 암호화된 문자열을 코드 포인트 단위로 복원
private inline fun decode(encoded: String, transform: (index: Int, value: Int) -> Int): String {
    // Sized by UTF-16 length, which is never less than the code point count; only the first index
    // slots are turned into the result.
    val codePoints = IntArray(encoded.length)
    val cursor = CharCursor(encoded)
    var index = 0
    while (cursor.hasNext()) {
        val codePoint = cursor.nextChar()
        val cipher = CharCipher.forCode(codePoint)
        // Each code point is mapped into the cipher's value space, shifted by the lambda using its
        // position, then mapped back. For a lambda key + i + value with key 3, the value at index
        // 2 grows by 5.
        codePoints[index] = cipher.fromValue(transform(index, cipher.toValue(codePoint)))
        index++
    }
    return String(codePoints, 0, index)
}

// 결제 화면 — 전달받은 URL 로 결제 파라미터를 POST 하는 WebView
class PaymentActivity : AppCompatActivity() {

    companion object {
        /**
         * Computed once, when the companion is first initialised.
         */
        private val tag: String = run {
            // toShort keeps only the low 16 bits; the Short sign-extends again when it is added
            // inside the lambda.
            val key = (SeedProvider.getIntValue() xor 0x22a1).toShort()
            decode("") { i, value -> (ShortLookup.table[i % ShortLookup.table.size].toInt() xor (key + key + i)) + value }
        }
    }

    var targetUrl: String? = null
    var returnUrl: String? = null
    /**
     * Filled from the intent JSON; its entries become the POST body.
     */
    var payload: JSONObject? = null
    /**
     * Filled from the intent JSON; must be non-empty or the screen closes, and its value is the
     * URL that postUrl targets.
     */
    var sessionToken: String? = null

    var webView: WebView? = null
    var titleGroup: Group? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // The casts throw if these layout ids hold other view types.
        webView = findViewById<View>(R.id.webView) as WebView
        titleGroup = findViewById<View>(R.id.group_title) as Group

        // 타이틀바 필요 없음
        titleGroup!!.visibility = View.GONE

        // JavaScript is on because the page talks to the bridge registered below; caching is off,
        // and mixed content is never allowed.
        webView!!.settings.apply {
            @Suppress("SetJavaScriptEnabled")
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
            loadsImagesAutomatically = true

            builtInZoomControls = false
            setSupportZoom(false)
            setSupportMultipleWindows(true)
            loadWithOverviewMode = true
            useWideViewPort = true
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // Exposes a PaymentResultBridge holding this activity to page scripts, under a name built
        // at runtime.
        webView!!.addJavascriptInterface(PaymentResultBridge(this), run {
            val key = (MersenneTwister.getSeedInt() xor 0xffffa87d.toInt()).toShort()
            val step = (MersenneTwister.getSeedInt() xor 0xffff9b65.toInt()).toShort()
            decode("") { i, value -> ((i * step) xor key.toInt()) + value }
        })
        webView!!.webChromeClient = PaymentChromeClient(this)

        // 인텐트로 전달된 JSON 파싱
        val _rcv = intent.getStringExtra(run {
            val key = (MersenneTwister.getSeedInt() xor 0xffffd46f.toInt()).toShort()
            decode("") { i, value -> key + key + i + value }
        })
        // Any exception while parsing or reading fields is swallowed. If the token read succeeds
        // but the object read fails, the token is kept, payload stays null, and an empty body is
        // posted.
        try {
            val decrypt = JSONObject(_rcv)
            this.sessionToken = decrypt.getString(run {
                val key = (RuntimeEntropy.cachedSeed() xor 0xffffa974.toInt()).toShort()
                val step = (RuntimeEntropy.cachedSeed() xor 0xffff97f9.toInt()).toShort()
                decode("") { i, value -> value - (ShortLookup.table[i % ShortLookup.table.size].toInt() xor (i * step + key)) }
            })
            this.payload = decrypt.getJSONObject(run {
                val key = (PseudoRandom.nextInt() xor 0xffff8441.toInt()).toShort()
                decode("") { i, value -> key + i + value }
            })
        } catch(e: Exception) {}


        // Returns before the WebView client, the POST and FLAG_SECURE are set up.
        if (this.sessionToken == null || this.sessionToken!!.isEmpty()) {
            finish()
            return
        }


        // Body text. The pair separator is added only when something is already present, so the
        // body never starts with one.
        var saving = ""
        val payload = this.payload
        if (payload != null) {
            // Pairs follow the iteration order of keys().
            for (key in payload.keys()) {
                try {
                    // String values are encoded as they are; other values go through toString, so
                    // numbers, booleans and nested JSON become their text form.
                    val isString = payload.get(key) is String
                    if (isString) {
                        if (!saving.isEmpty()) {
                            saving += run {
                                val seedKey = (RuntimeEntropy.cachedSeed() xor 0xffffd2e8.toInt()).toShort()
                                val step = (RuntimeEntropy.cachedSeed() xor 0xffffa5a0.toInt()).toShort()
                                decode("") { i, value -> (ShortLookup.table[i % ShortLookup.table.size].toInt() xor (seedKey + seedKey + i * step)) + value }
                            }
                        }
                        // Key, a joiner and the encoded value. If URLEncoder rejects the charset
                        // name, this assignment never runs and continue skips the entry.
                        saving += key + run {
                            val seedKey = (SeedGenerator.getCachedHash() xor 0x1fe).toShort()
                            val offset = (SeedGenerator.getCachedHash() xor 0x2f89).toShort()
                            decode("") { i, value -> seedKey + i + value - offset }
                        } +
                                (payload[key] as String).let {
                                    URLEncoder.encode(it, run {
                                        val seedKey = (MersenneTwister.getSeedInt() xor 0xffffe897.toInt()).toShort()
                                        decode("") { i, value -> value - (seedKey + seedKey + i) }
                                    })
                                }
                    } else {
                        if (!saving.isEmpty()) {
                            saving += run {
                                val seedKey = (RuntimeEntropy.cachedSeed() xor 0xffffd2e8.toInt()).toShort()
                                val step = (RuntimeEntropy.cachedSeed() xor 0xffffa5a0.toInt()).toShort()
                                decode("") { i, value -> (ShortLookup.table[i % ShortLookup.table.size].toInt() xor (seedKey + seedKey + i * step)) + value }
                            }
                        }
                        saving += key + run {
                            val seedKey = (SeedGenerator.getCachedHash() xor 0x1fe).toShort()
                            val offset = (SeedGenerator.getCachedHash() xor 0x2f89).toShort()
                            decode("") { i, value -> seedKey + i + value - offset }
                        } +
                                URLEncoder.encode((payload[key]).toString(), run {
                                    val seedKey = (SeedProvider.getIntValue() xor 0x5548).toShort()
                                    decode("") { i, value -> value - (ShortLookup.table[i % ShortLookup.table.size].toInt() xor (seedKey + i)) }
                                })
                    }
                } catch (e: Exception) { continue }
            }
        }

        // The client is set after the body is built and before the POST starts.
        webView!!.webViewClient = PaymentWebViewClient(this)
        val logTag = run {
            val key = (XorShiftRandom.getHashSeed() xor 0x4374).toShort()
            decode("") { i, value -> value - (key.toInt() xor i) }
        }
        // Writes the token and the whole body to the debug log under a runtime-built tag.
        TaggedLogger.logDebug(logTag, sessionToken)
        TaggedLogger.logDebug(logTag, saving)

        // POSTs the body bytes to the token value.
        webView!!.postUrl(sessionToken!!,
            encodeBody(saving, run {
                val key = (XorShiftRandom.getHashSeed() xor 0x53d1).toShort()
                val offset = (XorShiftRandom.getHashSeed() xor 0x34a5).toShort()
                decode("") { i, value -> key + i + value + offset }
            })
        )

        // 화면 캡처 방지
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Rejects an empty charset name. The bytes themselves come from the platform default charset,
     * whatever name is passed. If that conversion throws UnsupportedEncodingException, UTF-8 is
     * used instead.
     */
    fun encodeBody(params: String, encodeCharset: String): ByteArray {
        if (encodeCharset.isEmpty()) {
            throw IllegalArgumentException(run {
                val key = (XorShiftRandom.getHashSeed() xor 0x33c0).toShort()
                val offset = (XorShiftRandom.getHashSeed() xor 0x1c47).toShort()
                decode("") { i, value -> value - (key + i) - offset }
            })
        }
        return try {
            params.toByteArray(Charset.defaultCharset())
        } catch (e: UnsupportedEncodingException) {
            params.toByteArray(Charsets.UTF_8)
        }
    }

    /**
     * Returns RESULT_OK with one extra whose name and value are both built at runtime, then
     * finishes.
     */
    fun close() {
        setResult(android.app.Activity.RESULT_OK, Intent().apply {
            putExtra(run {
                val key = (SeedProvider.getIntValue() xor 0x3563).toShort()
                decode("") { i, value -> (key.toInt() xor i) + value }
            }, run {
                val key = (SeedGenerator.getCachedHash() xor 0x6724).toShort()
                decode("") { i, value -> value - (key + key + key + i) }
            })
        })

        finish()
    }

    /**
     * super is not called, so finish inside close is what ends the screen, and every back press
     * reports RESULT_OK.
     */
    override fun onBackPressed() {
        // 뒤로 가기 시 결과를 돌려주고 화면 종료
        close()
    }
}
