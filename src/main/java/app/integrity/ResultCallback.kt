/*
 * Callback contract with one handler for a result intent, plus confirm and cancel notifications.
 */
package app.integrity

import android.content.Intent

interface ResultCallback {
    fun onResultIntent(intent: Intent)
    fun onConfirmed()
    fun onCancelled()
}
