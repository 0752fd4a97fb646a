/*
 * Holds one banner's image, its target type and content, and Long begin and end times.
 */
package com.ixvolio.berich.mvvm.model

data class SysBannerData(
    var image: String ?,
    var target_type: Int = 0,
    var target_content: String ?,
    var begin_time: Long = 0,
    var end_time: Long = 0
)
