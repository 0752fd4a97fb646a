// Stand-in for the uCrop fork's UCropImageEngine (not served): how the crop screen loads its pictures.
package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

interface UCropImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)

    fun loadImage(context: Context, url: Uri, maxWidth: Int, maxHeight: Int, call: OnCallbackListener<Bitmap>)

    fun interface OnCallbackListener<T> {
        fun onCall(data: T?)
    }
}
