/*
 * Shows and edits the signed-in user's profile: avatar, cover photos, nickname, intro, voice
 * greeting, age, marital status, height, location, hometown, dialects and labels. initView loads
 * the stored user record into the view model, fills the views through refreshUserInfo and routes
 * every tappable view to onClick. onClick either opens another screen or loads choices and shows a
 * picker or label dialog, and those pickers send each change through viewModel.updateInfo or
 * updateUserLabel. Results from other screens come back in onActivityResult, and cover changes
 * arrive as an EventBus event. Province data is parsed on a worker thread and signalled back
 * through the handler, while voice playback state is shared by playAudio, onClick and onPause.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityEditInfoBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.ChooseData
import com.ixvolio.berich.mvvm.model.ImgInfoData
import com.ixvolio.berich.mvvm.model.LabelCheckData
import com.ixvolio.berich.mvvm.model.ProvinceData
import com.ixvolio.berich.mvvm.model.SysDataListBean
import com.ixvolio.berich.mvvm.model.event.UpdateImageEvent
import com.ixvolio.berich.mvvm.view.adapter.ImageAuditAdapter
import com.ixvolio.berich.mvvm.view.adapter.LabelAdapter
import com.ixvolio.berich.mvvm.view.adapter.UserLabelAdapter
import com.ixvolio.berich.mvvm.view.adapter.UserLangAdapter
import com.ixvolio.berich.mvvm.viewmodel.EditUserInfoViewModel
import com.ixvolio.berich.utils.RxTimer
import io.rong.imkit.manager.IAudioPlayListener
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.ui.BaseBindingActivity
import app.config.PreviewFlags
import app.ui.ImageLoader
import app.common.AppRouter
import app.common.AppState
import com.blankj.utilcode.util.ResourceUtils
import app.common.LocationHelper
import app.common.PictureSelectHelper
import app.common.RequestHelper
import app.common.UserInfoStore
import app.common.sendTextMessage
import permission.LevelConfigLookup
import permission.PermissionRequester
import io.rong.imkit.manager.AudioPlayManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson

@Route(path = "/mine/EditUserInfoActivity")
class EditUserInfoActivity : BaseBindingActivity<ActivityEditInfoBinding>() {

    /**
     * Backing list for the cover strip, rebuilt in initView and onEventMainThread. Pending covers
     * come first, then approved ones, with one extra entry inserted at index 0.
     */
    private val photos = ArrayList<ImgInfoData>()
    private val viewModel: EditUserInfoViewModel by viewModel()
    private var photoAdapter: ImageAuditAdapter? = null
    /**
     * True between the player's onStart and its stop or completion; the voice button in onClick
     * reads it to choose between stopping and starting playback.
     */
    var audioPlaying = false
    private var audioUrl : String = ""
    /**
     * Seconds parsed from the second comma-separated part of audioDesc; the duration label is
     * reset to this value whenever playback ends.
     */
    var audioDuration = 0
    /**
     * Ticks once per second during playback and is disposed on stop, on completion, on every
     * voice-button tap and in onPause.
     */
    var timer : RxTimer? = null
    /**
     * Shared option list for showOptionPicker, cleared and refilled by the matching load*Choices
     * method right before each picker is shown.
     */
    private val chooseItems: ArrayList<ChooseData> = ArrayList()
    /**
     * Holds the most recently built picker so that the finish and cancel buttons in its custom
     * layout can reach it.
     */
    private var pickerView: OptionsPickerView<ChooseData>? = null
    /**
     * Filled on the worker thread by loadProvinces; the hometown picker uses it as its first
     * column.
     */
    private var provinces : List<ProvinceData> = ArrayList()
    /**
     * Second picker column, one inner list per province at the same index as in provinces, holding
     * that province's city names.
     */
    private val cities = java.util.ArrayList<List<ProvinceData>>()
    private var labelAdapter: UserLabelAdapter? = null
    private var langAdapter: UserLangAdapter? = null

    /**
     * Message codes for the handler: start parsing, parsing finished, parsing failed.
     */
    private val msgParseProvince = 1
    private val msgProvinceReady = 2
    private val msgParseError = 3
    /**
     * Set only when msgProvinceReady arrives; the hometown row stays inert until it is true.
     */
    private var provinceLoaded = false
    /**
     * Non-null once parsing has started, so repeated msgParseProvince messages never start a
     * second thread.
     */
    private var provinceThread: Thread? = null

    /**
     * Runs on the thread that created the activity. It starts the province parse once, marks the
     * data ready, or shows a toast on a parse error.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                msgParseProvince ->
                    if (provinceThread == null) {
                        provinceThread = Thread(Runnable { loadProvinces() })
                        provinceThread?.start()
                    }

                msgProvinceReady ->
                    provinceLoaded = true

                msgParseError ->
                    ToastUtils.showShort("Parse Failed")
            }
        }
    }

    /**
     * Keeps the base configuration and then sets the mirrored flag on it.
     */
    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.mirrored = true
    }

    /**
     * The user data must be assigned before refreshUserInfo runs, because every view it fills
     * reads viewModel.userData. The method then sets up the photo, dialect and label lists,
     * registers observers and click targets, starts the province parse and requests the task list.
     */
    override fun initView() {
        setCenterTitle(getString(R.string.edit_info))
        viewModel.userData= UserInfoStore.loadUserData()
        refreshUserInfo()
        photoAdapter= ImageAuditAdapter()
        // The cover list scrolls horizontally and has a fixed size, so adapter updates do not
        // remeasure the RecyclerView.
        binding.recyclerviewPhoto.setHasFixedSize(true)
        binding.recyclerviewPhoto.setLayoutManager(LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false))
        binding.recyclerviewPhoto.setAdapter(photoAdapter)

        photos.clear()
        // Pending covers are added with the flag set to true and approved covers with it false, so
        // the adapter can tell them apart. For example, cover_wait "a" and cover "b,c" give
        // [a(true), b, c] before index 0 is prepended.
        if(ObjectUtils.isNotEmpty(viewModel.userData?.cover_wait)){
            val arr= RequestHelper.splitToList(viewModel.userData?.cover_wait)
            for(str in arr){
                photos.add(ImgInfoData(str,true))
            }
        }
        if(ObjectUtils.isNotEmpty(viewModel.userData?.cover)){
            val arr= RequestHelper.splitToList(viewModel.userData?.cover)
            for(str in arr){
                photos.add(ImgInfoData(str,false))
            }
        }
        // The entry at index 0 shifts every real cover one position right, so adapter positions
        // are one higher than their index in cover_wait or cover.
        photos.add(0, ImgInfoData("xxx", false))
        photoAdapter?.setNewInstance(photos)
        // A tap on any item's iv_pic opens the photo screen; the position is not used.
        photoAdapter?.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if(view.id==R.id.iv_pic){
                AppRouter.openImagePhoto()
            }
        }

        langAdapter= UserLangAdapter()
        binding.langRecycleView.setAdapter(langAdapter)
        // The "set" prompt and the chip list stand in for each other: with no dialects only the
        // prompt shows, otherwise the split list is shown.
        if(ObjectUtils.isNotEmpty(viewModel.userData?.langs)){
            binding.tvSetLang.visibility = View.GONE
            langAdapter?.setList(RequestHelper.splitToList(viewModel.userData?.langs).toMutableList())
        } else {
            binding.tvSetLang.visibility = View.VISIBLE
        }
        labelAdapter= UserLabelAdapter()
        binding.labelRecycleView.setAdapter(labelAdapter)
        if(ObjectUtils.isNotEmpty(viewModel.userData?.labels)){
            binding.tvSetLabel.visibility = View.GONE
            labelAdapter?.setList(RequestHelper.splitToList(viewModel.userData?.labels?:null).toMutableList())
        } else {
            binding.tvSetLabel.visibility= View.VISIBLE
        }
        // The label section title depends on AppState.enabled; the same flag is passed to
        // showLabelDialog as isRealName and changes the selection limit.
        if(AppState.enabled){
            binding.tvLabel.text="个人特长"
        }else{
            binding.tvLabel.text="兴趣标签"
        }
        timer = RxTimer()

        // A successful update shows the head audit marker and hides the camera icon, giving the
        // same state refreshUserInfo shows when headUrl_verst is 1.
        viewModel.updateResult.observe(this) { success->
            if(success){
                binding.ivHeadAudit.visibility=View.VISIBLE
                binding.imgCamera.visibility=View.GONE
            }
        }

        // Every view registered here is handled by the when in onClick, keyed by view id.
        binding.ivYqyj.setOnClickListener(this)
        binding.ivBirth.setOnClickListener(this)
        binding.ivMarry.setOnClickListener(this)
        binding.ivHeight.setOnClickListener(this)
        binding.tvDesc.setOnClickListener(this)
        binding.ivHead.setOnClickListener(this)
        binding.imgCamera.setOnClickListener(this)
        binding.viewVoice2.setOnClickListener(this)
        binding.viewVoice1.setOnClickListener(this)
        binding.img11.setOnClickListener(this)
        binding.ivSex.setOnClickListener(this)
        binding.ivTown.setOnClickListener(this)
        binding.ivCity.setOnClickListener(this)
        binding.clLabel.setOnClickListener(this)
        binding.clLang.setOnClickListener(this)
        // Starts the background province parse early, so the hometown picker is usually ready by
        // the time the user taps it.
        handler.sendEmptyMessage(msgParseProvince)
        // Only tasks with status 0 change a tip. Task "2" fills the info tip, "3" the photo tip,
        // "10" the intro tip and "11" the voice tip, each with the text from formatAward. Tasks
        // with any other id or status leave the tips unchanged.
        viewModel.sysTaskList.observe(this, androidx.lifecycle.Observer {list->
            for (it in list) {
                var award : String = formatAward(it)
                if(it.taskId == "2" && it.status==0){
                    binding.tvTaskInfoTip.text = "完善+" + award
                }else if(it.taskId == "3" && it.status==0){
                    binding.tvTaskPhotoTip.text = "上传3张+" + award
                }else if(it.taskId == "10" && it.status==0){
                    binding.tvTaskDescTip.text = "上传+" + award
                }else if(it.taskId == "11" && it.status==0){
                    binding.tvTaskVoiceTip.text = "上传+" + award
                }
            }
        })
        viewModel.getTaskData()
    }

    /**
     * Deserialises each element of the JSON array into ProvinceData with Gson. On any exception it
     * logs, posts msgParseError and returns the entries parsed before the failure, which may be an
     * empty list.
     */
    fun parseProvinces(provinceData: String?): java.util.ArrayList<ProvinceData> {
        var detail: ArrayList<ProvinceData> = ArrayList()
        try {
            val data = JSONArray(provinceData)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceData::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            LogUtils.e("异常："+e.message)
            handler.sendEmptyMessage(msgParseError)
        }
        return detail
    }

    /**
     * Builds the reward text from award_type. Types 2 and 3 and any other value format award_cnt
     * with formatFenAsYuanTrimmed and add the integral, diamond or coin string. Types 4 and 5 look
     * up a gift or prop by award_id and print "name x count", or a generic word when the lookup
     * returns null; for example type 5 with award_cnt 3 and no prop found gives "道具x3".
     */
    private fun formatAward(bean: SysDataListBean): String {
        val award: String = when (bean.award_type) {
            2 -> {
                UserInfoStore.formatFenAsYuanTrimmed(bean.award_cnt) + getString(R.string.text_integral)
            }
            3 -> {
                UserInfoStore.formatFenAsYuanTrimmed(bean.award_cnt) + getString(R.string.text_diamond)
            }
            4 -> {
                val gift = LevelConfigLookup.getGiftItem(bean.award_id)
                if (gift != null) "${gift.gift_name}x${bean.award_cnt}" else "礼物x${bean.award_cnt}"
            }
            5 -> {
                val prop = LevelConfigLookup.getPropData(bean.award_id)
                if (prop != null) "${prop.prop_name}x${bean.award_cnt}" else "道具x${bean.award_cnt}"
            }
            else -> {
                UserInfoStore.formatFenAsYuanTrimmed(bean.award_cnt) + getString(R.string.text_coin)
            }
        }
        return award
    }

    /**
     * Starts playback of audioUrl through AudioPlayManager. The UI changes are made in the
     * listener callbacks rather than here: onStart starts the wave animation, switches the icon to
     * stop, sets audioPlaying and starts the one-second timer. onComplete and onStop reverse this
     * and restore the full duration label.
     */
    private fun playAudio() {
        // With no URL nothing is played and a text message is shown instead.
        if(ObjectUtils.isNotEmpty(audioUrl)) {
            try {
                AudioPlayManager.getInstance().startPlay(this, Uri.parse(audioUrl), object : IAudioPlayListener {
                    override fun onStart(uri: Uri?) {
                        LogUtils.e("AudioPlayManager onComplete")
                        try {
                            // The animation lives in img111's background, while the play/stop icon
                            // is on img11; both must change together to keep the two views in
                            // step.
                            val drawable = binding.img111.background as AnimationDrawable //得到需要展示的动画
                            drawable.start() //开始播放
                            binding.img11.setImageResource(R.drawable.ic_voice_stop)
                            audioPlaying=true
                            timer?.startTimer(1000L, VoiceDurationListener(this@EditUserInfoActivity))
                        }catch (e: Exception){}
                    }

                    override fun onComplete(uri: Uri?) {
                        LogUtils.e("AudioPlayManager onComplete")
                        // The timer is disposed before the label is reset, so no later tick
                        // overwrites the restored full duration.
                        timer?.dispose()
                        binding.tvVoiceDuration.text = formatDuration(audioDuration.toLong())
                        try {
                            audioPlaying=false
                            val drawable = binding.img111.background as AnimationDrawable //得到需要展示的动画
                            drawable.stop()
                            binding.img11.setImageResource(R.drawable.ic_voice_play)
                        }catch (e: Exception){}
                    }

                    override fun onStop(uri: Uri?) {
                        LogUtils.e("AudioPlayManager onStop")
                        audioPlaying=false
                        timer?.dispose()
                        binding.tvVoiceDuration.text = formatDuration(audioDuration.toLong())
                        try {
                            val drawable = binding.img111.background as AnimationDrawable
                            drawable.stop()
                            binding.img11.setImageResource(R.drawable.ic_voice_play)
                        }catch (e: Exception){}
                    }
                })
            }catch (e: Exception){
            }
        }else{
            sendTextMessage("播放地址为空")
        }
    }

    /**
     * Counts the items whose isChecked is true. The label dialog uses it for the "n/limit" title
     * and to enforce the selection limit.
     */
    private fun countChecked(list: ArrayList<LabelCheckData>): Int {
        var count = 0
        for (item in list) {
            if (item.isChecked) {
                count++
            }
        }
        return count
    }

    /**
     * Runs upGPSInfo in lifecycleScope, which ties the coroutine to this activity's lifecycle.
     */
    private fun uploadGpsInfo(){
        lifecycleScope.launch {
            upGPSInfo()
        }
    }

    /**
     * Location is only requested after the permission callback reports a grant; no denial callback
     * is overridden here.
     */
    private fun requestLocationPermission() {
        PermissionRequester.requestLocation(this, object : PermissionRequester.PermissionListener {
            override fun onPermissionGranted() {
                requestLocation()
            }
        })
    }

    /**
     * Shows a bottom sheet of toggleable labels. isHueYan selects dialect mode (stored in langs)
     * instead of labels, and isRealName selects the specialty wording and limit. The list entries
     * are toggled in place, but userData is only written when the confirm button is pressed;
     * onClick builds a fresh list for every dialog, so dismissing without confirming leaves the
     * saved selection unchanged.
     */
    private fun showLabelDialog(isHueYan: Boolean, isRealName: Boolean, list: ArrayList<LabelCheckData>) {
        val dialog = DialogManager.getInstance().create(this, R.layout.dialog_choose_label, Gravity.BOTTOM)
        val tvLabel: TextView = dialog.findViewById(R.id.tv_label)
        tvLabel.text = if (isHueYan) "请选择你的方言（" + countChecked(list) + "/2）"
            else if (isRealName) "请选择你的特长（" + countChecked(list) + "/4）"
            else "请选择你的兴趣标签"
        val tvSure: TextView = dialog.findViewById(R.id.tv_sure)
        // Joins the checked labels with commas and drops the trailing comma. For example, checked
        // "a" and "c" build "a,c," and are saved as "a,c"; if none are checked the value is empty,
        // so the chip list hides and the prompt shows.
        tvSure.setOnClickListener { v->
            var labels = ""
            for (item in list) {
                if (item.isChecked) {
                    labels = labels + item.label + ","
                }
            }
            if (ObjectUtils.isNotEmpty(labels)) {
                labels = labels.substring(0, labels.length - 1)
            }
            if (isHueYan) {
                viewModel.userData?.langs = labels
                binding.tvSetLang.visibility = if (ObjectUtils.isNotEmpty(labels)) View.GONE else View.VISIBLE
                langAdapter?.setList(RequestHelper.splitToList(labels).toMutableList())
                langAdapter?.notifyDataSetChanged()
                binding.langRecycleView.visibility = if (ObjectUtils.isEmpty(labels)) View.GONE else View.VISIBLE
            } else {
                viewModel.userData?.labels = labels
                binding.tvSetLabel.visibility = if (ObjectUtils.isNotEmpty(labels)) View.GONE else View.VISIBLE
                labelAdapter?.setList(RequestHelper.splitToList(labels).toMutableList())
                labelAdapter?.notifyDataSetChanged()
                binding.labelRecycleView.visibility = if (ObjectUtils.isEmpty(labels)) View.GONE else View.VISIBLE
            }
            // Pushes the change to the view model after userData has been updated locally, which
            // is why the assignment comes first.
            viewModel.updateUserLabel()
            dialog.dismiss()
        }
        // The help icon is hidden in dialect mode. Tapping it opens a description dialog on the
        // top activity and closes this sheet, so the selection has to be reopened from the row.
        val ivQuestion: ImageView = dialog.findViewById(R.id.iv_question)
        ivQuestion.visibility = if (isHueYan) View.GONE else View.VISIBLE
        ivQuestion.setOnClickListener { v->
            CustomDialog.build()
                .setCustomView(LabelDescBinder(isRealName))
                .setCancelable(true)
                .setMaskColor(Color.parseColor("#73000000"))
                .show(ActivityUtils.getTopActivity())
            dialog.dismiss()
        }
        val recyclerView: RecyclerView = dialog.findViewById(R.id.recyclerView)
        val adapter = LabelAdapter()
        adapter.highlighted = isRealName
        // Each tap flips the item and then checks the limit, undoing the flip and showing a
        // message if the limit is exceeded. The limit is 2 for dialects, 4 for specialties, and
        // list.size for plain labels, which means no cap. For example, with isRealName true and
        // four labels already checked, a fifth tap gives a count of 5 > 4 and is reverted.
        adapter.setOnItemClickListener { adapter, view, position ->
            list[position].isChecked = !list[position].isChecked
            val checkCount = countChecked(list)
            // In dialect mode the limit is 2 whatever the value of isRealName.
            val limit = if (isRealName) (if (isHueYan) 2 else 4) else (if (isHueYan) 2 else list.size)
            if (checkCount > limit) {
                list[position].isChecked = !list[position].isChecked
                if (isHueYan) sendTextMessage("最多选择2个方言标签") else sendTextMessage("最多选择4个标签")
            } else {
                adapter.notifyItemChanged(position)
                tvLabel.text = if (isHueYan) "请选择你的方言（" + checkCount + "/2）"
                    else if (isRealName) "请选择你的特长（" + checkCount + "/4）"
                    else "请选择你的兴趣标签"
            }
        }
        recyclerView.setAdapter(adapter)
        // The adapter receives the same list object that the click listener mutates, so
        // notifyItemChanged redraws the toggled state.
        adapter.setList(list)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Shows a tip picture before choosing an avatar; the image resource depends on
     * AppState.isLoggedIn. Confirming opens the gallery through takePhoto, and cancelling only
     * closes the sheet.
     */
    private fun showHeadTip() {
        val dialog = DialogManager.getInstance().create(this, R.layout.dialog_head_tip, Gravity.BOTTOM)
        val iv = dialog.findViewById<ImageView>(R.id.iv)
        iv.setImageResource(if(AppState.isLoggedIn) R.mipmap.ic_head_tip_male else R.mipmap.ic_head_tip)

        dialog.findViewById<Button>(R.id.btn_sure).setOnClickListener {
            takePhoto()
            dialog.dismiss()
        }

        val tvCancel: TextView = dialog.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Part of the avatar flow: onClick checks the pending-review flag, then camera and storage
     * permission, then showHeadTip, then takePhoto.
     */
    private fun requestHeadPermission() {
        PermissionRequester.requestCameraAndStorage(this, object : PermissionRequester.PermissionListener {
            override fun onPermissionGranted() {
                showHeadTip()
            }
        })
    }

    /**
     * For each selected item, builds a File from its cropped path (an empty path when cutPath is
     * null) and passes it to viewModel.getWsUploadSign. A cancel does nothing.
     */
    private fun takePhoto() {
        PictureSelectHelper.openImageGallery(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result != null) {
                    for (media in result) {
                        val file = File(media?.cutPath ?: "")
                        viewModel.getWsUploadSign(this@EditUserInfoActivity, file)
                    }
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * Only acts when a location with a non-empty city comes back: it saves longitude, latitude,
     * city, province and city code, shows the city and then sends the GPS info.
     */
    private fun requestLocation() {
        LocationHelper.requestLocation { loc ->
            if (ObjectUtils.isNotEmpty(loc) && ObjectUtils.isNotEmpty(loc.city)) {
                LocationHelper.saveLocation(loc.longitude, loc.latitude, loc.city, loc.province, loc.cityCode)

                binding.tvCity.text = loc.city
                binding.tvCity.setTextColor(ColorUtils.getColor(R.color.color_767779))
                uploadGpsInfo()
            }
        }
    }

    /**
     * Shows a single-column picker over chooseItems, so the matching load*Choices method must fill
     * that list first, as onClick does. type picks the title and what a selection updates: 1 age,
     * 2 marital status, 3 height, 4 location. Each branch uses the chosen item's desc for display
     * and its value for the update.
     */
    private fun showOptionPicker(type: Int) {
        pickerView = OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            val txt = chooseItems[options1].desc
            val value = chooseItems[options1].value
            when (type) {
                1 -> {
                    binding.tvAge.setText(txt)
                    binding.tvAge.setTextColor(ColorUtils.getColor(R.color.color_767779))
                    viewModel.updateInfo(UserInfoStore.AGE_KEY, value)
                    binding.tvTaskInfoTip.text = ""
                }

                2 -> {
                    binding.tvMarried.setText(txt)
                    binding.tvMarried.setTextColor(ColorUtils.getColor(R.color.color_767779))
                    viewModel.updateInfo(UserInfoStore.MARITAL_STATUS_KEY, value)
                    binding.tvTaskInfoTip.text = ""
                }

                3 -> {
                    binding.tvHeight.setText(txt)
                    binding.tvHeight.setTextColor(ColorUtils.getColor(R.color.color_767779))
                    viewModel.updateInfo(UserInfoStore.HEIGHT_KEY, value)
                    binding.tvTaskInfoTip.text = ""
                }

                4 -> {
                    // Location choice "1" hides the location and stores close-location "1". Choice
                    // "2" stores "0" and then asks for permission, so the city text changes only
                    // after a fix arrives in requestLocation. Any other value is only displayed.
                    if ("1" == value) {
                        binding.tvCity.setText(getString(R.string.text_secrecy))
                        binding.tvCity.setTextColor(ColorUtils.getColor(R.color.color_767779))
                        viewModel.updateInfo(UserInfoStore.CLOSE_LOCATION_KEY, "1")
                        binding.tvTaskInfoTip.text = ""
                    } else if ("2" == value) {
                        viewModel.updateInfo(UserInfoStore.CLOSE_LOCATION_KEY, "0")
                        binding.tvTaskInfoTip.text = ""
                        requestLocationPermission()
                    } else {
                        binding.tvCity.setText(txt)
                        binding.tvCity.setTextColor(ColorUtils.getColor(R.color.color_767779))
                    }
                }
            }
        }
            .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                // The custom layout's buttons replace the picker's own. Finish calls returnData,
                // which runs the selection lambda above, and then dismisses; cancel only
                // dismisses.
                val tvCancel = v.findViewById<TextView>(R.id.iv_cancel)
                tvFinish.setOnClickListener { view -> pickerView?.returnData(); pickerView?.dismiss() }
                tvCancel.setOnClickListener { view -> pickerView?.dismiss() }
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                when (type) {
                    1 -> tvTitle.setText(getString(R.string.text_age))
                    2 -> tvTitle.setText(getString(R.string.text_emotional_state))
                    3 -> tvTitle.setText(getString(R.string.text_height))
                    4 -> tvTitle.setText(getString(R.string.text_location))
                }
            }
            .setLineSpacingMultiplier(2.5f)
            .setOutSideCancelable(true)
            .setContentTextSize(18)
            .setItemVisibleCount(4)
            .build<ChooseData>()
        // setPicker receives the shared list itself, so chooseItems must not be refilled while
        // this picker is open.
        pickerView?.setPicker(chooseItems)
        pickerView?.show()
    }

    /**
     * Two-column picker of provinces and their cities; onClick calls it only after provinceLoaded
     * is set. Only the city name is saved as the hometown, and the province text is only logged.
     */
    private fun showHometownPicker() {
        val hometownPicker = OptionsPickerBuilder(this) { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置
                val tx = if (provinces.isNotEmpty()) provinces[options1].getPickerViewText() else ""

                // Falls back to an empty name when there are no cities or the chosen province has
                // none, and that empty string is still shown and saved.
                val txArr = if (cities.size > 0 && cities[options1].size > 0) cities[options1][options2].name else ""
                LogUtils.e("$tx-$txArr")
                binding.tvTown.setText(txArr)
                viewModel.updateInfo(UserInfoStore.HOME_CITY_KEY, txArr)
                binding.tvTaskInfoTip.text = ""
            }
            .setTitleText(getString(R.string.set_hometown))
            .setDividerColor(ColorUtils.getColor(R.color.color_E5E5E5))
            .setTextColorCenter(ColorUtils.getColor(R.color.color_333333))
            .setTextColorOut(ColorUtils.getColor(R.color.color_A0A1A8))
            .setSubmitColor(ColorUtils.getColor(R.color.color_FF6C97))
            .setCancelColor(ColorUtils.getColor(R.color.color_666666))
            .setContentTextSize(18)
            .build<Any>()
        hometownPicker.setPicker(provinces, cities)
        hometownPicker.show()
    }

    /**
     * Runs on provinceThread. It reads province.json from assets, parses it, and builds cities so
     * that cities[i] holds the names of provinces[i]'s cities. msgProvinceReady is posted even
     * when parsing failed, which leaves an empty or partial list.
     */
    private fun loadProvinces() {
        val provinceJson = ResourceUtils.readAssets2String("province.json")
        val provinceList = parseProvinces(provinceJson)
        provinces = provinceList

        for (i in provinceList.indices) {
            val cityList: ArrayList<ProvinceData> = java.util.ArrayList()
            for (j in provinceList[i].cityList.indices) {
                // Each city is cast to ProvinceData.CityBean and re-wrapped as a ProvinceData with
                // only a name, so both picker columns hold the same type.
                val city = ProvinceData((provinceList[i].cityList[j] as ProvinceData.CityBean).name, null)
                cityList.add(city)
            }
            cities.add(cityList)
        }
        handler.sendEmptyMessage(msgProvinceReady)
    }

    /**
     * The values "0" to "3" are the same strings refreshUserInfo maps back to labels: "1", "2" and
     * "3" get their own text, and anything else shows as secrecy.
     */
    private fun loadMaritalChoices() {
        chooseItems.clear()
        chooseItems.add(ChooseData(2, getString(R.string.text_secrecy), "0"))
        chooseItems.add(ChooseData(2, getString(R.string.text_single), "1"))
        chooseItems.add(ChooseData(2, getString(R.string.text_in_love), "2"))
        chooseItems.add(ChooseData(2, getString(R.string.text_married), "3"))
    }

    /**
     * Builds 43 entries, from 18 to 60 inclusive, displayed as "<n>岁" with the bare number as the
     * value sent to updateInfo.
     */
    private fun loadAgeChoices() {
        chooseItems.clear()
        for (i in 18..60) {
            val dat = ChooseData(1, "$i" + "岁", "" + i)
            chooseItems.add(dat)
        }
    }

    /**
     * Builds 51 entries, 150 to 200 cm inclusive; the value is the bare number.
     */
    private fun loadHeightChoices() {
        chooseItems.clear()
        for (i in 150..200) {
            val dat = ChooseData(3, "${i}cm", "" + i)
            chooseItems.add(dat)
        }
    }

    /**
     * Offers exactly one choice. When location is open (closeLocation 0) and a city is known, the
     * only option is close with value "1". In every other case, including null userData, the only
     * option is fetch location with value "2".
     */
    private fun loadLocationChoices() {
        chooseItems.clear()
        if (viewModel.userData != null && viewModel.userData?.closeLocation == 0) {
            if (ObjectUtils.isNotEmpty(viewModel.userData?.cityName)) {
                chooseItems.add(ChooseData(4, getString(R.string.text_close), "1"))
            } else {
                chooseItems.add(ChooseData(4, getString(R.string.get_location1), "2"))
            }
        } else {
            chooseItems.add(ChooseData(4, getString(R.string.get_location1), "2"))
        }
    }

    /**
     * Handles results from the nickname, intro and voice screens. Each match sets the matching
     * *_verst flag to 1 on the local userData, shows the audit marker and clears the related task
     * tip. Because onClick checks these flags, the same field cannot be reopened for editing in
     * this session.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1 && resultCode == 2 && intent != null) {
            val value = intent.getStringExtra("nick")
            binding.tvNick.setText(value)
            viewModel.userData?.name_verst=1
            binding.tvNameAudit.visibility=View.VISIBLE
            binding.tvTaskInfoTip.text = ""
        }else if (requestCode == 1 && resultCode == 8 && intent != null) {//个人简介
            val value = intent.getStringExtra("intro")
            binding.tvDescText.text = value
            viewModel.userData?.desc_verst=1
            binding.tv44.visibility=View.VISIBLE
            binding.tvTaskDescTip.text = ""
        }else if (requestCode == 272 && resultCode == 274) {//语音签名
            viewModel.userData?.audioDesc_verst=1
            binding.tv22.visibility=View.VISIBLE
            binding.tvTaskVoiceTip.text = ""
        }
    }

    /**
     * Copies userData into every profile view. Several rows use two colours, 767779 for a set
     * value and B1B1B1 for an unset one. Review flags equal to 1 show the audit markers, and the
     * head audit marker and camera icon are always shown opposite each other.
     */
    private fun refreshUserInfo() {
        ImageLoader.loadImage(this, viewModel.userData?.headUrl, binding.ivHead)
        binding.ivHeadAudit.visibility=if(viewModel.userData?.headUrl_verst == 1) View.VISIBLE else View.GONE
        binding.imgCamera.visibility=if(viewModel.userData?.headUrl_verst == 1) View.GONE else View.VISIBLE
        if(!viewModel.userData?.desc.isNullOrEmpty()) {
            binding.tvDescText.text = viewModel.userData?.desc
            // Shows the intro length against 30, so a 12-character intro shows "12/30".
            binding.tvDescCount.text = viewModel.userData?.desc?.length.toString() + "/30"
        }
        binding.tv44.visibility=if(viewModel.userData?.desc_verst==1) View.VISIBLE else View.GONE
        binding.tvNick.text = viewModel.userData?.name

        binding.tvSex.text = getString(if (AppState.isLoggedIn)  R.string.text_man else R.string.text_woman)

        when (viewModel.userData?.maritalStatus) {
            "1" -> {
                binding.tvMarried.setText(getString(R.string.text_single))
                binding.tvMarried.setTextColor(ColorUtils.getColor(R.color.color_767779))
            }
            "2" -> {
                binding.tvMarried.setText(getString(R.string.text_in_love))
                binding.tvMarried.setTextColor(ColorUtils.getColor(R.color.color_767779))
            }
            "3" -> {
                binding.tvMarried.setText(getString(R.string.text_married))
                binding.tvMarried.setTextColor(ColorUtils.getColor(R.color.color_767779))
            }
            else -> {
                binding.tvMarried.setText(getString(R.string.text_secrecy))
                binding.tvMarried.setTextColor(ColorUtils.getColor(R.color.color_B1B1B1))
            }
        }
        // A height of "0" counts as unset; any other value gets "cm" appended.
        if (viewModel.userData?.height == "0") {
            binding.tvHeight.setText(getString(R.string.text_incomplete))
            binding.tvHeight.setTextColor(ColorUtils.getColor(R.color.color_B1B1B1))
        } else {
            binding.tvHeight.setText(viewModel.userData?.height.toString() + "cm")
            binding.tvHeight.setTextColor(ColorUtils.getColor(R.color.color_767779))
        }
        binding.tvAge.setText(viewModel.userData?.age.toString() + "岁")
        binding.tv22.visibility=if(viewModel.userData?.audioDesc_verst ==1) View.VISIBLE else View.GONE

        if(ObjectUtils.isEmpty(viewModel.userData?.audioDesc) ){
            binding.viewVoice1.visibility=View.VISIBLE
            binding.viewVoice2.visibility=View.GONE
        }else{
            binding.viewVoice1.visibility=View.GONE
            binding.viewVoice2.visibility=View.VISIBLE
            try{
                // audioDesc holds "url,seconds"; for example "u,12" sets audioUrl to "u" and the
                // label to "12s". A missing second part or a non-numeric one throws and is
                // swallowed, leaving the earlier values.
                audioUrl=viewModel.userData?.audioDesc!!.split(",")[0]
                audioDuration=viewModel.userData?.audioDesc!!.split(",")[1].toInt()
                binding.tvVoiceDuration.text = formatDuration(audioDuration.toLong())
            }catch (e: Exception){}
        }
        binding.tvNameAudit.visibility=if(viewModel.userData?.name_verst==1) View.VISIBLE else View.GONE
        // closeLocation 0 shows the saved city, or a get-location prompt when none is stored; any
        // other value, or null userData, shows the secrecy text.
        if (viewModel.userData != null && viewModel.userData?.closeLocation == 0) {
            if (ObjectUtils.isNotEmpty(viewModel.userData?.cityName)) {
                binding.tvCity.setText(viewModel.userData?.cityName)
                binding.tvCity.setTextColor(ColorUtils.getColor(R.color.color_767779))
            } else {
                binding.tvCity.setText(getString(R.string.get_location))
            }
        } else {
            binding.tvCity.setText(getString(R.string.text_secrecy))
            binding.tvCity.setTextColor(ColorUtils.getColor(R.color.color_767779))
        }
        binding.tvTown.setText(if (ObjectUtils.isEmpty(viewModel.userData?.homeCity)) getString(R.string.set_hometown) else viewModel.userData?.homeCity)
    }

    /**
     * Appends "s" to the number of seconds, so 12 becomes "12s".
     */
    fun formatDuration(duration: Long): String {
        return "$duration"+"s"
    }

    /**
     * Dispatches by view id. The label rows build a fresh check list and open the label dialog.
     * The avatar, nickname, intro and voice rows are blocked while under review. The picker rows
     * fill chooseItems and then open the picker, and the voice button toggles playback.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.cl_lang -> {
                // Builds the dialect list from AppState.allLabels, checking each entry already
                // present in the user's langs. If none end up checked, the first is checked, so
                // the dialog never opens with zero dialects selected.
                val allLangs: ArrayList<LabelCheckData> = ArrayList()
                var checkLangList : List<String> = ArrayList()
                if (ObjectUtils.isNotEmpty(viewModel.userData?.langs)) {
                    checkLangList = RequestHelper.splitToList(viewModel.userData?.langs).toMutableList()
                }
                val hueYan = AppState.allLabels
                if (hueYan != null && hueYan.langs_label != null) {
                    for (label in RequestHelper.splitToList(hueYan.langs_label)) {
                        val data = LabelCheckData(label, checkLangList.contains(label))
                        allLangs.add(data)
                    }
                }
                if (!allLangs.isEmpty()) {
                    if (allLangs.firstOrNull { it.isChecked } == null) {
                        allLangs[0].isChecked = true
                    }
                }

                showLabelDialog(true, AppState.enabled, allLangs)
            }
            R.id.cl_label -> {
                val allLabels: ArrayList<LabelCheckData> = ArrayList()
                var checkLabelList : List<String> = ArrayList()
                if (ObjectUtils.isNotEmpty(viewModel.userData?.labels)) {
                    checkLabelList = RequestHelper.splitToList(viewModel.userData?.labels).toMutableList()
                }
                val listAllLabels = AppState.allLabels
                if (listAllLabels != null && listAllLabels.all_label != null) {
                    for (label in RequestHelper.splitToList(listAllLabels.all_label)) {
                        val data = LabelCheckData(label, checkLabelList.contains(label))
                        allLabels.add(data)
                    }
                }
                // For logged-in users with no saved label that matches the catalogue, the entries
                // named in default_label are pre-checked; they are saved only if the user
                // confirms.
                if (AppState.isLoggedIn) {
                    val totalChecked = allLabels.firstOrNull { it.isChecked }
                    if (totalChecked==null) {
                        val hueYan = AppState.allLabels
                        if (hueYan != null && hueYan.default_label != null) {
                            for (label in RequestHelper.splitToList(hueYan.default_label)) {
                                for (item in allLabels) {
                                    if (item.label == label) {
                                        item.isChecked = true
                                    }
                                }
                            }
                        }
                    }
                }
                showLabelDialog(false, AppState.enabled, allLabels)
            }
            // The avatar uses a stored preference flag instead of a userData field to decide
            // whether a review is pending.
            R.id.img_camera, R.id.iv_head ->
                if(SPStaticUtils.getInt(UserInfoStore.HEAD_URL_VERIFYING_KEY)==1){
                    sendTextMessage(getString(R.string.cannot_edit_in_approval))
                }else{
                    requestHeadPermission()
                }
            R.id.iv_yqyj ->
                if (viewModel.userData!= null && viewModel.userData?.name_verst== 1) {
                    sendTextMessage(getString(R.string.cannot_edit_in_approval))
                } else {
                    AppRouter.openUpdateNick(this, viewModel.userData?.name ?: "")
                }
            R.id.tv_desc ->
                if (viewModel.userData != null && viewModel.userData?.desc_verst == 1) {
                    sendTextMessage(getString(R.string.cannot_edit_in_approval))
                } else {
                    AppRouter.openEditSign(this, viewModel.userData?.desc ?: "")
                }
            // Unlike the nickname and intro rows, the voice row opens only when audioDesc_verst is
            // exactly 0, so null userData also shows the in-review message.
            R.id.view_voice_2, R.id.view_voice_1 ->
                if (viewModel.userData != null && viewModel.userData?.audioDesc_verst == 0) {
                    AppRouter.openRecordVoiceGreet(this, true)
                } else {
                    sendTextMessage(getString(R.string.cannot_edit_in_approval))
                }
            R.id.iv_birth -> {
                loadAgeChoices()
                showOptionPicker(1)
            }
            R.id.iv_marry -> {
                loadMaritalChoices()
                showOptionPicker(2)
            }
            R.id.iv_height -> {
                loadHeightChoices()
                showOptionPicker(3)
            }
            R.id.iv_city -> {
                loadLocationChoices()
                showOptionPicker(4)
            }
            // If parsing is not finished, the tap only posts another parse request, which starts
            // nothing new once a thread exists; the user has to tap again after msgProvinceReady.
            R.id.iv_town ->
                if(provinceLoaded) {
                    showHometownPicker()
                }else{
                    handler.sendEmptyMessage(msgParseProvince)
                }
            // The timer is disposed first in both branches. When playing, this stops playback
            // directly and resets the UI here, because the reset does not wait for the listener's
            // onStop; otherwise playback starts.
            R.id.img11 -> {
                timer?.dispose()
                if(audioPlaying){
                    try {
                        binding.tvVoiceDuration.text = formatDuration(audioDuration.toLong())
                        audioPlaying=false
                        binding.img11.setImageResource(R.drawable.ic_voice_play)
                        val drawable = binding.img111.background as AnimationDrawable
                        drawable.stop()
                        AudioPlayManager.getInstance().stopPlay()
                    }catch (e: Exception){}
                }else{
                    playAudio()
                }
            }
            R.id.iv_sex -> sendTextMessage("性别不能修改")
        }
    }

    /**
     * Rebuilds the cover list from the preference store instead of userData when a cover update is
     * posted, skipping empty parts, and clears the photo task tip. It returns early if initView
     * has not created the adapter yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateImageEvent) {
        if (photoAdapter == null) return
        photos.clear()
        val cover = SPStaticUtils.getString(UserInfoStore.COVER_KEY)
        val coverWait = SPStaticUtils.getString(UserInfoStore.COVER_WAIT_KEY)
        if (ObjectUtils.isNotEmpty(coverWait)) {
            for (str in RequestHelper.splitToList(coverWait)) {
                if (ObjectUtils.isNotEmpty(str)) {
                    photos.add(ImgInfoData(str, true))
                }
            }
        }
        if (ObjectUtils.isNotEmpty(cover)) {
            for (str in RequestHelper.splitToList(cover)) {
                if (ObjectUtils.isNotEmpty(str)) {
                    photos.add(ImgInfoData(str, false))
                }
            }
        }
        // The same index-0 entry as in initView is inserted, so adapter positions stay consistent
        // between the two builds.
        photos.add(0, ImgInfoData("xxx", false))
        photoAdapter?.setNewInstance(photos)
        binding.tvTaskPhotoTip.text = ""
    }

    /**
     * Stops any playback when the activity leaves the foreground and writes the label in the same
     * "<n>s" form as formatDuration. Every step sits in one try block, so a failure skips whatever
     * follows it.
     */
    override fun onPause() {
        super.onPause()
        try {
            if(audioPlaying) {
                audioPlaying=false
                binding.img11.setImageResource(R.drawable.ic_voice_play)
                AudioPlayManager.getInstance().stopPlay()
                timer?.dispose()
                binding.tvVoiceDuration.text =  audioDuration.toString()+"s"
            }
        }catch (e: Exception){
        }
    }

    /**
     * Supplies the layout that the base class inflates into binding.
     */
    override fun getLayout(): Int {
        return R.layout.activity_edit_info
    }


}
