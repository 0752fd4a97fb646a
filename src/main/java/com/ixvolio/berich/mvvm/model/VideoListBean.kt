package com.ixvolio.berich.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.adapter.ListItem
import app.common.AppState

/**
 * A user on the video-call list. A woman (AppState.enabled) sees men she can invite (row 58),
 * callCall 1 once invited; a man sees women with their greeting video and price (row 57).
 * videoPrice is in fen.
 */
@Keep
data class VideoListBean(
    var uid: String = "",
    var name: String? = null,
    var headUrl: String? = null,
    var desc: String? = null,
    var age: String? = null,
    var height: Int = 0,
    var online: Int = 0,
    var humanStatus: Int = 0,
    var vipState: Int = 0,
    var superVipState: Int = 0,
    var videoPrice: Int = 0,
    var videoStatus: Int = 0,
    var callCall: Int = 0,
    var video_url: List<HeartBean>? = null
) : ListItem, Parcelable {
    override val itemType: Int get() = if (AppState.enabled) 58 else 57

    override fun describeContents(): Int = 0

    // The read side in CREATOR follows this order field for field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(name)
        out.writeString(headUrl)
        out.writeString(desc)
        out.writeString(age)
        out.writeInt(height)
        out.writeInt(online)
        out.writeInt(humanStatus)
        out.writeInt(vipState)
        out.writeInt(superVipState)
        out.writeInt(videoPrice)
        out.writeInt(videoStatus)
        out.writeInt(callCall)
        out.writeTypedList(video_url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoListBean> = object : Parcelable.Creator<VideoListBean> {
            override fun createFromParcel(parcel: Parcel) = VideoListBean(
                parcel.readString() ?: "", parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.createTypedArrayList(HeartBean.CREATOR)
            )

            override fun newArray(size: Int): Array<VideoListBean?> = arrayOfNulls(size)
        }
    }
}
