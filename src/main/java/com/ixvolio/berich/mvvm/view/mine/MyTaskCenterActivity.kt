/*
 * Shows a task center with a daily sign-in section. On start it fills the header from stored user
 * data, then fetches task lists and sign-in data in two coroutines tied to the activity lifecycle.
 * Task data feeds a two-page pager of task list fragments. Sign-in data fills a day list and
 * stores the chosen day in selectedSignData, which the sign button passes to signNow. A successful
 * sign shows a reward dialog whose confirm button fetches sign-in data again, and a failed task
 * fetch switches to the retry view, where onRetry repeats both fetches.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvolio.berich.mvvm.view.mine

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingActivity
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.ImageLoader
import app.ui.fragment.TaskListFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityTaskCenterBinding
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.local.table.SysPropData
import com.ixvolio.berich.mvvm.model.SignData
import com.ixvolio.berich.mvvm.model.SignSysData
import com.ixvolio.berich.mvvm.model.SysTaskData
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import app.config.PreviewFlags
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import app.common.RequestBuilder
import permission.LevelConfigLookup
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@Route(path = "/mine/MyTaskCenterActivity")
class MyTaskCenterActivity : BaseBindingActivity<ActivityTaskCenterBinding>() {
    private var avatarUrl: String? = null
    /**
     * Set only by showSignData to the item it marks selected, and null until sign-in data loads,
     * so the sign button does nothing before then.
     */
    private var selectedSignData: SignSysData? = null

    private val tabTitles = arrayOf("新手任务", "每日任务")

    override fun getLayout(): Int {
        return R.layout.activity_task_center
    }

    override fun initView() {
        // onAttachedToWindow makes the status bar transparent, so the title is pushed down by the
        // bar height to keep it from drawing under it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvTitle)
        avatarUrl = SPStaticUtils.getString(UserInfoStore.HEAD_URL_KEY, "")
        ImageLoader.loadImage(this, avatarUrl, binding.ivHead)
        binding.tvScoreNum.text = UserInfoStore.getScoreText()
        binding.tvGoldNum.text = UserInfoStore.getGoldText()
        // The pager has no adapter yet, and the tabs take their titles from getPageTitle once
        // loadTaskData installs one.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnSign.setOnClickListener {
            selectedSignData?.let { it1 -> signNow(it1) }
        }
        // Both fetches run at the same time, and only the task fetch decides between the content
        // and retry views.
        showLoading()
        loadTaskData()
        loadSignData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
        BarUtils.setNavBarVisibility(this, false)
    }

    override fun onRetry() {
        super.onRetry()
        showLoading()
        loadTaskData()
        loadSignData()
    }

    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.flashEnabled = false
    }

    private fun loadTaskData() {
        lifecycleScope.launch {
            val request = RequestBuilder.toAwait<SysTaskData>(
                HttpParamFactory.request("GetSysTaskData"),
                BaseRxHttp.wrapResponseParser(typeOf<SysTaskData>().javaType)
            )
            // runCatching turns any failure of the await, network or parsing, into the retry view
            // instead of a crash.
            runCatching {
                request.await()
            }.onSuccess {
                showContent()
                // Each successful load builds a new adapter from the fetched data, so a retry
                // installs pages for the fresh lists.
                val adapter = TaskPagerAdapter(it, this@MyTaskCenterActivity, supportFragmentManager)
                binding.viewPager.adapter = adapter
            }.onFailure {
                showRetry()
            }
        }
    }

    private fun loadSignData() {
        lifecycleScope.launch {
            val request = RequestBuilder.toAwait<SignData>(
                HttpParamFactory.request("GetSignData"),
                BaseRxHttp.wrapResponseParser(typeOf<SignData>().javaType)
            )
            // With no failure branch, a failed fetch is dropped and the sign section keeps what it
            // showed before.
            runCatching {
                request.await()
            }.onSuccess {
                showSignData(it)
            }
        }
    }

    /**
     * The request carries nothing from data. It is used only to describe the reward in the success
     * dialog, and errors appear as a text message while the button stays as it was.
     */
    private fun signNow(data: SignSysData) {
        lifecycleScope.launch {
            val request = RequestBuilder.toAwait<Any>(
                HttpParamFactory.request("SignDataNow"),
                BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType)
            )
            runCatching {
                request.await()
            }.onSuccess {
                showSignSuccessDialog(data)
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    private fun showSignData(signData: SignData) {
        // nextSignDay is the coming day number, so the streak is one less. With nextSignDay 3 the
        // text reports 2 consecutive days.
        binding.tvContent.text = "已连续签到" + (signData.nextSignDay - 1) + "天"
        // Here signState 0 means already signed, so the button is disabled and labelled as signed.
        // Any other value enables it.
        binding.btnSign.isEnabled = signData.signState != 0
        binding.btnSign.text =
            if (signData.signState != 0) "签到" else "已签到"
        val adapter = ItemListAdapter()
        binding.recyclerView.adapter = adapter
        val sign = ArrayList<SignSysData>()
        val day = signData.nextSignDay - 1
        signData.signSysData?.let {
            // Marks every item before index day as signed and selects the item at day. For
            // example, nextSignDay 3 gives day 2, so items 0 and 1 become signed and item 2 is
            // selected and kept for the sign button. The list needs at least day + 1 items.
            for (i in 0..<day) {
                it[i].isSign = true
            }
            val item = it[day]
            item.isSelect = true
            selectedSignData = item
            sign.addAll(it)
            adapter.setList(sign)
        }
    }

    private fun showSignSuccessDialog(data: SignSysData) {
        CustomDialog.build().setCustomView(object :
            OnBindView<CustomDialog>(R.layout.dialog_sign_success) {

            override fun onBind(dialog: CustomDialog, v: View) {
                val img = v.findViewById<android.widget.ImageView>(R.id.img)
                val tvContent = v.findViewById<TextView>(R.id.tv_content)
                val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                ImageLoader.loadImage(this@MyTaskCenterActivity, data.image, img)
                // 设置内容
                when (data.type) {
                    2 -> {
                        tvContent.text =
                            "积分x${UserInfoStore.formatFenAsYuanShort(data.cnt)}"
                    }

                    3 -> {
                        tvContent.text =
                            "钻石x${UserInfoStore.formatFenAsYuan(data.cnt)}"
                    }

                    4 -> {
                        val bean: SysGiftDataItemListBean? = LevelConfigLookup.getGiftItem(data.id)
                        bean?.let {
                            tvContent.text = "${bean.gift_name ?: ""}x${data.cnt}"
                        }
                    }

                    5 -> {
                        val bean: SysPropData? = LevelConfigLookup.getPropData(data.id)
                        bean?.let {
                            tvContent.text = "${bean.prop_name}x${data.cnt}"
                        }
                    }

                    else -> {
                        tvContent.text =
                            "金币x${UserInfoStore.formatFenAsYuanTrimmed(data.cnt)}"
                    }
                }

                // Reloading before dismissing lets the streak text and button pick up the new sign
                // state from the server.
                tvConfirm.setOnClickListener {
                    loadSignData()
                    dialog.dismiss()
                }
            }
        }).setCancelable(false).setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    /**
     * Page 0 lists the newbie tasks from sys_task, and every other position lists the daily tasks
     * from sys_task_daily. Page count and titles both come from tabTitles, so any added title adds
     * a page that shows daily tasks.
     */
    inner class TaskPagerAdapter(
        private val data: SysTaskData,
        private val activity: MyTaskCenterActivity,
        fm: FragmentManager
    ) :
        androidx.fragment.app.FragmentPagerAdapter(fm, 0) {
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                TaskListFragment.newInstance(data.sys_task)
            } else {
                TaskListFragment.newInstance(data.sys_task_daily)
            }
        }

        override fun getCount(): Int {
            return activity.tabTitles.size

        }

        override fun getPageTitle(position: Int): CharSequence {
            return activity.tabTitles[position]
        }
    }
}
