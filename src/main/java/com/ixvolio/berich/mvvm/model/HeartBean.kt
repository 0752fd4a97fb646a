/*
 * Makes the greeting record Parcelable by hand. writeToParcel writes id, content and status in
 * that order, and CREATOR reads them back in the same order through the primary constructor, so
 * both must change together. A field added to the class but not to both is lost across a parcel.
 */
package com.ixvolio.berich.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** An uploaded greeting (video, voice or text); status 0 in review, 1 passed, 2 refused. */
@Keep
data class HeartBean(var id: String? = null, var content: String? = null, var status: Int = 0) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(content)
        out.writeInt(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeartBean> = object : Parcelable.Creator<HeartBean> {
            override fun createFromParcel(parcel: Parcel) = HeartBean(parcel.readString(), parcel.readString(), parcel.readInt())
            override fun newArray(size: Int): Array<HeartBean?> = arrayOfNulls(size)
        }
    }
}
