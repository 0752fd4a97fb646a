/*
 * Builds a report against the user whose id arrives as USER_ID: one reason picked from a tag flow
 * layout, a written description, and up to three screenshots. Picked images go through
 * reportViewModel.getWsUploadSign. Their URLs come back on uploadResult, and addImage puts them
 * into photoList. photoList feeds a three-column grid whose type 2 entry is the add button.
 * onSubmitClick checks the reason, then the text, then that at least one type 1 image exists,
 * before passing everything to reportViewModel.submit. initView must run first, since it creates
 * addPhotoItem, which the add and delete paths dereference with !!.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityReportBinding
import com.ixvolio.berich.mvvm.model.UserDetailPhotoData
import com.ixvolio.berich.mvvm.view.adapter.UserDetailPhotoAdapter
import com.ixvolio.berich.mvvm.viewmodel.ReportViewModel
import com.zhy.view.flowlayout.TagAdapter
import app.adapter.BaseListAdapter
import app.base.ui.BaseBindingActivity
import app.common.PictureSelectHelper
import app.common.MediaSaver
import app.common.sendTextMessage
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionRequester
import com.zhy.view.flowlayout.FlowLayout
import java.io.File

@Route(path = "/mine/ReportActivity")
class ReportActivity : BaseBindingActivity<ActivityReportBinding>(), OnItemChildClickListener {

    /**
     * Tag texts; the selected tag index is read back from this list, so its order must match the
     * flow layout adapter built from it.
     */
    private val reportReasons = listOf("色情低俗聊骚", "诈骗或垃圾信息", "隐私泄漏", "政治敏感", "暴力违法")
    /**
     * Blank means no reason chosen, which blocks submission.
     */
    private var selectedReason: String = ""

    /**
     * Marked for ARouter injection under the key USER_ID; stays empty if nothing is injected.
     */
    @JvmField
    @Autowired(name = "USER_ID")
    var userId: String = ""

    var photoAdapter: UserDetailPhotoAdapter? = null
    /**
     * Grid entries: type 1 is an image whose url came from uploadResult, type 2 is the add
     * placeholder.
     */
    private val photoList = ArrayList<UserDetailPhotoData>()
    /**
     * Rebuilt from the type 1 entries of photoList each time it is used, rather than edited item
     * by item.
     */
    private val imageUrls = ArrayList<String>()
    // type 2 的"添加图片"占位项，始终排在列表末尾
    private var addPhotoItem: UserDetailPhotoData? = null
    private val reportViewModel by viewModel<ReportViewModel>()

    private fun onReasonSelected(selectedPositions: Set<Int>) {
        // Only one reason is kept, the first position the set yields; an empty set clears the
        // choice back to blank.
        selectedReason = if (selectedPositions.isEmpty()) "" else reportReasons[selectedPositions.first()]
    }
    private fun onSubmitClick(view: View) {
        if (selectedReason.isBlank()) {
            sendTextMessage("请选择举报原因")
            return
        }
        if (binding.editContent.text.isNullOrBlank()) {
            sendTextMessage("请填写详细说明")
            return
        }
        // Recollects URLs from the grid so deletions made since the last upload are reflected in
        // what gets submitted.
        imageUrls.clear()
        for (i in 0 until photoList.size) {
            if (photoList[i].type == 1) {
                imageUrls.add(photoList[i].url)
            }
        }
        if (imageUrls.isEmpty()) {
            sendTextMessage("请至少上传一张截图证明")
            return
        }
        reportViewModel.submit(this, selectedReason, userId, binding.editContent.text.toString(), imageUrls)
    }

    override fun onItemChildClick(baseAdapter: BaseListAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.root -> {
                if (photoList[position].type == 2) {
                    // Counts real images so the picker only offers the free slots; for example,
                    // one image already added gives a limit of 3 - 1 = 2.
                    var num = 0
                    for (photoItem in photoList) {
                        if (photoItem.type != 2) {
                            num++
                        }
                    }
                    PermissionRequester.requestCameraAndStorage(
                        this,
                        object : PermissionRequester.PermissionListener {
                            override fun onPermissionGranted() {
                                PictureSelectHelper.openMultiImageGallery(
                                    this@ReportActivity,
                                    object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(result: ArrayList<LocalMedia?>?) {
                                            result?.let {
                                                for (media in result) {
                                                    if (media != null) {
                                                        // compressPath may hold a URI string rather than a
                                                        // file path; if no file exists there, it is resolved
                                                        // to a real path before the upload call.
                                                        val file =
                                                            File(media.compressPath)
                                                        if (file.exists()) {
                                                            LogUtils.e(" file is exists")
                                                        } else {
                                                            media.compressPath =
                                                                MediaSaver.getPathFromUri(
                                                                    Uri.parse(media.compressPath)
                                                                );
                                                        }
                                                        // Called once per picked file; results arrive later
                                                        // on uploadResult and are added by addImage.
                                                        reportViewModel.getWsUploadSign(
                                                            this@ReportActivity,
                                                            File(media.compressPath)
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                        override fun onCancel() {}
                                    },
                                    false,
                                    3 - num
                                )
                            }
                        })
                }
            }

            R.id.iv_delete -> {
                // The placeholder is re-appended at the end when the count drops under three; for
                // example, [a, b, c] minus b becomes [a, c, add].
                photoList.removeAt(position)
                if (photoList.size < 3) {
                    if (!photoList.contains(addPhotoItem)) photoList.add(addPhotoItem!!)
                }
                photoAdapter?.setNewInstance(photoList)
            }
        }
    }

    private fun addImage(imagePath: String) {
        if (ObjectUtils.isNotEmpty(imagePath)) {
            // Inserts just before the last entry, which is the placeholder while the grid is not
            // full.
            photoList.add(photoList.size - 1, UserDetailPhotoData(imagePath, 1))
            // Trace: [add] becomes [a, add]; then [a, b, add] at size 3, left as is; then [a, b,
            // c, add] at size 4, so the placeholder is dropped, leaving [a, b, c].
            if (photoList.size < 3) {
                if (!photoList.contains(addPhotoItem)) photoList.add(
                    photoList.size - 1,
                    addPhotoItem!!
                )
            } else if (photoList.size > 3) {
                photoList.remove(addPhotoItem)
            }
            imageUrls.clear()
            for (i in 0 until photoList.size) {
                if (photoList[i].type == 1) {
                    imageUrls.add(photoList[i].url)
                }
            }
            photoAdapter?.setNewInstance(photoList)
        }
    }

    override fun initView() {
        setCenterTitle("举报中心")
        binding.flowLayout.adapter =
            object : TagAdapter<String>(reportReasons) {
                override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                    return (LayoutInflater.from(this@ReportActivity).inflate(
                        R.layout.tag_tv, binding.flowLayout, false
                    ) as TextView).apply {
                        text = t
                    }
                }
            }
        binding.flowLayout.setOnSelectListener { selectedPositions ->
            onReasonSelected(selectedPositions)
        }
        // An empty url with type 2 marks the add cell; it is the only starting entry, so the grid
        // opens with just that cell.
        addPhotoItem = UserDetailPhotoData("", 2)
        photoList.add(addPhotoItem!!)
        photoAdapter = UserDetailPhotoAdapter()
        photoAdapter?.setNewInstance(photoList)
        binding.rvImg.layoutManager = GridLayoutManager(this, 3)
        binding.rvImg.adapter = photoAdapter
        photoAdapter?.setOnItemChildClickListener(this)
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Shows the character count out of 100; empty text shows 0/100.
            override fun afterTextChanged(s: Editable) {
                if (ObjectUtils.isEmpty(
                        s.toString()
                    )
                ) binding.tvCount.text = "0/100" else binding.tvCount.text = "${s.toString().length}/100"
            }
        })
        // Empty results are ignored, so only non-empty URLs reach addImage.
        reportViewModel.uploadResult.observe(this) { url ->
            if (url.isNotEmpty()) addImage(url)
        }
        binding.tvSave.setOnClickListener {
            onSubmitClick(it)
        }
    }


    override fun getLayout(): Int {
        return R.layout.activity_report
    }




}
