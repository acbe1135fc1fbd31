package app.integrity

import android.content.Context
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Singleton provider for PushViewModel.
 */
class ManagerProvider private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()

    /**
     * Get or create singleton PushViewModel instance.
     */
    fun getManager(context: Context): PushViewModel {

        // Create singleton instance on first call
        if (PushViewModel.getInstance() == null) {
            PushViewModel.setTokenVisibility(
                PushViewModel(context, null)
            )
        }

        return PushViewModel.getInstance()!!
    }

}
