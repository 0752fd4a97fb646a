/*
 * Builds a post from text plus either up to three photos or one video. The grid list keeps a fixed
 * shape: media entries first, then an add-photo tile (type 2) and an add-video tile (type 3).
 * Tapping a tile asks for camera and storage permission and opens a picker. Picked photos go
 * through addPhoto as type 1 entries, while a picked video goes through setSingleImage as a type 4
 * entry that replaces everything. Each change edits items in place, hands the list back to the
 * adapter and re-checks the publish button.
 */
package com.ixvolio.berich.mvvm.view.circle

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityPublishBinding
import com.ixvolio.berich.mvvm.model.DynamicPublishData
import com.ixvolio.berich.mvvm.view.adapter.PublishPhotoAdapter
import com.ixvolio.berich.mvvm.viewmodel.PublishViewModel
import app.common.AppRouter
import app.common.PictureSelectHelper
import app.config.PreviewFlags
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionRequester
import app.adapter.BaseListAdapter
import app.config.StateStore
import java.io.File

@Route(path = "/circle/PublishActivity")
class PublishActivity :
    BaseBindingActivity<ActivityPublishBinding>(), OnItemChildClickListener {

    private val viewModel: PublishViewModel by viewModel()
    /**
     * These tile objects are kept as fields so each edit can test for them with contains and put
     * them back.
     */
    private lateinit var addPhotoItem: DynamicPublishData
    private lateinit var addVideoItem: DynamicPublishData
    /**
     * Backing list for the grid; every edit changes it and then passes it to
     * adapter.setNewInstance.
     */
    private val items = ArrayList<DynamicPublishData>()
    private var adapter: PublishPhotoAdapter? = null
    override fun getLayout(): Int {
        return R.layout.activity_publish
    }

    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.flashEnabled = false
    }

    // 有文字或至少一个图片/视频时才可发布
    private fun refreshPublishButton() {
        // Only types 1 and 4 are picked media. The tiles do not count, so the starting list [2, 3]
        // leaves the button disabled until text is typed.
        val imageCount = items.count { it.type == 4 || it.type == 1 }
        binding.btnPublish.isEnabled = ObjectUtils.isNotEmpty(binding.editContent.text) || imageCount > 0
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.imgBack)
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The counter shows the current length against 150, e.g. 12 characters gives
                // "12/150".
                binding.tvCount.text = if (ObjectUtils.isNotEmpty(s.toString())) {
                    "${s.toString().length}/150"
                } else "0/150"
                refreshPublishButton()
            }
        })

        // Starts disabled because the watcher only runs on edits, not for the initial empty text.
        binding.btnPublish.isEnabled = false
        addPhotoItem = DynamicPublishData(2, null, false).also { items.add(it) }
        addVideoItem = DynamicPublishData(3, null, false).also { items.add(it) }
        adapter = PublishPhotoAdapter()

        binding.recyclerview.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@PublishActivity, 3)
            adapter = this@PublishActivity.adapter
        }
        adapter?.setNewInstance(items)
        // 设置点击监听
        adapter?.setOnItemChildClickListener(this)
        binding.btnPublish.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.tvCommunityNorms.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.img_back -> finish()
            R.id.btn_publish -> {
                // The list still holds the add tiles, so the view model receives tiles and media
                // together.
                viewModel.submitMoments(this, items, binding.editContent.text.toString())
            }
            R.id.tv_community_norms -> AppRouter.openH5Page(StateStore.communityNormsUrl(), 0)
        }
    }

    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // The tapped entry's type picks the picker; media cells (types 1 and 4) do nothing on
            // a root tap.
            R.id.root -> {
                // 根据类型判断跳转方式
                if (items[position].type == 2) {
                    takePhoto()
                } else if (items[position].type == 3) {
                    pickVideo()
                }
            }
            R.id.iv_delete -> {
                // After the removal, missing tiles are appended at the end: add-photo only while
                // fewer than four entries remain, add-video whenever it is absent. Deleting the
                // video from [video, add-photo] leaves [add-photo], and then add-video is
                // appended.
                items.removeAt(position)
                if (items.size < 4 && !items.contains(addPhotoItem)) {
                    items.add(addPhotoItem)
                }
                if (!items.contains(addVideoItem)) {
                    items.add(addVideoItem)
                }
                refreshPublishButton()
                this.adapter?.setNewInstance(items)
            }
        }
    }

    /**
     * 添加照片
     */
    private fun addPhoto(file: File) {
        if (ObjectUtils.isNotEmpty(file)) {
            // Finds the last type 4 (video) entry so that adding a photo drops it.
            var index = -1
            for (i in 0 until items.size) {
                if (items[i].type == 4) {
                    index = i
                }
            }
            // 如果找到了类型4的数据，删除它
            if (index != -1) {
                items.removeAt(index)
            }
            // 插入到末尾的添加项之前
            items.add(
                if (items.size >= 2) items.size - 2
                else items.size - 1, DynamicPublishData(1, file, false)
            )
            // The new photo was inserted before the last two entries (the tiles), e.g. [add-photo,
            // add-video] becomes [p1, add-photo, add-video]. A third photo makes five entries, so
            // add-photo is removed, which caps photos at three. Starting from [video, add-photo],
            // the list goes to [add-photo] and then [p1, add-photo], so add-video is appended
            // below.
            if (items.size < 4 && !items.contains(addPhotoItem)) {
                val index = if (items.size >= 2) items.size - 2 else items.size - 1
                items.add(index, addPhotoItem)
            } else if (items.size > 4) {
                items.remove(addPhotoItem)
            }
            if (!items.contains(addVideoItem)) {
                items.add(addVideoItem)
            }
            adapter?.setNewInstance(items)
            refreshPublishButton()
        }
    }

    /**
     * Replaces the whole list with one type 4 entry and the add-photo tile, with no add-video
     * tile, so another video can only be picked after this one is deleted.
     */
    private fun setSingleImage(file: File) {
        if (ObjectUtils.isNotEmpty(file)) {
            items.clear()
            items.add(DynamicPublishData(4, file, true))
            items.add(addPhotoItem)
            adapter?.setNewInstance(items)
            refreshPublishButton()
        }
    }

    private fun pickVideo() {
        PermissionRequester.requestCameraAndStorage(
            this,
            object : PermissionRequester.PermissionListener {
                override fun onPermissionGranted() {
                    PictureSelectHelper.openVideoGallery(
                        this@PublishActivity,
                        15,
                        100L,
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // Each result calls setSingleImage, which clears the list, so only
                                // the last picked file remains.
                                result?.forEach { media ->
                                    media?.realPath?.let { path ->
                                        setSingleImage(File(path))
                                    }
                                }
                            }

                            override fun onCancel() {}
                        }
                    )
                }
            })
    }

    /**
     * 选择照片
     */
    private fun takePhoto() {
        PermissionRequester.requestCameraAndStorage(
            this,
            object : PermissionRequester.PermissionListener {
                override fun onPermissionGranted() {
                    // Counts the photos already present so that the picker limit of 3 - photoCount
                    // keeps the total at three; e.g. two photos leave room for one.
                    val photoCount = items.count { it.type == 1 }
                    PictureSelectHelper.openMultiImageGallery(this@PublishActivity,
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                result?.forEach { media ->
                                    media?.let {
                                        // Uses the compressed path; each picked image goes through
                                        // addPhoto separately.
                                        addPhoto(File(it.compressPath))
                                    }
                                }
                            }
                            override fun onCancel() {}
                        }, false, 3 - photoCount)
                }
            })
    }
}
