/*
 * Reacts once to the push view model's loading state. On a true value it reads stored preferences
 * and, when the saved city matches a decoded constant, asks the view model to refresh its device
 * id.
 */
package app.integrity

import androidx.lifecycle.Observer

class StatusObserver(private val viewModel: PushViewModel) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        applyChange(value)
    }

    fun applyChange(b: Boolean?) {
        // The observer detaches on its first call, so it ignores later loading changes whatever
        // the value.
        viewModel.getLoadingLiveData().removeObserver(this)
        // Null and false both skip the preference check.
        if (b == true) {
            val prefs = PreferenceStore.factory
                .forContext(PushViewModel.getContext(viewModel))
            // compares against an obfuscated string constant
            if (prefs.getCity() == run {
                    val m = (MersenneTwister.getSeedInt() xor 0xffffc8d3.toInt()).toShort()
                    val encoded = " "
                    var idx = 0
                    IntArray(encoded.length).also { out ->
                        val cursor = CharCursor(encoded)
                        while (cursor.hasNext()) {
                            val code = cursor.nextChar()
                            val cipher = CharCipher.forCode(code)
                            // Each character rises by a KeyTable entry XOR (m + m + idx), with the
                            // table index wrapping by modulo.
                            out[idx] = cipher.encode((KeyTable.table[idx % KeyTable.table.size].toInt() xor (m + m + idx)) + cipher.decode(code))
                            idx++
                        }
                    }.let { String(it, 0, idx) }
                }) {
                PushViewModel.refreshDeviceId(viewModel)
            }
        }
    }
}
