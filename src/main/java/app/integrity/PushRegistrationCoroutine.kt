/*
 * Suspending wrapper that registers the push service for the given web activity through the
 * PushManager singleton.
 */
package app.integrity

import com.quarenex.localpayplatform.activities.LocalPayWebActivity
import m.client.push.library.PushManager

class PushRegistrationCoroutine(private val activity: LocalPayWebActivity) {

    suspend fun register() {
        PushManager.getInstance().registerPushService(activity)
    }
}
