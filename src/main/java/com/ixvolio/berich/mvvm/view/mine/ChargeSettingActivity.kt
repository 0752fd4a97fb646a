/*
 * Shows and changes the prices for text messages, voice calls and video calls, and turns voice and
 * video calls on or off. initView wires the switches and the three tappable rows, and splits the
 * price options read from the local DAO into three lists by msgType. It then fetches the current
 * prices and switch states from the server to fill the labels. Tapping a row opens a picker over
 * the matching list, and a chosen price must pass a charm-level check before the label, cached
 * field and server are updated. Switch changes go to the server only when the user pressed the
 * switch, and a failed request shows an error message or the retry state.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.SPUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityChargeSettingBinding
import com.ixvolio.berich.local.dao.MessagePriceDataDao
import com.ixvolio.berich.local.table.MessagePriceData
import com.ixvolio.berich.mvvm.model.MsgPriceData
import app.base.ui.BaseBindingActivity
import permission.LevelConfigLookup
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import rxhttp.toAwait

/**
 * @Description：收费设置
 */
@Route(path = "/mine/ChargeSettingActivity")
class ChargeSettingActivity : BaseBindingActivity<ActivityChargeSettingBinding>() {

    /**
     * Injected through Koin; getAll is called straight from initView and returns a list without
     * suspending, so the options exist before any picker can open.
     */
    private val messagePriceDao: MessagePriceDataDao by inject()
    //所有文本价格
    var textMessages = ArrayList<MessagePriceData>()
    //所有音频价格
    var audioMessages = ArrayList<MessagePriceData>()
    //所有视频通话价格
    var videoMessages = ArrayList<MessagePriceData>()

    override fun getLayout(): Int {
        return R.layout.activity_charge_setting
    }

    override fun initView() {
        setCenterTitle("收费设置")
        binding.switchVoice.setOnCheckedChangeListener { buttonView, isChecked ->
            onVoiceSwitchChanged(buttonView, isChecked)
        }
        binding.switchVideo.setOnCheckedChangeListener { buttonView, isChecked ->
            onVideoSwitchChanged(buttonView, isChecked)
        }
        // The activity itself is the click listener, so these three taps arrive in onClick.
        binding.constraintLayout1.setOnClickListener(this)
        binding.tvSubtitle1.setOnClickListener(this)
        binding.tvSubtitle2.setOnClickListener(this)
        // Classification runs before the server fetch, so the three lists are filled even if
        // GetMessagePrice fails.
        classifyMessagePrices()
        initData()
    }

    /**
     * These defaults hold only until GetMessagePrice succeeds or a picker choice is accepted;
     * values use the same unit passed to formatFenAsYuanTrimmed and sent as price.
     */
    private var textPrice:Int = 50
    private var audioPrice:Int = 500
    private var videoPrice:Int = 1000
    private fun setTextPrice(price: Int){
        textPrice = price
    }
    private fun setAudioPrice(price: Int){
        audioPrice = price
    }
    private fun setVideoPrice(price: Int){
        videoPrice = price
    }

