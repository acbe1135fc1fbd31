/*
 * A singleton that builds Retrofit services with Gson conversion. Every service it builds shares
 * one lazily created OkHttpClient. Each service's base URL is one of two values read from
 * SettingsHolder.
 */
package app.integrity

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkHolder {

    const val connectTimeoutSeconds = 20L
    const val readTimeoutSeconds = 20L
    const val writeTimeoutSeconds = 20L

    /**
     * Lazy in its default synchronized mode, so concurrent first calls still create the client
     * from SecureHttpClientFactory only once.
     */
    private val httpClient: Lazy<OkHttpClient> =
        lazy(SecureHttpClientFactory::createClient)

    var loggingInterceptor = HttpLoggingInterceptor().apply {
        setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * Each call builds a new Retrofit instance. If isDev is true it uses alternateBaseUrl,
     * otherwise defaultBaseUrl. The reified T lets T::class.java name the interface Retrofit
     * implements.
     */
    inline fun <reified T> createService(isDev: Boolean = false): T {
        if (isDev) {
            return Retrofit.Builder()
                .baseUrl(SettingsHolder.alternateBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient())
                .build().create(
                    T::class.java
                )
        } else {
            return Retrofit.Builder()
                .baseUrl(SettingsHolder.defaultBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient())
                .build()
                .create(
                    T::class.java
                )
        }
    }

    fun getHttpClient(): OkHttpClient = httpClient.value
}
