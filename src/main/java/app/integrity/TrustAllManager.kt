/*
 * Implements X509TrustManager by handing each certificate check to the platform's default trust
 * manager. A chain the system trust store rejects therefore raises its CertificateException to the
 * caller. The two check overrides call that delegate directly. getAcceptedIssuers and dispatch go
 * through a selector dispatcher whose branches repeat the checks or return an empty issuer array.
 */
package app.integrity

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllManager : X509TrustManager {

    // Each public entry passes a selector that is reduced by the runtime key to pick its branch.
    private fun handleTrust(i: Int, vararg os: Any?): Any? {
        when (i % (0xbba8b32 xor PseudoRandom.nextInt())) {
            449 -> {
                platformTrustManager().checkServerTrusted(os[0] as Array<out X509Certificate>?, os[1] as String?)
                return null
            }

            442 -> {
                platformTrustManager().checkClientTrusted(os[0] as Array<out X509Certificate>?, os[1] as String?)
                return null
            }

            901 -> return arrayOf<X509Certificate>()

            else -> return null
        }
    }

    // Certificates are validated against the platform's default trust store.
    private fun platformTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trusted CAs. A fresh factory
        // is built on every call, so nothing is cached between checks.
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun dispatch(i: Int, vararg os: Any?): Any? = handleTrust(i, *os)

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        platformTrustManager().checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        platformTrustManager().checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // Only the 901 branch returns an array, and that array is empty.
        return handleTrust(276490) as Array<X509Certificate>
    }
}
