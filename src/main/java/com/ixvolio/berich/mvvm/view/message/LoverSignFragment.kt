/*
 * Displays a couple-space clock-in page with a streak and intimacy-threshold summary, a monthly
 * calendar of sign states, and a clock-in button. The caller fills uid, tabIndex and viewPager
 * through newInstance before the fragment loads. loadData starts the summary request and the
 * current-month request, then wires the button to clockIn. Each calendar month change fetches that
 * month again, but only a fetch for the current month sets the button state. A successful clock-in
 * locks the button, redraws the calendar from the response, posts an EventBus event and refreshes
 * the summary.
 */
package com.ixvolio.berich.mvvm.view.message

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentLoverSignBinding
import com.ixvolio.berich.mvvm.model.CarenderData
import com.ixvolio.berich.mvvm.model.LoverSignDay
import com.ixvolio.berich.mvvm.model.LoverSpaceData
import com.ixvolio.berich.mvvm.model.event.LoverSuccEvent
import com.ixvolio.berich.mvvm.model.event.VideoEvent
import com.ixvolio.berich.widget.MyCalendar
import com.ixvolio.berich.widget.ViewPagerForScrollView
import app.common.getErrorMessage
import app.common.sendTextMessage
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.HttpParamFactory
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp

/**
 * The opt-in is needed because typeOf<...>().javaType, used to build every response parser below,
 * is experimental stdlib API.
 */
@OptIn(ExperimentalStdlibApi::class)
class LoverSignFragment : BaseBindingFragment<FragmentLoverSignBinding>() {

    // 外部传入引用
    private var viewPager: ViewPagerForScrollView? = null
    /**
     * Used as the current level in the three intimacy progress bars. For example, 3 with a
     * threshold of 10 gives 30 percent.
     */
    var tabIndex: Int = 0

    companion object {
        /**
         * Assigns fields directly on the new instance instead of through arguments, so callers
         * must use this factory before the fragment loads.
         */
        fun newInstance(uid: String, tabIndex: Int, viewPager: ViewPagerForScrollView) =
            LoverSignFragment().apply {
                this.uid = uid
                this.tabIndex = tabIndex
                this.viewPager = viewPager
            }
    }

    override fun loadData() {
        super.loadData()
        loadSignDays()
        val time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMM"))
        loadMonthData(time)
        binding.btnDaka.setOnClickListener {
            // The month is read again at click time rather than reusing the one from load, so a
            // page left open across a month boundary clocks into the new month.
            val month = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMM"))
            clockIn(month)
        }
    }

