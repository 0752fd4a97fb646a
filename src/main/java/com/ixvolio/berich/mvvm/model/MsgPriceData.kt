/*
 * Holds per-channel message prices and call switches, each defaulting to zero.
 */
package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

@Keep
data class MsgPriceData(var text_price:Int = 0, var audio_price:Int = 0, var video_price:Int = 0, var audio_switch:Int = 0, var video_switch:Int = 0) {
}
