/*
 * Timer task that dismisses the host's progress indicator if still showing.
 */
package app.integrity

import java.util.TimerTask

class ProgressDismissTask(private val host: AbstractWebActivity) : TimerTask() {
    override fun run() {
        if (host.progress.isShowing()) {
            host.progress.dismiss()
        }
    }
}
