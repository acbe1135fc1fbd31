/*
 * Dialog button listener that dismisses the permission dialog, which must be non-null, then
 * requests the given permissions from the owner activity under its TYPE_PERMISSION_REQUEST_FIRST
 * code.
 */
package app.integrity

import android.content.DialogInterface
import androidx.core.app.ActivityCompat

class PermissionRequestListener(
    private val owner: AbstractWebActivity,
    private val dialog: PermissionDialog?,
    private val permissions: Array<String>
) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        dialog!!.dismiss()

        ActivityCompat.requestPermissions(
            owner,
            permissions,
            owner.TYPE_PERMISSION_REQUEST_FIRST
        )
    }
}
