/*
 * Starts the push library's server setup with the application context taken from the app
 * singleton.
 */
package app.integrity

import com.quarenex.localpayplatform.base.LocalPayApp
import kotlinx.coroutines.CoroutineScope
import m.client.push.library.PushManager

class PushInitCoroutine {
    suspend fun invoke(scope: CoroutineScope) {
        PushManager.getInstance().initPushServer(LocalPayApp.getInstance().applicationContext)
    }
}
