/*
 * A screen where the user manages a text greeting, a voice self-introduction and greeting photos,
 * all held by HeartBeatViewModel. initView starts the load and observes three view-model events:
 * error shows retry, success shows the content, and refresh redraws the views through initUI.
 * Click handlers open dialogs or the recording screen, then call view-model methods that submit,
 * delete or upload. Voice playback keeps isPlaying, audioDuration and the RxTimer in step across
 * onClick, playAudio's listener callbacks and onPause, so all of them must reset the play icon and
 * the duration label together.
 */
package com.ixvolio.berich.mvvm.view.mine

import app.adapter.BaseListAdapter
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import io.rong.imkit.manager.AudioPlayManager
import app.base.ui.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityHeartBeatBinding
import com.ixvolio.berich.mvvm.viewmodel.HeartBeatViewModel
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RxTimer
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.PictureSelectHelper
import app.common.RequestHelper
import app.common.MediaSaver
import app.common.UserInfoStore
import app.common.sendTextMessage
import io.rong.imkit.manager.IAudioPlayListener
import java.io.File
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionRequester
import app.user.UserSession

/**
 * Reached through this router path. The activity handles both view clicks (onClick) and child
 * clicks in list items (onItemChildClick). Only the first entry of the greeting list and of the
 * intro list is ever shown or edited.
 */
@Route(path = "/mine/HeartBeatActivity")
class HeartBeatActivity : BaseBindingActivity<ActivityHeartBeatBinding>(), OnItemChildClickListener {

    /**
     * Supplied by Koin. Every list that a click handler reads comes from this view-model at the
     * time of the click, so handlers see the latest loaded data.
     */
    private val viewModel: HeartBeatViewModel by viewModel()

    /**
     * True between the player's onStart and its stop or completion. onClick reads it to choose
     * between stopping and starting playback.
     */
    var isPlaying: Boolean = false
    /**
     * Seconds of the voice intro, parsed from the intro content in initUI. It stays 0 until
     * content with a comma has been parsed, and it is the base for the countdown label.
     */
    var audioDuration: Int = 0
    /**
     * Created once in initView. It is disposed, but not recreated, when playback stops, and the
     * same instance is restarted by each new onStart.
     */
    var timer: RxTimer? = null

    /**
     * Returns the shared timer, or null before initView has run.
     */
    fun getFormattedTimer() = timer

