/*
 * Lets the user pick dialect labels and interest or specialty labels, then sends the picks to the
 * server. initView builds two lists by splitting the strings in AppState.allLabels and gives each
 * list to its own LabelAdapter. The click listeners flip isChecked on the list entry at the tapped
 * adapter position, so each list must keep the order it was given to its adapter. completeLabels
 * joins the checked labels into comma-separated strings, posts them, and saves them to
 * SharedPreferences only after the request succeeds.
 */
package com.ixvolio.berich.mvvm.view.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityExploreLabelsBinding
import com.ixvolio.berich.mvvm.model.LabelCheckData
import com.ixvolio.berich.mvvm.view.adapter.LabelAdapter
import app.base.ui.BaseBindingActivity
import app.config.PreviewFlags
import app.common.AppState
import app.common.RequestHelper
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import rxhttp.toAwait

@Route(path = "/home/ExploreLabelsActivity")
class ExploreLabelsActivity : BaseBindingActivity<ActivityExploreLabelsBinding>() {

    var dialectAdapter: LabelAdapter? = null
    var labelAdapter: LabelAdapter? = null

    var dialectLabels: MutableList<LabelCheckData> = mutableListOf()
    var allLabels: MutableList<LabelCheckData> = mutableListOf()

    override fun getLayout(): Int {
        return R.layout.activity_explore_labels
    }

    override fun initView() {
        // Moves the title down by the status bar height, because onAttachedToWindow makes the
        // status bar transparent over the content.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvTitle)
        UserInfoStore.markLabelsExploreShown()

        binding.tvLabelTip.text = if (AppState.enabled) {
            "本次更新我们新增了标签选择，现在你可以根据自己的兴趣和擅长的内容选择标签，快来完善你的个人资料，去找兴趣相投的朋友吧！"
        } else {
            "本次更新我们新增了标签选择，现在你可以根据自己感兴趣的聊天内容选择标签，快来完善你的个人资料，去找兴趣相投的朋友吧！"
        }
        binding.tvLangCount.text = "请选择你的方言（0/2）"
        binding.tvLabel.text = if (AppState.enabled) "个人特长" else "兴趣标签"
        binding.tvLabelCount.text = if (AppState.enabled) "请选择你的特长（0/4）" else "请选择你的兴趣标签"

        // 方言标签
        dialectAdapter = LabelAdapter().apply {
            highlighted = AppState.enabled
        }
        dialectAdapter?.setOnItemClickListener { adapter, view, position ->
            dialectLabels[position].isChecked = !dialectLabels[position].isChecked
            // The tap is applied first and then counted. With two dialects checked, a third tap
            // makes the count 3, so the flag is flipped back, a toast is shown, and the row is not
            // refreshed. Unchecking can never exceed the cap, so it always passes.
            if (countChecked(dialectLabels) > 2) {
                dialectLabels[position].isChecked = !dialectLabels[position].isChecked
                sendTextMessage("最多选择2个方言标签")
            } else {
                // Rows are refreshed and the counter rewritten only when the change is kept.
                adapter.notifyItemChanged(position)
                binding.tvLangCount.text = "请选择你的方言（${countChecked(dialectLabels)}/2）"
            }
        }
        binding.recyclerView.adapter = dialectAdapter
        // If allLabels or langs_label is null, the dialect list stays empty and no rows are shown.
        AppState.allLabels?.langs_label?.let {
            RequestHelper.splitToList(it).forEach { item ->
                dialectLabels.add(LabelCheckData(item, false))
            }
        }
        dialectAdapter?.setNewData(dialectLabels)

        // 兴趣标签
        labelAdapter = LabelAdapter().apply {
            highlighted = AppState.enabled
        }
        labelAdapter?.setOnItemClickListener { adapter, view, position ->
            allLabels[position].isChecked = !allLabels[position].isChecked
            // Counted after the toggle, so the same value drives both the cap check and the x/4
            // counter.
            val checkedCount = countChecked(allLabels)
            // The cap of 4 and the x/4 counter apply only when AppState.enabled. Otherwise any
            // number of interests may be checked and the hint text stays fixed.
            if (AppState.enabled) {
                // Works the same way as the dialect cap. With four checked, a fifth tap gives a
                // count of 5, which is reverted, and the counter keeps showing 4/4.
                if (checkedCount > 4) {
                    allLabels[position].isChecked = !allLabels[position].isChecked
                    sendTextMessage("最多选择4个标签")
                } else {
                    adapter.notifyItemChanged(position)
                    binding.tvLabelCount.text = "请选择你的特长（${checkedCount}/4）"
                }
            } else {
                adapter.notifyItemChanged(position)
                binding.tvLabelCount.text = "请选择你的兴趣标签"
            }
        }
        binding.recyclerView2.adapter = labelAdapter
        AppState.allLabels?.all_label?.let {
            RequestHelper.splitToList(it).forEach { item ->
                allLabels.add(LabelCheckData(item, false))
            }
        }
        // For a logged-in user with nothing checked, the labels in default_label are preselected.
        if (AppState.isLoggedIn) {
            if (!allLabels.any { it.isChecked }) {
                AppState.allLabels?.default_label?.let {
                    RequestHelper.splitToList(it).forEach { item ->
                        allLabels.forEach { data ->
                            if (data.label == item) {
                                data.isChecked = true
                            }
                        }
                    }
                }
            }
        }
        labelAdapter?.setNewData(allLabels)

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvComplete.setOnClickListener {
            completeLabels()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs once the window exists, making the status bar transparent and hiding the navigation
        // bar.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
        BarUtils.setNavBarVisibility(this, false)
    }

    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.apply {
            flashEnabled = false
        }
    }

    /**
     * Recounts the whole list on each tap rather than keeping a running total.
     */
    fun countChecked(list: List<LabelCheckData>): Int {
        return list.count { it.isChecked }
    }

    fun completeLabels() {
        // Builds a comma-joined string. For example, if "A" and "C" are checked it becomes "A,C,",
        // and the trailing comma is then cut to give "A,C".
        var labels = ""
        allLabels.forEach { data ->
            if (data.isChecked) {
                labels += data.label + ","
            }
        }
        // The guard skips trimming when nothing is checked; otherwise substring(0, -1) would throw
        // on the empty string.
        if (ObjectUtils.isNotEmpty(labels)) {
            labels = labels.substring(0, labels.length - 1)
        }
        var langs = ""
        dialectLabels.forEach { data ->
            if (data.isChecked) {
                langs += data.label + ","
            }
        }
        if (ObjectUtils.isNotEmpty(langs)) {
            langs = langs.substring(0, langs.length - 1)
        }
        // Runs in the activity's lifecycleScope, so the coroutine is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            val request = HttpParamFactory.newRequest("UpdateLabelsData")
                .add("labels", labels)
                .add("langs", langs)
                .toAwait<String>()
            runCatching {
                request.await()
            }.onSuccess {
                // Local copies are written only after the server accepts the update. On failure
                // the screen stays open and shows the error, so the user can tap complete again.
                SPStaticUtils.put(UserInfoStore.LABELS_KEY, labels)
                SPStaticUtils.put(UserInfoStore.LANGS_KEY, langs)
                finish()
            }.onFailure { e ->
                sendTextMessage(getErrorMessage(e))
            }
        }
    }
}
