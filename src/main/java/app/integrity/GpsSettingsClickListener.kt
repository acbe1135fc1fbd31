/*
 * Handles a dialog button press by building an Intent action string character by character,
 * running a launch hook, and then starting that activity for a result tagged with the host's
 * GPS-settings request code.
 */
package app.integrity

import android.content.DialogInterface
import android.content.Intent

import androidx.fragment.app.FragmentActivity

class GpsSettingsClickListener(val host: AbstractWebActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            val activity: FragmentActivity = host
            // Seed and step are 16-bit truncations of a constant XORed with the ByteSeed value.
            var actionSeed = ((0xfffff39a.toInt() xor ByteSeed.getSeedInt()).toShort().toInt())
            var actionStep = ((0xffffe343.toInt() xor ByteSeed.getSeedInt()).toShort().toInt())
            val actionTable = ShortLookup.table
            val actionChars = IntArray("".length)
            val actionCursor = CharCursor("")
            var actionLength = 0
            while (actionCursor.hasNext()) {
                val ch = actionCursor.nextChar()
                val cipher = CharCipher.forCode(ch)
                val decoded = cipher.decode(ch)
                // Each output code point is the cipher value minus a table entry XORed with a
                // position-dependent term, so position changes the shift.
                actionChars[actionLength] = cipher.encode(decoded - (actionTable[actionLength % actionTable.size].toInt() xor ((actionLength * actionStep) + actionSeed)))
                actionLength++
            }
            val url = String(actionChars, 0, actionLength).toString()

            // failures of the launch hook do not stop the settings screen from opening
            try {
                ActivityLaunchHook.beforeLaunch()
            } catch (e: Exception) {
            }
            // The result comes back to the host tagged with TYPE_GPS_SETTING, which separates this
            // return from the host's other requests.
            activity.startActivityForResult(
                Intent(url),
                host.TYPE_GPS_SETTING
            )
        }

    }
