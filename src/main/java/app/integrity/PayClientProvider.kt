/*
 * Returns the shared V3MobileHelper and creates it on the first call. The check and the creation
 * both run under a lock on the class, so two concurrent first calls through here cannot both
 * construct one.
 */
package app.integrity

import android.content.Context

class PayClientProvider private constructor() {
    companion object {
        fun getClient(context: Context): V3MobileHelper {
            synchronized(V3MobileHelper::class) {
                if (V3MobileHelper.getInstance() == null) {
                    V3MobileHelper.setInstance(V3MobileHelper(context))
                }
            }
            return V3MobileHelper.getInstance()!!
        }
    }
}
