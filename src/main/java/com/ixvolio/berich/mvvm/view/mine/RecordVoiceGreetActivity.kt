/*
 * Drives a one-screen voice greeting recorder where one tap target moves recordState through idle,
 * recording, recorded and playing. Each transition runs inside the permission-granted callback of
 * requestRecordPermission. prepareRecorder builds a fresh MediaRecorder that writes an AAC file
 * under the app's external music directory, and RxTimer counts seconds up to a 30-second cap. A
 * take shorter than 5 seconds is thrown away. Saving fetches an upload sign, hands the file to
 * FileUploaderUtils, then posts the returned description plus recordSeconds to one of two
 * endpoints chosen by isAudio, finishing with result 273 or 274.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityRecordVoiceGreetBinding
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.FileUploaderUtils
import com.ixvolio.berich.utils.RxTimer
import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.manager.IAudioPlayListener
import java.io.File
import app.base.ui.BaseBindingActivity
import app.common.UserInfoStore
import app.common.TransferCallback
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.user.UserSession
import permission.PermissionRequester
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

/**
 * 录制个性语音问候界面
 * isAudio 是否是录制音频通话声音环境
 * audioId 上传id 0新增 >0编辑
 */
@OptIn(ExperimentalStdlibApi::class)
@Route(path = "/mine/RecordVoiceGreetActivity")
class RecordVoiceGreetActivity :BaseBindingActivity<ActivityRecordVoiceGreetBinding>(){

    /**
     * Filled from the intent extra "audio" by the injector. When true, onClick skips the
     * verification and status checks, the sign request sends uploadType "6" instead of "5", and
     * the result is saved through UpdateUserInfo instead of SetUserSetCalls.
     */
    @JvmField
    @Autowired(name = "audio")                      //true 录制音频环境
    var isAudio = false

    /**
     * Only read by save: when false the id sent is "0" whatever audioId holds.
     */
    @JvmField
    @Autowired(name = "isUpdate")                  //是否是编辑状态
    var isUpdate = false

    /**
     * Rebuilt by prepareRecorder and set to null by onRecordError; a record tap rebuilds it when
     * it is null.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Each prepareRecorder call points this at a new file named by the current millis, so every
     * rebuild records to a different file.
     */
    private var audioFile: File? = null

    /**
     * Whole seconds counted by timer ticks. It is also appended to the saved content after a
     * comma, e.g. "desc,12".
     */
    var recordSeconds = 0
    /**
     * Created once in initView and disposed when a take ends, on reload, on error and in
     * onDestroy.
     */
    private var timer: RxTimer? = null
    @JvmField
    @Autowired(name = "audioId")                   //上传id,是新增还是编辑
    var audioId = ""

    /**
     * A click changes nothing until the permission callback fires, since every transition happens
     * there.
     */
    private var recordState = 1     //1:未录制 2:录制中,点击完成  3:录制完成,点击预览和重录 4:播放中,点击停止播放
    /**
     * A stop before minSeconds discards the take; the tick handler ends a take once recordSeconds
     * reaches maxSeconds.
     */
    private val minSeconds = 5
    private val maxSeconds = 30
    /**
     * Empty until a take is accepted in state 3; playback and save check it before touching the
     * file.
     */
    private var audioPath = ""

    override fun getLayout(): Int = R.layout.activity_record_voice_greet

    /**
     * The first request passes record=false, so it only pre-builds the recorder and the first tap
     * can start at once.
     */
    override fun initView() {
        timer = RxTimer()
        requestRecordPermission(false)
        binding.ivState.setOnClickListener(this)
        binding.frmRecording.setOnClickListener(this)
        binding.ivRecordReload.setOnClickListener(this)
        binding.ivRecordSave.setOnClickListener(this)
    }

