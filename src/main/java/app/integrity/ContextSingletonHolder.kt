package app.integrity

import android.content.Context

// Creates the shared PreferenceStore on first use, under a lock on its class.
class ContextSingletonHolder private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(context: Context): PreferenceStore {
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(context)
                }
            }
            return PreferenceStore.instance!!
        }

        @JvmStatic
        fun forContext(context: Context): PreferenceStore = getInstance(context)
    }
}
