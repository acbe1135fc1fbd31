/*
 * Exposes the process-wide LocalPayApp stored in LocalPayApp.mInstance. A private setter writes
 * it, and the app getter reads it, throwing an uninitialized-property exception with a decoded
 * message when nothing is stored.
 */
package app.integrity

import com.quarenex.localpayplatform.base.LocalPayApp
import kotlin.jvm.internal.Intrinsics

class AppHolder private constructor() {
    private fun setApp(app: LocalPayApp) {
        LocalPayApp.mInstance = app
    }

    val app: LocalPayApp
        get() {
            val instance = LocalPayApp.mInstance
            if (instance == null) {
                val seed = (SeedGenerator.getCachedHash() xor 0x2a8f).toShort().toInt()
                Intrinsics.throwUninitializedPropertyAccessException(
                    decodeString("") { code, i ->
                        code - (KeyTable.keys[i % KeyTable.keys.size].toInt() xor (seed + i))
                    }
                )
            }
            // The null branch above always throws, so this assertion is only reached with a
            // non-null instance.
            return instance!!
        }
}
