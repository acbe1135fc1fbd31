/*
 * On a dialog click, sends a one-entry JSON object as a string to the bridge's mLocfunction
 * callback.
 */
package app.integrity

import android.content.DialogInterface

import org.json.JSONObject

internal class LocationDeclineListener(
    private val bridge: AbstractWebActivity
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        val json = JSONObject()
        json.put("", "")
        // The !! throws if mLocfunction is null.
        bridge.mLocfunction!!.onCallBack(json.toString())
    }
}