    /**
     * With record=false it only prepares the recorder. With record=true it advances recordState
     * one step from its current value, so the same tap acts as start, stop, play and stop-play.
     */
    private fun requestRecordPermission(record: Boolean){
        PermissionRequester.requestVoiceAndCamera(this, object :PermissionRequester.PermissionListener{
            override fun onPermissionGranted() {
                //权限获取成功
                if (!record){
                    //准备MediaRecorder工具类
                    prepareRecorder()
                }else{
                    // onRecordError nulls the recorder, so a tap after an error rebuilds it here
                    // before starting.
                    if (mediaRecorder == null){
                        //准备MediaRecorder工具类
                        prepareRecorder()
                    }
                    if (recordState == 1){
                        //开始录制
                        recordState = 2
                        binding.tvBottom.text = "\u5f55\u5236\u4e2d,\u70b9\u51fb\u5b8c\u6210"
                        binding.recordImg.setImageResource(R.mipmap.ic_recording)
                        binding.ivState.visibility = View.GONE
                        binding.frmRecording.visibility = View.VISIBLE
                        // Reset before start so the first tick shows 1s.
                        recordSeconds = 0
                        // A failure in prepare or start goes to onRecordError, which returns to
                        // state 1; the return keeps the timer from starting.
                        try {
                            binding.groupReload.visibility = View.GONE
                            binding.groupSave.visibility = View.GONE
                            mediaRecorder?.prepare()
                            mediaRecorder?.start()
                        } catch (e: Exception) {
                            onRecordError(mediaRecorder, 0, 0)
                            return
                        }
                        // Ticks every 1000 ms. Tick 30 raises recordSeconds to 30, and tick 31
                        // finds 30 < 30 false and ends the take, so a full take reports 30 s.
                        timer?.startTimer(1000, object : RxTimer.TickListener {
                            override fun onTick(time: Long) {
                                if (recordSeconds < maxSeconds){
                                    recordSeconds += 1
                                    binding.tvTime.text = "${recordSeconds}s"
                                    // Integer maths against a literal 30: 7 s gives 700 / 30 = 23,
                                    // and 30 s gives 100.
                                    binding.progress.current = recordSeconds * 100 / 30
                                }else{
                                    //录制满30秒自动结束
                                    sendTextMessage("\u6700\u591a\u5f55\u5236${maxSeconds}\u79d2")
                                    try {
                                        // reset stops recording and returns the recorder to idle
                                        // so the file can be played; any exception from it is
                                        // ignored.
                                        mediaRecorder?.reset()
                                    } catch (e: Exception) {

                                    }
                                    recordState = 3
                                    binding.ivState.visibility = View.VISIBLE
                                    binding.frmRecording.visibility = View.INVISIBLE
                                    binding.ivState.setImageResource(R.mipmap.ic_record_state3)
                                    binding.tvBottom.text = "\u64ad\u653e"
                                    // audioPath is set only here or on a manual stop, so save
                                    // stays a no-op until a take is accepted.
                                    audioPath = audioFile?.absolutePath ?: ""
                                    binding.groupReload.visibility = View.VISIBLE
                                    binding.groupSave.visibility = View.VISIBLE
                                    timer?.dispose()
                                }

                            }
                        })
                    }else if (recordState == 2){
                        //点击完成录制事件
                        mediaRecorder?.reset()
                        timer?.dispose()
                        // A manual stop at 4 s is below minSeconds and takes the else branch,
                        // which rebuilds the recorder on a new file and returns to state 1; 5 s or
                        // more is kept as state 3.
                        if (recordSeconds >= minSeconds){
                            binding.groupReload.visibility = View.VISIBLE
                            binding.groupSave.visibility = View.VISIBLE
                            audioPath = audioFile?.absolutePath ?: ""
                            recordState = 3
                            binding.ivState.visibility = View.VISIBLE
                            binding.frmRecording.visibility = View.INVISIBLE
                            binding.ivState.setImageResource(R.mipmap.ic_record_state3)
                            binding.tvBottom.text = "\u64ad\u653e"
                        }else{
                            //不足5秒重录
                            prepareRecorder()
                            sendTextMessage("\u4e3a\u4e86\u66f4\u597d\u7684\u5c55\u73b0\u81ea\u5df1\uff0c\u8bf7\u5f55\u5236${minSeconds}\u79d2\u4ee5\u4e0a\u7684\u62db\u547c\u8bed\u97f3")
                            binding.groupReload.visibility = View.GONE
                            binding.groupSave.visibility = View.GONE
                            recordState = 1
                            audioPath = ""
                            recordSeconds = 0
                            binding.tvTime.text = "0s"
                            binding.ivState.visibility = View.VISIBLE
                            binding.frmRecording.visibility = View.INVISIBLE
                            binding.ivState.setImageResource(R.mipmap.ic_record_state2)
                            binding.tvBottom.text = "\u70b9\u51fb\u5f55\u5236"
                            binding.progress.current = 0
                        }
                    }else if (recordState == 3){
                        //播放
                        recordState = 4
                        binding.groupReload.visibility = View.VISIBLE
                        binding.groupSave.visibility = View.VISIBLE
                        binding.ivState.visibility = View.VISIBLE
                        binding.frmRecording.visibility = View.INVISIBLE
                        binding.ivState.setImageResource(R.mipmap.ic_recording)
                        binding.tvBottom.text = "\u64ad\u653e\u4e2d"
                        if (ObjectUtils.isNotEmpty(audioPath)){
                            // Only onComplete brings the state back to 3; a tap during playback
                            // goes through the state-4 branch, which sets 3 itself.
                            AudioPlayManager.getInstance().startPlay(this@RecordVoiceGreetActivity, Uri.parse(audioPath), object : IAudioPlayListener {
                                override fun onStart(uri: Uri) {

                                }

                                override fun onStop(uri: Uri) {
                                }

                                override fun onComplete(uri: Uri) {
                                    // Restores the time label to the take length once playback
                                    // ends.
                                    binding.tvTime.text = "${recordSeconds}s"
                                    binding.ivState.setImageResource(R.mipmap.ic_record_state3)
                                    binding.tvBottom.text = "\u64ad\u653e"
                                    recordState = 3

                                }
                            })
                        }
                    }else if (recordState == 4){
                        //停止播放
                        recordState = 3
                        binding.groupReload.visibility = View.VISIBLE
                        binding.groupSave.visibility = View.VISIBLE
                        binding.ivState.visibility = View.VISIBLE
                        binding.frmRecording.visibility = View.INVISIBLE
                        binding.ivState.setImageResource(R.mipmap.ic_record_state3)
                        binding.tvBottom.text = "\u64ad\u653e"
                        AudioPlayManager.getInstance().stopPlay()
                    }
                }
            }
        })
    }

