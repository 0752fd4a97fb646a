/*
 * Holds one entry of a dynamic list, combining user profile fields with post content, counters and
 * state flags, and lets it move between Android components as a Parcelable. writeToParcel flattens
 * all properties in a fixed order. CREATOR hands the Parcel to the private constructor, which
 * reads them back in that same order, so the two lists must be changed together.
 */
package com.ixvolio.berich.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicListBean
    (
    var uid: String?,
    var name: String?,
    var headUrl: String?,
    var desc: String?,
    var sex: Int = 0,
    var age: String?,
    var humanStatus: Int = 0,
    var m_id: String?,
    var text: String?,
    var images: String?,
    var likes: Int//点赞
            = 0, var comments: Int = 0, var pub_time: Long = 0,//评论数
    var isLike: Int//是否点赞
            = 0, var chatStatus: Int = 0, var vipState: Int = 0,        //是否vip
    var superVipState: Int = 0,  //是否超级vip
    var isPersonCenter: Boolean = false,  var video: String?, var counselorStatus: Int = 0,
    var province: String?, var city: String?, var online: Int = 0,
    /**
     * 工作状态，0休眠，1不可抢单，2可抢单，3房间外，4房间内
     */
    var status: Int = 0,
    var requestUrl: String = "",
    /**是否黑名单**/
    var is_black:Int=0,
    /**是否是粉丝**/
    var is_fans:Int=0,
    /**是否是拉黑动态**/
    var States:Int=0,
    /**主播拉黑动态原因**/
    var is_state:Int=0
) : Parcelable {
    // Returns 0 because no property holds a file descriptor; all values are strings, ints, a long
    // and a boolean.
    override fun describeContents(): Int {
        return 0
    }

    // This order is the wire format: a write added or moved here without the matching read in the
    // Parcel constructor shifts every later value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(name)
        out.writeString(headUrl)
        out.writeString(desc)
        out.writeInt(sex)
        out.writeString(age)
        out.writeInt(humanStatus)
        out.writeString(m_id)
        out.writeString(text)
        out.writeString(images)
        out.writeInt(likes)
        out.writeInt(comments)
        out.writeLong(pub_time)
        out.writeInt(isLike)
        out.writeInt(chatStatus)
        out.writeInt(vipState)
        out.writeInt(superVipState)
        // The Boolean travels as an int: true is written as 1 and false as 0, and the constructor
        // reads any non-zero value back as true.
        out.writeInt(if (isPersonCenter) 1 else 0)
        out.writeString(video)
        out.writeInt(counselorStatus)
        out.writeString(province)
        out.writeString(city)
        out.writeInt(online)
        out.writeInt(status)
        // requestUrl is a non-null String, so the !! on its read in the constructor holds for
        // parcels written by this method.
        out.writeString(requestUrl)
        out.writeInt(is_black)
        out.writeInt(is_fans)
        out.writeInt(States)
        out.writeInt(is_state)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicListBean> = object : Parcelable.Creator<DynamicListBean> {
            override fun createFromParcel(parcel: Parcel): DynamicListBean {
                return DynamicListBean(parcel)
            }
            override fun newArray(size: Int): Array<DynamicListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Kotlin evaluates named arguments in the order they are written, so these reads follow
    // writeToParcel in that order.
    private constructor(parcel: Parcel) : this(
        uid = parcel.readString(),
        name = parcel.readString(),
        headUrl = parcel.readString(),
        desc = parcel.readString(),
        sex = parcel.readInt(),
        age = parcel.readString(),
        humanStatus = parcel.readInt(),
        m_id = parcel.readString(),
        text = parcel.readString(),
        images = parcel.readString(),
        likes = parcel.readInt(),
        comments = parcel.readInt(),
        pub_time = parcel.readLong(),
        isLike = parcel.readInt(),
        chatStatus = parcel.readInt(),
        vipState = parcel.readInt(),
        superVipState = parcel.readInt(),
        isPersonCenter = parcel.readInt() != 0,
        video = parcel.readString(),
        counselorStatus = parcel.readInt(),
        province = parcel.readString(),
        city = parcel.readString(),
        online = parcel.readInt(),
        status = parcel.readInt(),
        requestUrl = parcel.readString()!!,
        is_black = parcel.readInt(),
        is_fans = parcel.readInt(),
        States = parcel.readInt(),
        is_state = parcel.readInt(),
    )
}
