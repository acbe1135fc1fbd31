/*
 * Builds an OkHttpClient with 20-second connect, read and write timeouts, the shared logging
 * interceptor, a new WebCookieJar, and an SSL socket factory paired with the platform's default
 * X509 trust manager. Because the object is also a function type, invoking it builds a new client
 * on each call. The SSL context protocol name comes from decoded text. The same trust managers
 * from the default factory go to both the context and the builder.
 */
package app.integrity

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

object SecureHttpClientFactory : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        return createClient()
    }

    fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.addInterceptor(NetworkHolder.loggingInterceptor)
        builder.cookieJar(WebCookieJar())
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Passing a null KeyStore makes the factory use the system's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // the protocol name is decoded at run time
        val seed = (CipherSeed.value() xor 0xffffcc9e.toInt()).toShort()
        val step = (CipherSeed.value() xor 0xffffb40d.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = EncodedText("")
        var count = 0
        while (reader.hasMore()) {
            val unit = reader.next()
            val codec = GlyphCodec.forUnit(unit)
            codes[count] = codec.encode(seed + count + codec.decode(unit) + step)
            count++
        }
        // a protocol name that decodes to nothing in this build takes the platform's default TLS context
        val protocol = String(codes, 0, count)
        val sslContext = if (protocol.isEmpty()) SSLContext.getDefault()
            else SSLContext.getInstance(protocol).apply { init(null, trustManagers, SecureRandom()) }
        val socketFactory: SSLSocketFactory = sslContext.socketFactory
        // OkHttp takes a trust manager alongside the socket factory; this uses the first one from
        // the same factory.
        val trustManager = trustManagers[0] as X509TrustManager
        builder.sslSocketFactory(socketFactory, trustManager)
        return builder.build()
    }
}
