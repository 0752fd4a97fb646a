/*
 * Lets the user look up another user by ID, attach up to six uploaded photos and submit a bind
 * application with them. A search fills in the name and avatar and stores the returned uid in
 * targetUid. Picking a photo runs through a permission request, a gallery with crop, a sign
 * request and then the uploader. The returned URL goes into photoList, the grid's backing list,
 * which keeps a trailing add-placeholder item while there is room. Submit is enabled only once a
 * uid is known and at least one uploaded photo is present; a successful submit resets the whole
 * form.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivitySupplyBindBinding
import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import com.ixvolio.berich.mvvm.model.UserDetailPhotoData
import com.ixvolio.berich.mvvm.view.adapter.SupplyPhotoAdapter
import com.ixvolio.berich.utils.FileUploaderUtils
import io.rong.imkit.picture.tools.DoubleUtils
import java.io.File
import kotlinx.coroutines.launch
import app.adapter.BaseListAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.base.ui.BaseBindingActivity
import app.ui.ImageLoader
import app.common.AppRouter
import app.common.PictureSelectHelper
import app.common.TransferCallback
import app.common.MediaSaver
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import app.common.RequestBuilder
import permission.PermissionRequester
import rxhttp.wrapper.param.BaseRxHttp

@Route(path = "/mine/SupplyBindActivity")
class SupplyBindActivity : BaseBindingActivity<ActivitySupplyBindBinding>(),
    OnItemChildClickListener {

    private var photoAdapter: SupplyPhotoAdapter? = null
    /**
     * Backing list for the grid: uploaded photos (type 1) in order, followed by the placeholder
     * while fewer than maxPhotos photos are present.
     */
    private var photoList = mutableListOf<UserDetailPhotoData>()
    // placeholder item (type 2) that opens the picker; uploaded images are type 1
    private var addPhotoItem:UserDetailPhotoData?=null
    override fun initView() {
        setCenterTitle("申请绑定")
        // Returns false so the Enter key event is not consumed and still reaches the field's
        // normal handling.
        binding.editContent.setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                if (binding.editContent.text.isNullOrBlank()) {
                    sendTextMessage("搜索内容不能为空")
                }
                // The keyboard is hidden on Enter whether or not the field was blank.
                val imm = binding.editContent.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                if (!binding.editContent.text.isNullOrBlank()) {
                    searchContent(binding.editContent.text.toString().trim())
                }
            }
            false
        }
        // The grid starts with only the placeholder, so a fresh screen shows just the add tile.
        addPhotoItem=UserDetailPhotoData("",2)
        photoList.add(addPhotoItem!!)
        photoAdapter= SupplyPhotoAdapter()
        photoAdapter!!.setList(photoList)
        photoAdapter?.setOnItemChildClickListener(this)
        binding.recyclerview.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@SupplyBindActivity, 4)
            adapter = photoAdapter
        }
        // The activity is the click listener for all five buttons, and onClick below dispatches on
        // the view id.
        binding.btnSearch.setOnClickListener(this)
        binding.btnRecord.setOnClickListener(this)
        binding.btnCharge.setOnClickListener(this)
        binding.btnPop.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Handles taps on the delete icon and the image inside a grid cell; position is used directly
     * as an index into photoList, so the adapter must show photoList in the same order.
     */
    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_delete -> {
                photoList.removeAt(position)
                // Restores the placeholder when it was dropped at the limit. For example, with six
                // photos and no placeholder, deleting one leaves 5 items, so the placeholder is
                // appended to make 6.
                if (photoList.size < maxPhotos + 1 && !photoList.contains(addPhotoItem)) {
                    addPhotoItem?.let {
                        photoList.add(it)
                    }
                }
                // Re-evaluated because deleting the last uploaded photo must disable submit.
                refreshSubmitState()
                photoAdapter?.setList(photoList)
            }
            R.id.iv -> {
                // Only the placeholder opens the picker; tapping an uploaded photo does nothing.
                if (photoList[position].type == 2) {
                    PermissionRequester.requestCameraAndStorage(this,
                        object : PermissionRequester.PermissionListener {
                            override fun onPermissionGranted() {
                                PictureSelectHelper.openImageGalleryWithCrop(
                                    this@SupplyBindActivity,
                                    object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(result: ArrayList<LocalMedia>?) {
                                            if (result == null) return
                                            for (media in result) {
                                                if (media == null) continue
                                                // When compressPath is not an existing file, it is
                                                // parsed as a URI and resolved to a real path
                                                // through MediaSaver before upload.
                                                if (File(media.compressPath).exists()) {
                                                    LogUtils.e(" file is exists")
                                                } else {
                                                    val contentUri: Uri =
                                                        Uri.parse(media.compressPath)
                                                    media.setCompressPath(
                                                        MediaSaver.getPathFromUri(
                                                            contentUri
                                                        )
                                                    )
                                                }
                                                // Every picked item starts its own sign-and-upload
                                                // chain.
                                                getWsUploadSign(File(media.compressPath))
                                            }
                                        }

                                        override fun onCancel() {}
                                    },
                                    false
                                )
                            }
                        })
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_supply_bind
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSearch -> {
                if (binding.editContent.text.isNullOrBlank()) {
                    sendTextMessage("搜索内容不能为空")
                } else {
                    searchContent(binding.editContent.text.toString().trim())
                }
            }

            R.id.btnRecord -> {
                AppRouter.openSupplyBindRecord()
            }

            R.id.btnCharge -> {
                AppRouter.openBindBeforeCharge()
            }

            R.id.btnPop -> {
                AppRouter.openPopData()
            }

            R.id.btnSubmit -> {
                // Ignores rapid repeated taps so the application is not sent twice.
                if (DoubleUtils.isFastDoubleClick()) return
                // Rebuilds imageUrls from the type-1 items, so submit sends exactly the photos
                // currently in the grid.
                imageUrls.clear()
                for (i in 0 until photoList.size) {
                    if (photoList[i].type == 1) {
                        imageUrls.add(photoList[i].url)
                    }
                }
                submit()
            }
        }
    }

    /**
     * Submit stays disabled while targetUid is null or empty or no photo has been uploaded.
     * Because targetUid starts as "", the button is disabled until a search succeeds.
     */
    private fun refreshSubmitState() {
        if (!ObjectUtils.isNotEmpty(targetUid) || countUploadedPhotos() <= 0) {
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_dddddd_24)
        } else {
            binding.btnSubmit.isEnabled=true
            binding.btnSubmit.setBackgroundResource(R.drawable.select_login_btn)
        }
    }
    /**
     * Null or empty URLs are ignored, so a failed upload that reports no path leaves the list
     * unchanged.
     */
    private fun addPhoto(url: String?) {
        if (ObjectUtils.isNotEmpty(url)) {
            // Inserts before the last item, which is the placeholder while it exists, so new
            // photos appear ahead of the add tile.
            photoList.add(
                photoList.size - 1,
                UserDetailPhotoData(url!!,1)
            )
            if (photoList.size < maxPhotos + 1 && !photoList.contains(addPhotoItem)) {
                addPhotoItem?.let {
                    photoList.add(photoList.size - 1, it)
                }
            } else if (photoList.size > maxPhotos) {
                photoList.remove(addPhotoItem)
            }
            imageUrls.clear()
            for (i in 0 until photoList.size) {
                if (photoList[i].type == 1) {
                    imageUrls.add(photoList[i].url)
                }
            }
            refreshSubmitState()
            photoAdapter?.setList(photoList)
        }
    }

    /**
     * Counts only type-1 entries, so the placeholder never counts as a photo.
     */
    private fun countUploadedPhotos(): Int {
        var count = 0
        for (i in 0 until photoList.size) {
            if (photoList[i].type == 1) {
                count++
            }
        }
        return count
    }
    /**
     * Shows a wait dialog and asks the server for an upload sign for this file name. On success
     * the dialog stays up until uploadPic's callback dismisses it; on failure it is dismissed
     * here.
     */
    private fun getWsUploadSign(file: File) {
        WaitDialog.show(this, R.string.wait_for_upload)
        lifecycleScope.launch {
            // runCatching turns any exception thrown by await into a failed Result, so network and
            // parse errors end in the onFailure branch.
            val ret = kotlin.runCatching {
                RequestBuilder.toAwait(
                    HttpParamFactory.post("GetWsUploadSign")
                        .add("uploadType", "11")
                        .add("file_name", file.name),
                    BaseRxHttp.wrapResponseParser<String>(String::class.java)
                ).await()
            }

            ret.onSuccess { sign ->
                uploadPic(file, sign)
            }.onFailure { e ->
                sendTextMessage(getErrorMessage(e))
                WaitDialog.dismiss()
            }
        }
    }

    /**
     * Hands the file and sign to FileUploaderUtils; the outcome comes back through
     * TransferCallback.
     */
    private fun uploadPic(file: File, sign: String) {
        FileUploaderUtils.upload(
            this,
            sign,
            file,
            object : TransferCallback {
                override fun onComplete(statusCode: Int, para: String, result: String?) {
                    // Launching on lifecycleScope runs the UI updates on the main thread, whatever
                    // thread the uploader calls back on.
                    lifecycleScope.launch {
                        // Status 0 is treated as success, and para is taken as the uploaded image
                        // URL added to the grid.
                        if (statusCode == 0) {
                            WaitDialog.dismiss()
                            addPhoto(para)
                        } else {
                            sendTextMessage(result)
                            WaitDialog.dismiss()
                        }
                    }
                }

                override fun onProgress(statusCode: Long, fileSize: Long, result: String?) {

                }

                // Closes the dialog without showing any message.
                override fun onFailure(statusCode: Int, result: String?) {
                    WaitDialog.dismiss()
                }
            })
    }

    private var searchKeyword: String?=null
    /**
     * Uid of the found user; "" means no user has been found yet.
     */
    private var targetUid: String? = ""
    /**
     * Looks up the user whose ID was typed, sending it as toUid, and shows the returned name and
     * avatar.
     */
    private fun searchContent(keyword: String) {
        searchKeyword = keyword
        lifecycleScope.launch {
            val traceMessageRet = kotlin.runCatching {
                RequestBuilder.toAwait(
                    HttpParamFactory.post("GetContactUserData")
                        .add("toUid", searchKeyword),
                    BaseRxHttp.wrapResponseParser<OtherUserInfoData>(OtherUserInfoData::class.java)
                ).await()
            }

            traceMessageRet.onSuccess { result ->
                binding.tvName.text = result.name?:""
                ImageLoader.load(this@SupplyBindActivity, result.headUrl ?: "", binding.imgHead)
                // A missing uid becomes "", which keeps submit disabled.
                targetUid=result.uid?:""
                refreshSubmitState()
            }.onFailure {
                // On any failure, name, avatar and targetUid keep the values from the previous
                // successful search.
                sendTextMessage("请输入正确的ID")
            }
        }
    }

    /**
     * Image URLs sent with the application. They are rebuilt from photoList before each submit, so
     * stale entries are not sent.
     */
    private var imageUrls = mutableListOf<String>()
    /**
     * Posts the target uid and the images joined with commas. For example, two photos give
     * "url1,url2".
     */
    private fun submit() {
        showProgressDialog()
        lifecycleScope.launch {
            val bindRet = kotlin.runCatching {
                RequestBuilder.toAwait(
                    HttpParamFactory.post("ApplyInviteBind")
                        .add("to_uid", targetUid)
                        .add("images", imageUrls.joinToString(",")),
                    BaseRxHttp.wrapResponseParser<Any>(Any::class.java)
                ).await()
            }

            bindRet.onSuccess {
                hideProgressDialog()
                sendTextMessage("提交成功")
                // The reset clears the search field, the found user and the photos, which disables
                // submit again.
                targetUid=""
                binding.editContent.setText("")
                imageUrls.clear()
                photoList.clear()
                // A fresh placeholder instance is made, and the contains checks in addPhoto and
                // onItemChildClick now compare against it.
                addPhotoItem= UserDetailPhotoData("",2)
                photoList.add(addPhotoItem!!)
                photoAdapter?.setList(photoList)
                binding.tvName.text=""
                ImageLoader.load(this@SupplyBindActivity, "", binding.imgHead)
                refreshSubmitState()
            }.onFailure { e ->
                hideProgressDialog()
                sendTextMessage(getErrorMessage(e))
            }
        }
    }

    companion object {
        /**
         * Photo limit. photoList may hold up to maxPhotos + 1 items while the placeholder is
         * present.
         */
        private val maxPhotos = 6
    }
}
