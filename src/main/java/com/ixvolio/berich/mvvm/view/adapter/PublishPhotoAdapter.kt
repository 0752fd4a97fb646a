/*
 * Lays out the grid of media picked for publishing: placeholder tiles for adding a photo or a
 * video, and preview tiles for chosen files. convert makes every tile a square a third of
 * gridWidth wide, then chooses by item.type: 2 and 3 show an add icon, and any other type shows a
 * delete button and a preview. Previews are built inside convert from the item's file, either as a
 * video frame through getVideoFrame or as a decoded image through decodeImageFile. Both helpers
 * return null on failure, and a null result leaves the preview empty.
 */
package com.ixvolio.berich.mvvm.view.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.libbase.widget.RoundedImageView
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.DynamicPublishData
import app.adapter.BaseListAdapter
import java.io.File
import java.io.FileInputStream

/**
 * 动态发布图片
 */
class PublishPhotoAdapter : BaseListAdapter<DynamicPublishData, BaseViewHolder>(R.layout.item_publish_photo) {

    /**
     * Both the delete button and the tile root are registered, so a listener can tell removal
     * clicks from tile clicks by view id.
     */
    init {
        addChildClickViewIds(R.id.iv_delete)
        addChildClickViewIds(R.id.root)
    }
    // 页面可视宽度
    var gridWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(66f)

    override fun convert(helper: BaseViewHolder, item: DynamicPublishData) {
        // The side is truncated to whole pixels; for example, a 1080 px screen at density 3 gives
        // 1080 - 198 = 882, so each side is 294 px.
        val lp = ConstraintLayout.LayoutParams((gridWidth / 3.0).toInt(), (gridWidth / 3.0).toInt())
        // Types 2 and 3 are add placeholders that differ only in their icon; the preview view is
        // removed from layout and the delete button hidden.
        if (item.type == 2) {
            helper.getView<ImageView>(R.id.img_add).layoutParams = lp
            helper.setGone(R.id.iv_delete, true)
            helper.setVisible(R.id.img_add, true)
            helper.setImageResource(R.id.img_add,R.mipmap.ic_publish_photo)
            helper.setGone(R.id.iv,true)
        } else if (item.type == 3){
            helper.getView<ImageView>(R.id.img_add).layoutParams = lp
            helper.setGone(R.id.iv_delete, true)
            helper.setVisible(R.id.img_add, true)
            helper.setImageResource(R.id.img_add,R.mipmap.ic_publish_video)
            helper.setGone(R.id.iv,true)
        } else {
            // Any other type is a picked file: the add icon is removed and the preview is sized
            // and shown.
            helper.setVisible(R.id.iv_delete, true)
            helper.setGone(R.id.img_add, true)
            helper.getView<RoundedImageView>(R.id.iv).layoutParams = lp
            helper.setVisible(R.id.iv, true)
            // When file is null, or decoding returns null, the preview stays cleared for this
            // item.
            helper.getView<ImageView>(R.id.iv).setImageDrawable(null)
            item.file?.let {
                // isVideo chooses frame extraction over image decoding; either one runs each time
                // this tile is bound.
                val bitmap = if (item.isVideo){
                    getVideoFrame(it.absolutePath)
                }else{
                    decodeImageFile(it)
                }
                if (bitmap != null){
                    helper.getView<ImageView>(R.id.iv).setImageBitmap(bitmap)
                }
            }
        }
    }


    /**
     * 将输入的file文件解码为Bitmap图像
     *
     * @param file 输入的文件
     * @return 解码后的Bitmap，失败则返回null
     */
    fun decodeImageFile(file: File): Bitmap? {
        // Any exception while opening or decoding yields null, and use closes the stream either
        // way; decodeStream itself returns null for data it cannot decode.
        return try {
            FileInputStream(file.absolutePath).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads a frame of the video at videopath with MediaMetadataRetriever and returns null when
     * setting the source or reading the frame throws a RuntimeException.
     */
    fun getVideoFrame(videopath: String): Bitmap? {
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(videopath)
            val bitmap = media.frameAtTime
            return bitmap
        } catch (e: RuntimeException) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure; a failing release is only logged and does not
            // change the frame already chosen for return.
            try {
                media.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        return null
    }
}
