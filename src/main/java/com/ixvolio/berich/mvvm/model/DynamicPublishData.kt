/*
 * Describes one item to publish: its content type code, optional file and video flag.
 */
package com.ixvolio.berich.mvvm.model

import java.io.File

data class DynamicPublishData(
    var type: Int = 0, //0 为文字形式  1为图片 2为视频
    var file: File? = null,
    var isVideo: Boolean
)