    /**
     * Sent as to_uid in all three requests, so it must be set before loadData runs.
     */
    var uid: String = ""
    private fun loadSignDays() {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.post("GetLoverSpaceData")
                    .add("to_uid",uid)
                    .toAwait(BaseRxHttp.wrapResponseParser<LoverSpaceData>(typeOf<LoverSpaceData>().javaType))
                    .await()
            }.onSuccess {it->
                binding.tvTitle.text = "连续打卡${it.clock_in_days}天"
                // Integer division truncates the gold value. For example, 550 shows as 5.
                binding.tvDaka.text = "连续打卡30天得${it.clock_in_30_gold/100}金币"
                binding.tvGold.text = "已打卡${it.clock_in_days}天"
                // Maps the streak onto a 30-day bar with integer math. For example, 15 days gives
                // 50 and 7 days gives 23.
                binding.progressBar.progress = it.clock_in_days * 100 / 30
                binding.tvFreeText.text = "亲密度等级达到${it.sysTextFavorsFreeLevel}级文字聊天免费"
                binding.progressBar2.progress = tabIndex * 100 / it.sysTextFavorsFreeLevel

                binding.tvVoiceFree.text = "亲密度等级达到${it.sysAudioFavorsFreeLevel}级语音通话免费"
                binding.progressBarVoice.progress = tabIndex * 100 / it.sysAudioFavorsFreeLevel

                binding.tvVideoFree.text = "亲密度等级达到${it.sysVideoFavorsFreeLevel}级视频通话免费"
                binding.progressBar3.progress = tabIndex * 100 / it.sysVideoFavorsFreeLevel

            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    fun loadMonthData(month: String) {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.post("GetLoverSpaceClockDays")
                    .add("to_uid",uid)
                    .add("month", month)
                    .toAwait(BaseRxHttp.wrapResponseParser<LoverSignDay>(typeOf<LoverSignDay>().javaType))
                    .await()
            }.onSuccess { it ->
                val datas = arrayListOf<CarenderData>()
                var todaySigned = false
                it.forEach { signDay2 ->
                    val model = CarenderData(0L, 0, false, null).apply {
                        // Each day string in yyyyMMdd form gets a fixed 10:00:00 appended so it
                        // parses with the full date-time pattern into epoch millis.
                        time = TimeUtils.string2Millis(
                            signDay2.day + " 10:00:00",
                            TimeUtils.getSafeDateFormat("yyyyMMdd HH:mm:ss")
                        )
                        num = signDay2.state
                    }
                    datas.add(model)
                    if (TimeUtils.isToday(model.time)) {
                        // Only states 1 and 3 count as signed for today. Any other state leaves
                        // the button enabled.
                        todaySigned = signDay2.state == 3 || signDay2.state == 1
                    }
                }
                // The calendar is updated for any month, including months the user is only
                // browsing.
                binding.myCalendar.setSignData(datas)
                // Stops here for non-current months so that browsing past months never changes the
                // button.
                if (month != TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMM"))) return@onSuccess
                if (todaySigned) {
                    binding.btnDaka.setBackgroundResource(R.drawable.shape_eaeaea_12)
                    binding.btnDaka.text = "已打卡"
                    binding.btnDaka.isEnabled = false
                    binding.btnDaka.setTextColor(ColorUtils.getColor(R.color.color_6F6F6F))
                } else {
                    binding.btnDaka.setBackgroundResource(R.drawable.select_login_btn)
                    binding.btnDaka.text = "立即打卡"
                    binding.btnDaka.isEnabled = true
                    binding.btnDaka.setTextColor(ColorUtils.getColor(R.color.white))
                }
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    private fun clockIn(month: String) {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.post("ClockInLoverSpaceDay")
                    .add("to_uid",uid)
                    .add("month", month)
                    .toAwait(BaseRxHttp.wrapResponseParser<LoverSignDay>(typeOf<LoverSignDay>().javaType))
                    .await()
            }.onSuccess { it ->
                sendTextMessage("打卡成功")
                // The button is locked right away from the success result, without waiting for a
                // month refetch.
                binding.btnDaka.setBackgroundResource(R.drawable.shape_eaeaea_12)
                binding.btnDaka.text = "已打卡"
                binding.btnDaka.isEnabled = false
                binding.btnDaka.setTextColor(ColorUtils.getColor(R.color.color_6F6F6F))
                val datas = arrayListOf<CarenderData>()
                it.forEach { signDay2 ->
                    val model = CarenderData(0L, 0, false, null).apply {
                        time = TimeUtils.string2Millis(
                            signDay2.day + " 10:00:00",
                            TimeUtils.getSafeDateFormat("yyyyMMdd HH:mm:ss")
                        )
                        num = signDay2.state
                    }
                    datas.add(model)
                }
                binding.myCalendar.setSignData(datas)
                // Other screens are notified first, and then the streak summary is reloaded so the
                // title and progress reflect the new day.
                EventBus.getDefault().post(LoverSuccEvent(uid));
                loadSignDays();
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    override fun initView() {
        // 将根布局登记到 ViewPager 的第 2 页
        viewPager?.setViewForPosition(binding.root, 2)

        // Builds a styled line with pink text segments around an inline heart image.
        SpanUtils.with(binding.tvTitleSecond)
            .append("双方完成打卡获得")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .append("2")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .appendImage(R.mipmap.love)
            .append("亲密度")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .create()
        binding.myCalendar.setListener(object : MyCalendar.OnCalendarListener {
            override fun onComplete() {
            }

            override fun onMonthChange(month: String) {
                // Each month change triggers a new fetch, and a fetch of the current month also
                // re-evaluates the clock-in button.
                loadMonthData(month)
            }
        })
        // All three images route to the onClick override below, which is inherited from the base
        // class.
        binding.imgTask1.setOnClickListener(this)
        binding.imgTask2.setOnClickListener(this)
        binding.imgTask3.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.imgTask1 -> {
                // Each task image posts its own VideoEvent code and then closes the hosting
                // activity, so the handler elsewhere runs after this screen exits.
                EventBus.getDefault().post(VideoEvent(5));
                activity?.finish();
            }

            R.id.imgTask2 -> {
                EventBus.getDefault().post(VideoEvent(6));
                activity?.finish();
            }
            R.id.imgTask3 -> {
                EventBus.getDefault().post(VideoEvent(7));
                activity?.finish();
            }
            else -> {}
        }
    }

    /**
     * Supplies the layout that BaseBindingFragment inflates into binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_lover_sign
    }

}
