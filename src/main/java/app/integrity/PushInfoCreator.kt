/*
 * Parcelable creator for PushInfo: each method passes its argument to route with its own selector,
 * and the cases build a PushInfo from a parcel, allocate an array, or forward to the helper
 * methods.
 */
package app.integrity

import android.os.Parcel
import android.os.Parcelable
import com.quarenex.localpayplatform.push.PushInfo

class PushInfoCreator : Parcelable.Creator<PushInfo> {
    fun dispatch(selector: Int, vararg args: Any?): Any? = route(selector, *args)

    fun readPushInfo(parcel: Parcel): PushInfo = route(154144, parcel) as PushInfo

    override fun createFromParcel(parcel: Parcel): PushInfo = route(159401, parcel) as PushInfo

    fun newPushInfoArray(size: Int): Array<PushInfo?> = route(308288, size) as Array<PushInfo?>

    override fun newArray(size: Int): Array<PushInfo?> = route(40439, size) as Array<PushInfo?>

    private fun route(selector: Int, vararg args: Any?): Any? = when (selector % (0xbba8b32 xor PseudoRandom.nextInt())) {
        1 -> {
            val parcel = args[0] as Parcel
            // Reading is left entirely to PushInfo's constructor that takes a Parcel.
            PushInfo(parcel)
        }
        2 -> {
            // Slots start as null, as the Parcelable newArray contract expects.
            arrayOfNulls<PushInfo>(args[0] as Int)
        }
        587 -> {
            // Cases 587 and 3071 forward to the public helpers, which re-enter route with their
            // own selectors.
            readPushInfo(args[0] as Parcel)
        }
        3071 -> {
            newPushInfoArray(args[0] as Int)
        }
        else -> null
    }
}