    private var picker: OptionsPickerView<Any>? = null
    /**
     * Shows the loading state, fetches MsgPriceData, then fills each label: a price of 0 shows the
     * free text, any other value is formatted and given a per-message or per-minute suffix.
     */
    fun initData() {
        showLoading()
        lifecycleScope.launch {
            runCatching{
                HttpParamFactory.request("GetMessagePrice").toAwait<MsgPriceData>().await()
            }.onSuccess {
                showContent()
                run {
                    if (it.text_price == 0){
                        binding.tvMsgPrice.text = getString(R.string.text_free)
                    }else {
                        binding.tvMsgPrice.text = UserInfoStore.formatFenAsYuanTrimmed(it.text_price)+ getString(R.string.coins_with_bar)
                    }
                    setTextPrice(it.text_price)
                    if (it.audio_price == 0){
                        binding.tvVoicePrice.text = getString(R.string.text_free)
                    }else {
                        binding.tvVoicePrice.text =
                            UserInfoStore.formatFenAsYuanTrimmed(it.audio_price) + getString(R.string.coins_with_minute)
                    }
                    setAudioPrice(it.audio_price)
                    if (it.video_price == 0){
                        binding.tvVideoPrice.text = getString(R.string.text_free)
                    }else {
                        binding.tvVideoPrice.text =
                            UserInfoStore.formatFenAsYuanTrimmed(it.video_price) + getString(R.string.coins_with_minute)
                    }
                    // A switch is on only when the server sends 1. Setting isChecked here fires
                    // the listeners, but their isPressed guard stops this from being sent back to
                    // the server.
                    binding.switchVoice.isChecked = it.audio_switch == 1
                    binding.switchVideo.isChecked = it.video_switch == 1
                    setVideoPrice(it.video_price)
                }
            }.onFailure {
                // Any failure, including a parse error, shows the retry view; onRetry calls
                // initData again.
                showRetry()
            }
        }
    }
    /**
     * Builds a new picker on every call and keeps it in picker, because the custom layout's
     * buttons read that field to confirm or dismiss.
     */
    fun showPriceOptions(type: Int, messagePriceData: List<MessagePriceData>) {
        picker = OptionsPickerBuilder(this) { options, options2, options3, v ->
            //type:1=普通聊天  2=音频通话  3=视频通话
            val msgPriceData = messagePriceData[options]
            val price = msgPriceData.price
            val needLevel = msgPriceData.need_level
            // The charm value stored in SPUtils is mapped to a level, and an unmatched value
            // counts as 0. For example, need_level 3 with level 2 shows the warning, and nothing
            // changes.
            val level = LevelConfigLookup.getCharmLevel(SPUtils.getInstance().getInt(UserInfoStore.CHARM_KEY))?.level ?: 0
            if (level < needLevel){
                sendTextMessage("你的魅力等级不够，无法设置这个单价")
                return@OptionsPickerBuilder
            }
            // A type outside 1 to 3 changes nothing.
            when(type){
                1->{
                    binding.tvMsgPrice.text = UserInfoStore.formatFenAsYuanTrimmed(price) + getString(R.string.coins_with_bar)
                    setTextPrice(price)
                    // The label and field change before the request. If the request fails, only an
                    // error message appears and the label keeps the new value.
                    setMsgPrice("txt", price)
                }
                2->{
                    binding.tvVoicePrice.text = UserInfoStore.formatFenAsYuanTrimmed(price) + getString(R.string.coins_with_minute)
                    setAudioPrice(price)
                    setMsgPrice("audio", price)
                }
                3->{
                    binding.tvVideoPrice.text = UserInfoStore.formatFenAsYuanTrimmed(price) + getString(R.string.coins_with_minute)
                    setVideoPrice(price)
                    setMsgPrice("video", price)
                }
            }
        }.setLayoutRes(R.layout.pickerview_custom_options, object :CustomListener {
                override fun customLayout(v: View) {
                    //确认按钮
                    val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                    //取消按钮
                    val iv_cancel = v.findViewById<TextView>(R.id.iv_cancel)
                    tvFinish.setOnClickListener {
                        // returnData calls the selection callback above with the current index, so
                        // the level check and update run before the picker closes.
                        picker?.returnData()
                        picker?.dismiss()
                    }
                    iv_cancel.setOnClickListener {
                        picker?.dismiss()
                    }

                }
        }).setLineSpacingMultiplier(2.5f)
            .setOutSideCancelable(true)
            .setContentTextSize(18)
            .setItemVisibleCount(4)
            .build()
        picker?.setPicker(messagePriceData)
        picker?.show()
    }
    fun classifyMessagePrices() {
        val allMessagePrices = messagePriceDao.getAll()

        for (i in allMessagePrices.indices) {
            // Entries with a msgType other than 1, 2 or 3 go into none of the lists.
            when (allMessagePrices[i].msgType) {
                1 -> textMessages.add(allMessagePrices[i]) // 文本
                2 -> audioMessages.add(allMessagePrices[i]) // 音频
                3 -> videoMessages.add(allMessagePrices[i]) // 视频
            }
        }
    }


    private fun onVoiceSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is false for changes made in code, such as those in initData, so only a user's
        // toggle reaches the server.
        if (!buttonView.isPressed) return
        binding.switchVoice.isChecked = isChecked
        setPrivateMsgSwitch("audio", isChecked)
    }

    private fun onVideoSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed) return
        binding.switchVideo.isChecked = isChecked
        setPrivateMsgSwitch("video", isChecked)
    }

    private fun setMsgPrice(type:String,price:Int ){
        lifecycleScope.launch {
            runCatching {
                // The type string is one of txt, audio or video, matching the picker type that
                // called it; the response body is ignored.
                HttpParamFactory.request("SetMessagePrice")
                    .add("type", type)
                    .add("price", price)
                    .toAwait<Any>()
                    .await()
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }
    private fun setPrivateMsgSwitch(type:String,switch:Boolean ){
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.request("SetPrivateMessageSwitch")
                    .add("type", type)
                    .add("switch", if (switch) 1 else 0)
                    .toAwait<Any>()
                    .await()
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    override fun onClick(v: View) {
        // The base handling runs first, then the view id picks the picker type and list: text row,
        // voice row, video row.
        super.onClick(v)
        when(v.id){
            R.id.constraint_layout1->{
                showPriceOptions(1, textMessages)
            }

            R.id.tv_subtitle1->{
                showPriceOptions(2, audioMessages)
            }
            R.id.tv_subtitle2->{
                showPriceOptions(3, videoMessages)
            }
        }
    }

    override fun onRetry() {
        super.onRetry()
        // initData calls showLoading again, so the loading state is shown twice in a row.
        showLoading()
        initData()
    }
}