    /**
     * Releases any previous recorder, then configures a new one in the order MediaRecorder
     * requires: source, output format, encoder settings, then output file. Every call also creates
     * a new empty target file.
     */
    private fun prepareRecorder(){
        mediaRecorder?.release()
        mediaRecorder = MediaRecorder()
        mediaRecorder?.setAudioChannels(1)//设置录制音频声道数
        mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)//设置音频源
        mediaRecorder?.setAudioSamplingRate(1)

        // 设置录制音频的输出格式
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        // Final settings are 44.1 kHz sampling, one channel and 96 kbps AAC in an ADTS stream.
        mediaRecorder?.setAudioSamplingRate(44100)
        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder?.setAudioEncodingBitRate(96000)  //96Kbps
        //设置录制音频的输出路径
        val audioDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        audioFile = File(audioDir, "${System.currentTimeMillis()}.aac")
        try {
            // Creates the directory and an empty file up front; any exception here is swallowed.
            if (ObjectUtils.isNotEmpty(audioFile?.parentFile)) {
                if(!audioFile!!.parentFile?.exists()!!){
                    audioFile?.parentFile?.mkdirs()
                }
            }
            audioFile?.createNewFile()
        } catch (e: Exception) {
        }
        //先设置文件格式，再设置输出
        if (Build.VERSION.SDK_INT >= 26) {
            mediaRecorder?.setOutputFile(audioFile)
        } else {
            mediaRecorder?.setOutputFile(audioFile!!.absolutePath)
        }
        // A recorder error resets the counter, the UI and recordState, and drops the recorder.
        mediaRecorder?.setOnErrorListener { recorder, what, extra ->
            onRecordError(recorder, what, extra)
        }
    }

    /**
     * Its parameters are not read; it always releases and nulls the field this.mediaRecorder. It
     * is reached from a failed prepare or start and from the recorder's error listener.
     */
    private fun onRecordError(mediaRecorder: MediaRecorder?, p1: Int, p2: Int) {
        sendTextMessage("\u5f55\u97f3\u51fa\u9519\u4e86\u54e6")
        timer?.dispose()
        this.mediaRecorder?.release()
        this.mediaRecorder = null
        recordState = 1
        audioPath = ""
        recordSeconds = 0
        binding.tvTime.text = "0s"
        binding.ivState.setImageResource(R.mipmap.ic_record_state2)
        binding.ivState.visibility = View.VISIBLE
        binding.frmRecording.visibility = View.INVISIBLE
        binding.tvBottom.text = "\u70b9\u51fb\u5f55\u5236"
        binding.progress.current = 0
    }


    /**
     * A record tap in greeting mode (isAudio false) first needs UserSession.isVerified and then a
     * stored status of 1. Status 2 and any other value each show their own message and stop.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_state, R.id.frm_recording -> {
                if (!isAudio){
                    if (!UserSession.isVerified){
                        DialogUtil.showIdStatusDialog()
                        return
                    }
                    // The default of 0 falls to else, so a missing value shows the certification
                    // dialog.
                    when(SPStaticUtils.getInt(UserInfoStore.HUMAN_STATUS_KEY, 0)){
                        1    -> {

                        }

                        2     -> {
                            sendTextMessage(getString(R.string.real_person_can_submit))
                            return
                        }
                        else -> {
                            DialogUtil.showUnCertificationDialog()
                            return
                        }
                    }
                }
                //点击录制
                requestRecordPermission(true)
            }
            // Reload stops playback, rebuilds the recorder only if one exists, stops the timer and
            // returns to state 1 with no accepted path.
            R.id.iv_record_reload -> {
                //重录
                if (AudioPlayManager.getInstance().isPlaying){
                    //如果正在播放,停止播放
                    AudioPlayManager.getInstance().stopPlay()
                }
                if (mediaRecorder != null) {
                    mediaRecorder!!.reset()
                    prepareRecorder()
                }
                binding.progress.current = 0
                // timer is assigned in initView, so it is non-null here.
                timer!!.dispose()
                binding.groupReload.visibility = View.GONE
                binding.groupSave.visibility = View.GONE
                recordState = 1
                audioPath = ""
                recordSeconds = 0
                binding.tvTime.text = "0s"
                binding.ivState.visibility = View.VISIBLE
                binding.frmRecording.visibility = View.INVISIBLE
                binding.ivState.setImageResource(R.mipmap.ic_record_state2)
                binding.tvBottom.text = "\u70b9\u51fb\u5f55\u5236"
            }
            // Save needs an accepted take whose file still exists. It then starts the chain of
            // sign request, upload and server save.
            R.id.iv_record_save -> {
                //保存
                if (ObjectUtils.isEmpty(audioPath))
                    return
                val file = File(audioPath)
                if (file.exists()){
                    getWsUploadSign(file)
                }else{
                    sendTextMessage("\u6587\u4ef6\u4e0d\u5b58\u5728\uff0c\u8bf7\u91cd\u65b0\u5f55\u5236")
                }
            }
        }
    }

    //上传完成后
    private fun onUploadFinished(audioDesc: String) {
        // An empty description only closes the wait dialog; otherwise the dialog stays up until
        // save or saveAudioDesc finishes.
        if (ObjectUtils.isNotEmpty(audioDesc)){
            if (isAudio){
                saveAudioDesc(audioDesc)
            }else{
                save(audioDesc)
            }
        }else{
            WaitDialog.dismiss()
        }
    }

    /**
     * 保存个性语音玩呼接口
     */
    private fun save(audioDesc: String){
        lifecycleScope.launch{
            // Sends id "0" for a new entry or audioId when editing. The content joins the uploaded
            // description and the duration with a comma.
            val request = RxHttp.postEncryptForm("SetUserSetCalls")
                .add("id", if (isUpdate) audioId else "0")
                .add("type", "audio")
                .add("content", "$audioDesc,${recordSeconds}") //时长
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                WaitDialog.dismiss()
                // Result code 273 sets this path apart from saveAudioDesc, which returns 274.
                setResult(273)
                finish()
            }.onFailure {
                WaitDialog.dismiss()
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    private fun saveAudioDesc(audioDesc: String){
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            // The value goes inside a JSON object in the "fields" form value, e.g.
            // {"AudioDesc":"desc,12"}.
            params["AudioDesc"] = "$audioDesc,${recordSeconds}"
            val request = RxHttp.postEncryptForm("UpdateUserInfo")
                .add("fields", GsonUtils.toJson(params))
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                WaitDialog.dismiss()
                setResult(274)
                finish()
            }.onFailure {
                WaitDialog.dismiss()
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    private fun getWsUploadSign(file: File){
        // The wait dialog stays up across the sign request, the upload and the final save; each
        // failure path dismisses it.
        WaitDialog.show(this,R.string.wait_for_upload)
        lifecycleScope.launch {
            val request = RxHttp.postEncryptForm("GetWsUploadSign")
                .add("uploadType", if (isAudio) "6" else "5")
                .add("file_name", file.name)
                .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                // The response body, parsed as a String, is the sign handed to the uploader.
                uploadPic(file, it)
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
                WaitDialog.dismiss()
            }
        }
    }

    /**
     * An upload failure only dismisses the dialog, with no message. onComplete launches on
     * lifecycleScope, so the follow-up runs on the main thread inside the activity's scope.
     */
    private fun uploadPic(file: File, sign: String) {
        FileUploaderUtils.upload(this,
            sign,
            file,
            object : TransferCallback {
                override fun onFailure(errorCode: Int, message: String?) {
                    WaitDialog.dismiss()
                }

                override fun onProgress(bytesWritten: Long, totalSize: Long, speed: String?) {

                }

                override fun onComplete(errCode: Int, data: String, message: String?) {
                    lifecycleScope.launch {
                        if (errCode == 0){
                            onUploadFinished(data)
                        }else{
                            sendTextMessage(message)
                            WaitDialog.dismiss()
                        }
                    }
                }
            })
    }

    /**
     * Stops playback, the timer and the recorder before the activity is destroyed.
     */
    override fun onDestroy() {
        if (AudioPlayManager.getInstance().isPlaying){
            //如果正在播放,停止播放
            AudioPlayManager.getInstance().stopPlay()
        }
        timer?.dispose()
        mediaRecorder?.release()
        super.onDestroy()
    }
}