    /**
     * showLoading is called before loadHeartBeat so the loading state is visible until an error or
     * success event replaces it.
     */
    override fun initView() {
        setCenterTitle("心动招呼")
        timer = RxTimer()
        showLoading()
        viewModel.loadHeartBeat()

        viewModel.errorEvent().observe(this){
            if(it){
                showRetry()
            }
        }
        viewModel.successEvent().observe(this){
            if(it){
                showContent()
            }
        }
        viewModel.refreshEvent().observe(this){
            if(it){
                initUI()
            }
        }
        binding.img3.setOnClickListener(this)
        binding.ivEdit2.setOnClickListener(this)
        binding.auditHeartAdd.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)
    }

    /**
     * Both branches index picList() by the clicked position, so the position must match the
     * view-model's list.
     */
    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_pic) {
            //占位的添加项
            if(viewModel.picList().get(position).content.equals("xxx")){
                // The size includes the placeholder item. With a maximum of 6, a list of 6 items
                // (5 photos and the placeholder) passes because 6 < 7. A list of 7 items shows the
                // limit message instead.
                if (viewModel.picList().size < viewModel.maxPicCount() + 1) {
                    // Add-photo clicks always pass "0" as the id to the upload.
                    selectAndUploadPic("0")
                } else {
                    sendTextMessage("最多选择${viewModel.maxPicCount()}张招呼照片")
                }
            }
        } else if (view.id == R.id.iv_delete) {
            //删除图片
            viewModel.deletePic("", viewModel.picList().get(position).id ?: "")
        }
    }

    /**
     * 选择并上传图片
     */
    fun selectAndUploadPic(id: String) {
        // The gallery opens only after camera and storage permissions are granted. Nothing happens
        // on this screen if they are denied.
        PermissionRequester.requestCameraAndStorage(
            this,
            object : PermissionRequester.PermissionListener {
                override fun onPermissionGranted() {
                    PictureSelectHelper.openImageGalleryWithCrop(
                        this@HeartBeatActivity,
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(list: ArrayList<LocalMedia>?) {
                                if (list == null) {
                                    return
                                }
                                // Each picked image is uploaded on its own, so several selections
                                // lead to several uploadPic calls with the same id.
                                for ( tmpImageBean  in list) {
                                    if (tmpImageBean == null) {
                                        continue
                                    }
                                    // If compressPath does not name an existing file, it is
                                    // treated as a URI string, resolved to a file path through
                                    // MediaSaver, and written back to the item before the upload.
                                    if (File(tmpImageBean.compressPath).exists()) {
                                        LogUtils.e("file is exists")
                                    } else {
                                        val parse = Uri.parse(tmpImageBean.compressPath)
                                        val realPathFromUri1 =
                                            MediaSaver.getPathFromUri(parse)
                                        tmpImageBean.compressPath = realPathFromUri1
                                    }
                                    viewModel.uploadPic(this@HeartBeatActivity, File(tmpImageBean.compressPath), id)
                                }
                            }

                            override fun onCancel() {
                            }
                        }, false
                    )
                }
            })
    }


    /**
     * Called on each refresh event. It redraws the greeting row and the voice-intro row from the
     * first entry of each list, and shows the add button instead when a list is empty.
     */
    private fun initUI() {
        if (viewModel.greetingList().isEmpty()) {
            binding.tvContent.text = "请点击添加招呼语吧～"
            binding.tvContent.setTextColor(ColorUtils.getColor(R.color.color_9C9C9C))
            binding.ivEdit.setImageResource(R.mipmap.ic_edit)
            binding.tvHeartAuidit.setVisibility(View.GONE)
        } else {
            binding.tvContent.text = viewModel.greetingList()[0].content
            binding.tvContent.setTextColor(ColorUtils.getColor(R.color.color_333333))
            binding.ivEdit.setImageResource(R.mipmap.ic_delete2)
            binding.tvHeartAuidit.visibility = View.VISIBLE
            // Status 0, 1 and 2 each get their own label and colour. Any other status leaves the
            // label's earlier text and colour in place.
            when (viewModel.greetingList()[0].status) {
                0 -> {
                    binding.tvHeartAuidit.text = "(审核中)"
                    binding.tvHeartAuidit.setTextColor(ColorUtils.getColor(R.color.color_FF6C97))
                }

                1 -> {
                    binding.tvHeartAuidit.text = "(已通过)"
                    binding.tvHeartAuidit.setTextColor(ColorUtils.getColor(R.color.color_777777))
                }

                2 -> {
                    binding.tvHeartAuidit.text = "(已拒绝)"
                    binding.tvHeartAuidit.setTextColor(ColorUtils.getColor(R.color.color_EE4A4C))
                }
            }
        }

        // An empty intro list shows only the add button. Otherwise the add button is hidden, and
        // the content row and its status label are shown.
        if (viewModel.introList().isEmpty()) {
            binding.auditHeartAdd.visibility = View.VISIBLE
            binding.auditHeartContent.visibility = View.GONE
            binding.auditHeartAudit.visibility = View.GONE
        } else {
            binding.auditHeartAdd.visibility = View.GONE
            binding.auditHeartContent.visibility = View.VISIBLE
            binding.auditHeartAudit.visibility = View.VISIBLE
            if (ObjectUtils.isNotEmpty(viewModel.introList().get(0).content)) {
                val content: String = viewModel.introList().get(0).content!!
                //内容格式：地址,时长
                if (content.contains(",")) {
                    // The content is split on commas and the second part is used as the duration.
                    // For "path,15" the label reads "15s" and audioDuration becomes 15.
                    val parts = viewModel.introList().get(0).content?.split(",")
                    if (parts != null) {
                        binding.tvAudiTime.text = parts[1] + "s"
                        audioDuration = parts[1].toInt()
                    }
                }
            }
            when (viewModel.introList().get(0).status) {
                0 -> {
                    binding.auditHeartAudit.text = "(审核中)"
                    binding.auditHeartAudit.setTextColor(ColorUtils.getColor(R.color.color_FF6C97))
                }

                1 -> {
                    binding.auditHeartAudit.text = "(已通过)"
                    binding.auditHeartAudit.setTextColor(ColorUtils.getColor(R.color.color_777777))
                }

                2 -> {
                    binding.auditHeartAudit.text = "(已拒绝)"
                    binding.auditHeartAudit.setTextColor(ColorUtils.getColor(R.color.color_EE4A4C))
                }
            }
        }
    }

    /**
     * Two gates apply before the editor opens. UserSession.isVerified must be true, and the human
     * status stored in SPStaticUtils must be 1. If no value is stored, the default is 0, which
     * falls through to the uncertification dialog.
     */
    private fun showAddDialog(id: String, content: String?) {
        if (!UserSession.isVerified) {
            DialogUtil.showIdStatusDialog()
            return
        }

        //真人认证状态
        when (SPStaticUtils.getInt(
            UserInfoStore.HUMAN_STATUS_KEY,
            0
        )) {
            // The dialog is shown over ActivityUtils' top activity, and it cannot be cancelled by
            // a back press or an outside tap. Only the close button or a valid submit dismisses
            // it.
            1 ->
                CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_add_text) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val close = v.findViewById<ImageView>(R.id.close)
                        close.setOnClickListener { dismissDialog(dialog, it) }

                        val userInput = v.findViewById<EditText>(R.id.et_content)
                        // When editing, the field is prefilled with the current greeting. A new
                        // greeting starts with an empty field.
                        if (content != null) userInput.setText(content)
                        val submit = v.findViewById<TextView>(R.id.btn_add)
                        submit.setOnClickListener {
                            submitText(
                                userInput,
                                dialog,
                                this@HeartBeatActivity,
                                id,
                                it
                            )
                        }
                    }

                    private fun dismissDialog(dialog: CustomDialog, view: View) {
                        dialog.dismiss()
                    }

                    private fun submitText(
                        userInput: EditText,
                        dialog: CustomDialog,
                        activity: HeartBeatActivity,
                        id: String,
                        view: View
                    ) {
                        // Whitespace is trimmed first, so input made only of spaces counts as
                        // empty. In that case the prompt is shown and the dialog stays open.
                        val trimmedText = userInput.text.trim()
                        if (trimmedText.isEmpty()) {
                            sendTextMessage("请输入文字")
                        } else {
                            dialog.dismiss()
                            // The trimmed text and the id are sent to the view-model. The id is
                            // the existing greeting's id when updating, or "0" when adding.
                            activity.viewModel.submitGreeting(trimmedText.toString(), id)
                        }
                    }
                }).setCancelable(false).setMaskColor(
                    Color.parseColor("#73000000")
                ).show(ActivityUtils.getTopActivity())

            2 ->
                sendTextMessage(getString(R.string.real_person_can_submit))

            else ->
                DialogUtil.showUnCertificationDialog()
        }
    }

    /**
     * Retry repeats the same loading sequence as initView.
     */
    override fun onRetry() {
        super.onRetry()
        showLoading()
        viewModel.loadHeartBeat()

    }

    override fun onBackPressedSupport() {
        // If either the greeting or the intro is missing, a back press opens a dialog. Its
        // cancel() finishes the activity, and its sure() does nothing, which keeps the user on the
        // screen. When both lists have content, the activity finishes at once.
        if(viewModel.greetingList().isEmpty() || viewModel.introList().isEmpty()){
            // 提示对话框
            DialogUtil.showTowCommonDialog(
                content = "需同时上传招呼语和自我介绍后才算设置成功哦~",
                cancelText = "退出编辑",
                confirmText = "继续编辑",
                listener = object : ConfirmCallback {
                    override fun cancel() {
                        finish()
                    }

                    override fun sure() {
                    }
                })
        }else{
            finish()
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        val id = view.id
        when (id) {
            R.id.audit_heart_add -> {
                // Opens the recording screen with isUpdate false for a new intro.
                AppRouter.openRecordVoiceGreet(this, isUpdate = false)
            }
            R.id.img3 -> {
                //播放语音
                var audioUrl: String = viewModel.introList().get(0).content.orEmpty()
                if (audioUrl.isEmpty()) return
                // The timer is disposed and the label reset to the full duration before either
                // branch runs. This way a running countdown stops whether the click pauses or
                // restarts playback.
                timer?.dispose()
                binding.tvAudiTime.text = formatSeconds(audioDuration.toLong())
                if (isPlaying) {
                    isPlaying = false
                    binding.img3.setImageResource(R.mipmap.icon_play)
                    AudioPlayManager.getInstance().stopPlay()
                } else {
                    audioUrl = viewModel.introList().get(0).content.orEmpty()
                    // Playback needs the "address,duration" form. RequestHelper.splitToList splits
                    // the content, and its first element is played.
                    if (ObjectUtils.isNotEmpty(audioUrl) && audioUrl.contains(",")) {
                        val realUrl: List<String> =
                            RequestHelper.splitToList(audioUrl)
                        if (realUrl.isNotEmpty()) {
                            playAudio(realUrl[0])
                        }
                    }
                }
            }
            // When a greeting exists, the confirmation dialog's cancel() runs the update path and
            // sure() runs the delete path. When none exists, the add dialog opens at once.
            R.id.iv_edit -> {
                //编辑文字
                if (viewModel.greetingList().size > 0) {
                    DialogUtil.showTowCommonDialog(
                        "确定删除所选内容？",
                        "删除后将无法恢复，请谨慎操作！",
                        "更新",
                        "删除",
                        object : ConfirmCallback {
                            override fun cancel() {
                                if (viewModel.greetingList().size > 0) {
                                    // Status 0 blocks editing with a message. Any other status
                                    // reopens the editor with the greeting's id, or "0" if the id
                                    // is null, and its current text.
                                    if (viewModel.greetingList()[0].status != 0) {
                                        showAddDialog(
                                            viewModel.greetingList()[0].id ?: "0",
                                            viewModel.greetingList()[0].content
                                        )
                                    } else {
                                        sendTextMessage("审核中,无法编辑")
                                    }
                                }
                            }
                            override fun sure() {
                                if (viewModel.greetingList().size > 0) {
                                    // Type 1 is passed to deleteContent for the greeting. The
                                    // voice intro below passes 2.
                                    viewModel.deleteContent(1, viewModel.greetingList()[0].id)
                                }
                            }
                        }, true
                    )
                } else {
                    showAddDialog("0", null)
                }
            }
            // This button shows no dialog when the intro list is empty. Adding an intro goes
            // through the add button instead.
            R.id.iv_edit2 -> {
                //编辑音频
                if (viewModel.introList().size > 0) {
                    DialogUtil.showTowCommonDialog(
                        "确定删除所选内容？",
                        "删除后将无法恢复，请谨慎操作！",
                        "更新",
                        "删除",
                        object : ConfirmCallback {
                            override fun cancel() {
                                if (viewModel.introList().size > 0) {
                                    // Like the greeting, an intro with status 0 cannot be edited.
                                    // Otherwise the recording screen opens in update mode with the
                                    // intro's id, or an empty id if it is null.
                                    if (viewModel.introList().get(0).status != 0) {
                                        val id: String? = viewModel.introList().get(0).id
                                        AppRouter.openRecordVoiceGreet(
                                            this@HeartBeatActivity,
                                            isUpdate = true,
                                            audioId = id ?: ""
                                        )
                                    } else {
                                        sendTextMessage("审核中,无法编辑")
                                    }
                                }
                            }

                            override fun sure() {
                                if (viewModel.introList().size > 0) {
                                    viewModel.deleteContent(2, viewModel.introList().get(0).id)
                                }
                            }
                        }, false
                    )
                }
            }
        }
    }

    /**
     * 语音播放
     */
    fun playAudio(url: String) {
        // An empty url shows a message and starts nothing, so isPlaying stays false.
        if (ObjectUtils.isNotEmpty(url)) {
            AudioPlayManager.getInstance().startPlay(
                this@HeartBeatActivity,
                Uri.parse(url),
                object : IAudioPlayListener {
                    override fun onStart(uri: Uri?) {
                        LogUtils.e("AudioPlayManager onComplete")
                        isPlaying = true
                        binding.img3.setImageResource(R.mipmap.icon_pause)
                        // 开始倒计时
                        getFormattedTimer()?.startTimer(1000, object : RxTimer.TickListener {
                            override fun onTick(remainingTime: Long) {
                                binding.tvAudiTime.text =
                                    formatSeconds(audioDuration - remainingTime)
                            }
                        })
                    }

                    // Only isPlaying is cleared here. The icon, timer and label are reset by
                    // onClick, onComplete or onPause.
                    override fun onStop(uri: Uri?) {
                        LogUtils.e("AudioPlayManager onStop")
                        isPlaying = false
                    }

                    // On natural completion the countdown stops, the label goes back to the full
                    // duration and the play icon returns.
                    override fun onComplete(uri: Uri?) {
                        getFormattedTimer()?.dispose()
                        binding.tvAudiTime.text = formatSeconds(audioDuration.toLong())
                        try {
                            isPlaying = false
                            binding.img3.setImageResource(R.mipmap.icon_play)
                        } catch (e: Exception) {
                        }
                    }
                })
        } else {
            sendTextMessage("播放地址为空！")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen reloads only when this exact request and result code pair comes back, for
        // example after returning from the recording screen.
        if (requestCode == 272 && resultCode == 273) {
            showLoading()
            viewModel.loadHeartBeat()
        }
    }

    /**
     * Appends "s" to the number with no other formatting, so 75 becomes "75s".
     */
    fun formatSeconds(seconds: Long): String {
        return "${seconds}s"
    }

    override fun onPause() {
        super.onPause()
        try {
            // Leaving the foreground stops the audio and the timer, and restores the play icon and
            // full-duration label. This keeps the label from being left in the middle of a
            // countdown.
            if (isPlaying) {
                isPlaying = false
                binding.img3.setImageResource(R.mipmap.icon_play)
                AudioPlayManager.getInstance().stopPlay()
                //关闭计时器
                timer?.dispose()
                binding.tvAudiTime.text = audioDuration.toString() + "s"
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Gives the base activity the layout that backs ActivityHeartBeatBinding.
     */
    override fun getLayout(): Int {
        return R.layout.activity_heart_beat
    }

}
