// Stand-in for FaceUnity's UI kit: the beauty panel (plain: it shows no controls), bound to its data source.
package com.faceunity.ui.control

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.faceunity.ui.infe.AbstractFaceBeautyDataFactory

class FaceBeautyControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var dataFactory: AbstractFaceBeautyDataFactory? = null
        private set
    private var resetButtonShown = true

    fun bindDataFactory(dataFactory: AbstractFaceBeautyDataFactory) {
        this.dataFactory = dataFactory
    }

    fun setResetButton(shown: Boolean) {
        resetButtonShown = shown
    }
}
