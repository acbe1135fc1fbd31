/*
 * onReceive reaches branch 2, since 28028 % 4671 is 2. That branch passes the context to
 * monitor.attach only after the action, the string extra and the int extra all match.
 */
package app.integrity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Attaches the session monitor when the expected broadcast arrives with a positive count.
 */
class SessionReceiver(private val monitor: SessionMonitor) : BroadcastReceiver() {
    private fun handle(i: Int, vararg p: Any?): Any? {
        when (i % 4671) {
            2 -> {
                val context = p[0] as Context?
                val intent = p[1] as Intent?
                if (intent?.action == "") {
                    val status = intent.getStringExtra("")
                    if (status == "") {
                        // A missing extra reads as 0, which fails ttl > 0, so nothing is attached.
                        val ttl = intent.getIntExtra("", 0)
                        if (ttl > 0 && context != null) {
                            monitor.attach(context)
                        }
                    }
                }
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg p: Any?): Any? = handle(i, *p)

    override fun onReceive(context: Context?, intent: Intent?) {
        handle(28028, context, intent)
    }
}
