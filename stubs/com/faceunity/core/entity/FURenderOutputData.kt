// Stand-in for FaceUnity: what one rendered frame gives back — the picture's bytes and size.
package com.faceunity.core.entity

class FURenderOutputData(val image: FUImageBuffer?) {
    class FUImageBuffer(val width: Int, val height: Int, val buffer: ByteArray?)
}
