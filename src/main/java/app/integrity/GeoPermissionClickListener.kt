/*
 * Handles a geolocation permission dialog button by refusing the pending web request and clearing
 * its stored state.
 */
package app.integrity

import android.content.DialogInterface

/**
 * geo 권한 다이얼로그 버튼 이벤트
 */
internal class GeoPermissionClickListener(
    private val geoState: AbstractWebActivity
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int) {
        // Passes false for both flags; the !! requires a callback to be pending.
        geoState.webviewGeoCallback!!.invoke(geoState.origin, false, false)
        geoState.webviewGeoCallback = null
        geoState.origin = null
        dialog!!.dismiss()
    }
}
