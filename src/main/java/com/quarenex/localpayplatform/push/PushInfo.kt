/*
 * Carries a push message's sequence number, text, extension field and send date as nullable
 * strings that can be passed through a Parcel. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.quarenex.localpayplatform.push

import android.os.Parcel
import android.os.Parcelable
import app.integrity.PushInfoCreator

/**
 * Push Common field info
 */
class PushInfo : Parcelable {

    var seqNo: String? = null // 메시지 시퀀스 번호
    var message: String? = null // 메시지
    var ext: String? = null // 확장필드
    var sendDate: String? = null

    /**
     * If either side is reordered, values land in the wrong fields.
     */
    constructor(parcel: Parcel) {
        seqNo = parcel.readString()
        message = parcel.readString()
        ext = parcel.readString()
        sendDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seqNo)
        parcel.writeString(message)
        parcel.writeString(ext)
        parcel.writeString(sendDate)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Gives only the default class-name-and-hash text, without any field values.
        return StringBuilder(super.toString()).toString()
    }


    constructor(_seqno: String?, _message: String?, _ext: String?, _senddate: String?) : super() {
        seqNo = _seqno
        message = _message
        ext = _ext
        sendDate = _senddate
    }

    constructor() : super() {}

    companion object {
        private val TAG = PushInfo::class.java!!.getSimpleName()
        private val LOG = false

        @JvmField
        val CREATOR: Parcelable.Creator<PushInfo> = PushInfoCreator()
    }


}
