/*
 * Shows the detail and progress of one report, chosen by reportId. loadData fetches it with a
 * "GetReportDataInfo" request and hands the result to showReportDetail, which fills the header
 * views, a five-column image grid, a status panel and an appeal timeline kept in appealList and
 * shown through adapter. The revoke icon and the timeline's deal button both go through
 * revokeData, which posts "RebackAppealReportData" with a state code and then calls loadData
 * again, so each change is shown by redrawing the whole report. A failed load switches to the
 * retry view, and onRetry starts loadData over.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityMyreportDetailBinding
import com.ixvolio.berich.mvvm.model.MyReportProssAppeal
import com.ixvolio.berich.mvvm.model.ReportRecordDataList
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.mvvm.view.adapter.SupplyImageAdapter
import com.ixvolio.berich.utils.DialogUtil
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.adapter.BaseListAdapter
import app.adapter.ListItem
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import rxhttp.toAwait
import app.common.HttpParamFactory
import kotlinx.coroutines.launch

@Route(path = "/mine/MyReportDetailActivity")
class MyReportDetailActivity : BaseBindingActivity<ActivityMyreportDetailBinding>(),
    OnItemChildClickListener {

    /**
     * Set by the Autowired injector from the "report_id" extra, 0 if none was passed; both
     * requests send it as report_id.
     */
    @Autowired(name = "report_id")
    @JvmField
    var reportId: Int = 0

    /**
     * Nullable because it is built in initView; every later use goes through ?. so a missing
     * adapter skips the list refresh instead of crashing.
     */
    private var adapter: ItemListAdapter? = null
    /**
     * Backing list for the appeal timeline; showReportDetail clears and rebuilds it on each load,
     * so reloads do not stack duplicate entries.
     */
    private val appealList = mutableListOf<ListItem>()

    /**
     * loadData is started before the adapter exists; the adapter first gets the still-empty
     * appealList and is refilled when the report arrives.
     */
    override fun initView() {
        setCenterTitle("举报进度")
        showContent()
        loadData()
        binding.imgRevoke.setOnClickListener(this)
        adapter = ItemListAdapter()
        binding.recycleviewPross.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@MyReportDetailActivity)
            setAdapter(this@MyReportDetailActivity.adapter)
        }
        adapter?.setList(appealList)
        adapter?.setOnItemChildClickListener(this)
    }

    /**
     * Only a tap on tv_go_deal in a MyReportProssAppeal entry with appeal_state 1 (a pending
     * request) opens the dialog; agreeing sends state 2 and refusing sends 3, the same codes
     * showReportDetail uses for the agreed and refused timelines.
     */
    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_go_deal -> {
                // This adapter is the callback parameter, which shadows the field of the same
                // name.
                val item = adapter.data[position]
                if (item is MyReportProssAppeal) {
                    if (item.appeal_state == 1) {
                        DialogUtil.showTowCommonDialog(
                            content = "是否同意撤回该举报？",
                            cancelText = "拒绝",
                            confirmText = "同意",
                            listener = object : ConfirmCallback {
                                override fun sure() {
                                    revokeData(2)
                                }

                                override fun cancel() {
                                    revokeData(3)
                                }

                            })
                    }
                }
            }
        }
    }

    /**
     * Shows a progress dialog and always hides it when the request ends. The parsed response is
     * not used; on success the report is fetched again so the status and timeline show the new
     * state, and on failure the error text is shown.
     */
    private fun revokeData(revokeState: Int) {
        showProgressDialog()
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.newRequest("RebackAppealReportData")
                    .add("report_id", reportId)
                    .add("report_state", revokeState)
                    .toAwait<ReportRecordDataList>()
                    .await()
            }.onSuccess {
                hideProgressDialog()
                loadData()
            }.onFailure {
                hideProgressDialog()
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Calls the base handler first; only imgRevoke is handled here, and confirming sends state 1
     * while cancelling does nothing.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.imgRevoke -> {
                DialogUtil.showTowCommonDialog(content = "是否确认撤回该举报？", listener = object : ConfirmCallback {
                    override fun sure() {
                        revokeData(1)
                    }

                    override fun cancel() {
                    }

                })
            }
        }
    }

    /**
     * A null response leaves every view untouched. Times arrive in seconds and are multiplied by
     * 1000 for TimeUtils, for example 90 becomes 90000 ms.
     */
    private fun showReportDetail(it: ReportRecordDataList?) {
        if (it != null) {
            binding.tvNick.text = it.report_dst_name
            binding.tvId.text = "（ID:${it.report_dst_uid}）"
            binding.tvReportReason.text = it.report_type
            binding.tvReportDesc.text = it.report_content
            binding.tvTime.text = TimeUtils.millis2String(
                it.report_time * 1000, "yyyy-MM-dd HH:mm"
            )
            val rvAdapter = SupplyImageAdapter()
            val list = ArrayList<String>()
            // report_image must be non-null; "a.jpg,b.jpg" gives two grid cells, while an empty
            // string gives one empty entry.
            val split = it.report_image!!.split(",")
            for (image in split) {
                list.add(image)
            }
            binding.recyclerview.setHasFixedSize(true)
            binding.recyclerview.layoutManager = GridLayoutManager(this, 5)
            rvAdapter.setList(list)
            binding.recyclerview.adapter = rvAdapter
            // A tap opens the image viewer on the whole list, starting at the tapped position.
            rvAdapter.setOnItemClickListener { _, _, position ->
                AppRouter.openShowImages(position, list, null)
            }
            //处理中还是处理完成
            when (it.status) {
                0 -> {
                    binding.conDealing.visibility = View.VISIBLE
                    binding.conDealed.visibility = View.GONE
                }

                1 -> {
                    binding.conDealing.visibility = View.GONE
                    binding.conDealed.visibility = View.VISIBLE
                    binding.tvStatue.text = "举报成功"
                    binding.tvStatue.setTextColor(ColorUtils.getColor(R.color.color_999999))
                    binding.imgDealed.setImageResource(R.mipmap.icon_deal_success)
                    binding.tvReply.text = it.reply_content
                    binding.tvReplyTime.text = TimeUtils.millis2String(
                        it.update_time * 1000, "yyyy-MM-dd HH:mm"
                    )
                }

                2 -> {
                    binding.conDealing.visibility = View.GONE
                    binding.conDealed.visibility = View.VISIBLE
                    binding.tvStatue.text = "举报失败"
                    binding.tvStatue.setTextColor(ColorUtils.getColor(R.color.color_FF0000))
                    binding.imgDealed.setImageResource(R.mipmap.icon_deal_fail)
                    binding.tvReply.text = it.reply_content
                    binding.tvReplyTime.text = TimeUtils.millis2String(
                        it.update_time * 1000, "yyyy-MM-dd HH:mm"
                    )
                }

                3 -> {
                    binding.conDealing.visibility = View.GONE
                    binding.conDealed.visibility = View.VISIBLE
                    binding.tvStatue.text = "举报关闭"
                    binding.tvStatue.setTextColor(ColorUtils.getColor(R.color.color_999999))
                    binding.tvReply.text = it.reply_content
                    binding.tvReplyTime.text = TimeUtils.millis2String(
                        it.update_time * 1000, "yyyy-MM-dd HH:mm"
                    )
                }
            }
            //处理流程
            if (it.appeal_state == 0) {
                //未申诉
                binding.conPross.visibility = View.GONE
            } else {
                // With no appeal (state 0) the container is hidden but appealList keeps its old
                // entries.
                binding.conPross.visibility = View.VISIBLE
                // Cleared before rebuilding so a reload after revokeData replaces the timeline
                // instead of appending to it.
                appealList.clear()
                // appeal_data holds comma-separated times in seconds: index 0 is when the request
                // was made and index 1 when it was answered. For "100,200" in state 2, the entries
                // are the agreement at 200 followed by the request at 100, newest first. States 2
                // and 3 need both fields, while state 1 reads only the first. Each entry carries
                // the current state, so onItemChildClick opens the dialog only while it is 1; any
                // other state leaves the list empty with the container still visible.
                when (it.appeal_state) {
                    1 -> {
                        val split = it.appeal_data!!.split(",")
                        appealList.add(
                            MyReportProssAppeal(
                                "对方要求撤回举报，是否同意撤回？",
                                split[0].toLong(),
                                1,
                                it.report_dst_name,
                                it.report_dst_uid
                            )
                        )
                        // setList is called again after the change so the adapter shows the
                        // rebuilt entries.
                        adapter?.setList(appealList)
                    }

                    2 -> {
                        val split = it.appeal_data!!.split(",")
                        appealList.add(
                            MyReportProssAppeal(
                                "已同意撤回本次举报",
                                split[1].toLong(),
                                2,
                                null,
                                null
                            )
                        )
                        appealList.add(
                            MyReportProssAppeal(
                                "对方要求撤回举报，是否同意撤回？",
                                split[0].toLong(),
                                2,
                                it.report_dst_name,
                                it.report_dst_uid
                            )
                        )
                        adapter?.setList(appealList)
                    }

                    3 -> {
                        val split = it.appeal_data!!.split(",")
                        appealList.add(
                            MyReportProssAppeal(
                                "已拒绝撤回举报，已提交平台审核，请耐心等候",
                                split[1].toLong(),
                                3,
                                null,
                                null
                            )
                        )
                        appealList.add(
                            MyReportProssAppeal(
                                "对方要求撤回举报，是否同意撤回？",
                                split[0].toLong(),
                                3,
                                it.report_dst_name,
                                it.report_dst_uid
                            )
                        )
                        adapter?.setList(appealList)
                    }
                }
            }
        }
    }

    /**
     * On success the content view is restored before the report is drawn; on failure the error
     * text is shown and the retry view replaces the content.
     */
    private fun loadData() {
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.newRequest("GetReportDataInfo")
                    .add("report_id", reportId)
                    .toAwait<ReportRecordDataList>()
                    .await()
            }.onSuccess {
                showContent()
                showReportDetail(it)
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
                showRetry()
            }
        }
    }

    /**
     * Switches back to the content view before fetching again, so the retry view does not stay on
     * screen while the request runs.
     */
    override fun onRetry() {
        super.onRetry()
        showContent()
        loadData()
    }


    override fun getLayout(): Int {
        return R.layout.activity_myreport_detail
    }

}
