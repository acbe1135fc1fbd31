/*
 * Hostname verifier that returns false when the hostname or session is null and otherwise returns
 * the platform default HTTPS verifier's result.
 */
package app.integrity

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

// Checks hosts with the platform's default verifier.
object TrustAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        if (hostname == null || session == null) {
            return false
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
