package com.ixvolio.berich.mvvm.view.beauty

/** The user's beauty choice for a video call. */
class FaceBeautyData {
    var enabled: Boolean = true
}
