package app.integrity

import com.quarenex.localpayplatform.push.PushPopupActivity

// Reads and writes the instance that PushPopupActivity keeps for itself.
class PushPopupHolder private constructor() {

    fun setActivity(activity: PushPopupActivity?) {
        PushPopupActivity.setCurrentActivity(activity)
    }

    fun getActivity(): PushPopupActivity? {
        return PushPopupActivity.getCurrentActivity()
    }

}
