/*
 * Shows the detail and progress of a report the user filed against someone. It loads the report by
 * `reportId` and fills the screen through `bindReport`. A tap on the revoke button sends a revoke
 * request, and the server's reply is bound again through `bindReport`. `prossList` is the one list
 * shared with `itemAdapter`: `bindReport` rebuilds it and hands it back to the adapter. If loading
 * fails, the retry view calls `onRetry`, which shows loading and fetches again.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityOtherreportDetailBinding
import com.ixvolio.berich.mvvm.model.ProssAppeal
import com.ixvolio.berich.mvvm.model.ReportRecordDataList
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.mvvm.view.adapter.SupplyImageAdapter
import com.ixvolio.berich.utils.RongIMUtils
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.RequestHelper
import app.common.formatSecondsAsDate
import app.common.getErrorMessage
import app.common.resolveColor
import app.common.sendTextMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.BaseRxHttp

//我发起了举报
@Route(path = "/mine/OtherReportDetailActivity")
class OtherReportDetailActivity : BaseBindingActivity<ActivityOtherreportDetailBinding>(),
    OnItemChildClickListener {

    /**
     * Injected by ARouter from the "report_id" extra and sent as "report_id" in both requests; it
     * stays 0 when the extra is absent.
     */
    @JvmField
    @field:Autowired(name = "report_id")
    var reportId: Int = 0  //举报ID
    /**
     * Created in `initView` right after the fetch is launched. The network reply arrives later, so
     * `bindReport` normally finds it set; the safe calls simply skip the update if it is null.
     */
    private var itemAdapter: ItemListAdapter? = null
    /**
     * `destUid` and `destName` are filled only when the detail fetch succeeds. Before that, the
     * chat button passes "0" and an empty name.
     */
    var destUid: Int? = 0
    var destName = ""
    /**
     * The same list instance is given to `itemAdapter` in `initView` and again after each rebuild
     * in `bindReport`.
     */
    var prossList = mutableListOf<MultiItemEntity>()

    //申请撤回举报
    @OptIn(ExperimentalStdlibApi::class)
    private fun revokeAppeal() {
        // The request runs in `lifecycleScope`, so it is cancelled if the activity is destroyed
        // before the reply arrives.
        lifecycleScope.launch {
            runCatching {
                // The reply is parsed as a full `ReportRecordDataList` and re-bound. The page's
                // status and progress rows therefore come from the server's reply rather than from
                // local changes.
                RxHttp.postEncryptForm("CommitAppealReportData")
                    .add("report_id", reportId)
                    .toAwait<ReportRecordDataList>(BaseRxHttp.wrapResponseParser(typeOf<ReportRecordDataList>().javaType))
                    .await()
            }.onSuccess { dataList ->
                bindReport(dataList)
            }.onFailure {
                // On failure only a message is shown; unlike the detail fetch, no retry view
                // appears.
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Does nothing for a null record. The `when` blocks below touch views only for the listed
     * codes; any other code leaves those views as they were.
     */
    private fun bindReport(dataList: ReportRecordDataList?) {
        if (dataList != null) {
            binding.tvNick.text = dataList.report_dst_name
            // For example, uid 123 shows as "（ID:123）".
            binding.tvId.text = "（ID:" + dataList.report_dst_uid + "）"
            binding.tvReportReason.text = dataList.report_type
            binding.tvReportDesc.text = dataList.report_content
            // `report_time` is in seconds and is multiplied by 1000 to get milliseconds, so 60
            // becomes 60000.
            binding.tvTime.text =
                TimeUtils.millis2String(dataList.report_time * 1000, "yyyy-MM-dd HH:mm")
            // recyclerview布局管理器
            binding.recyclerview.setHasFixedSize(true)
            // Evidence images are laid out five per row.
            binding.recyclerview.layoutManager = GridLayoutManager(this, 5)
            val uriList: ArrayList<String> = ArrayList()
            val images = dataList.report_image
            // The value is comma-separated: "a.jpg,b.jpg" gives two entries, and an empty or null
            // value gives none.
            if (!images.isNullOrEmpty()) for (str in images.split(",").toTypedArray()) {
                uriList.add(str)
            }
            val supplyImageAdapter = SupplyImageAdapter()
            supplyImageAdapter.setNewInstance(uriList)
            binding.recyclerview.adapter = supplyImageAdapter
            // The viewer opens at the tapped position and gets the whole URI list, so the user can
            // swipe through every image.
            supplyImageAdapter.setOnItemClickListener { _, _, position ->
                AppRouter.openShowImages(position, uriList, null)
            }
            //处理状态 0处理中 1成功 2失败 3关闭
            when (dataList.status) {
                // Status 0 shows only the in-progress panel. Statuses 1 to 3 show the result panel
                // with the reply text and `update_time`.
                0 -> {
                    binding.conDealing.visibility = View.VISIBLE
                    binding.conDealed.visibility = View.GONE
                }
                1 -> {
                    binding.conDealing.visibility = View.GONE
                    binding.conDealed.visibility = View.VISIBLE
                    binding.tvStatue.text = "举报成功"
                    binding.imgDealed.setImageResource(R.mipmap.icon_deal_success)
                    binding.tvStatue.setTextColor(ColorUtils.getColor(R.color.color_999999))
                    binding.tvReply.text = dataList.reply_content
                    binding.tvReplyTime.text = dataList.update_time.formatSecondsAsDate()
                }
                2 -> {
                    binding.conDealing.visibility = View.GONE
                    binding.conDealed.visibility = View.VISIBLE
                    binding.tvStatue.text = "举报失败"
                    binding.imgDealed.setImageResource(R.mipmap.icon_deal_fail)
                    binding.tvStatue.setTextColor(ColorUtils.getColor(R.color.color_FF0000))
                    binding.tvReply.text = dataList.reply_content
                    binding.tvReplyTime.text = dataList.update_time.formatSecondsAsDate()
                }
                3 -> {
                    binding.tvStatue.text = "举报关闭"
                    binding.tvStatue.setTextColor(ColorUtils.getColor(R.color.color_999999))
                    binding.conDealing.visibility = View.GONE
                    binding.conDealed.visibility = View.VISIBLE
                    binding.tvStatue.text = "举报关闭"
                    binding.tvStatue.setTextColor(resolveColor(R.color.color_A0A1A8))
                    binding.tvReply.text = dataList.reply_content
                    binding.tvReplyTime.text = dataList.update_time.formatSecondsAsDate()
                }
            }
            ////0 未处理  1 申诉中  2 同意申诉  3 拒绝申诉
            if (dataList.appeal_state == 0) {
                // The revoke button can be tapped only while no appeal exists. In that case the
                // progress list is hidden.
                binding.imgRevoke.isClickable = true
                binding.imgRevoke.setBackgroundResource(R.drawable.select_login_btn)
                binding.conPross.visibility = View.GONE
            } else {
                // A non-clickable view no longer passes taps to `onClick`, so no second revoke
                // request can be sent. The grey background marks the disabled state.
                binding.imgRevoke.isClickable = false
                binding.imgRevoke.setBackgroundResource(R.drawable.shape_cccccc_15)
                binding.conPross.visibility = View.VISIBLE
                // The list is cleared so that binding again, for example after a revoke reply,
                // does not add duplicate rows.
                prossList.clear()
                when (dataList.appeal_state) {//对方同意撤回
                    2 -> {
                        // Index 0 of the split `appeal_data` is used as the request's time and
                        // index 1 as the response's time. Rows are added newest first, so the
                        // response is at the top.
                        val split = RequestHelper.splitToList(dataList.appeal_data)
                        val appeal1 =
                            ProssAppeal("对方已同意撤回", "已处理", split[1].toLong(), 2)
                        prossList.add(appeal1)
                        val appeal2 =
                            ProssAppeal("已申请撤回举报，请等待对方回复", "", split[0].toLong(), 1)
                        prossList.add(appeal2)
                        itemAdapter?.setNewInstance(prossList)
                    }
                    3 -> {//拒绝撤回
                        // For a refused appeal, the top row's second label reads 处理中 while the
                        // report status is 0, and 已处理 otherwise.
                        val split = RequestHelper.splitToList(dataList.appeal_data)
                        val appeal1 =
                            ProssAppeal(
                                "已被拒绝撤回，转交平台处理",
                                if (dataList.status == 0) "处理中" else "已处理",
                                split[1].toLong(),
                                3
                            )
                        prossList.add(appeal1)
                        val appeal2 =
                            ProssAppeal("已申请撤回举报，请等待对方回复", "", split[0].toLong(), 1)
                        prossList.add(appeal2)
                        itemAdapter?.setNewInstance(prossList)
                    }
                    1 -> {
                        // While the appeal is pending there is only one row, the request, using
                        // index 0 of `appeal_data`.
                        val split = RequestHelper.splitToList(dataList.appeal_data)
                        val appeal1 =
                            ProssAppeal(
                                "已申请撤回举报，请等待对方回复",
                                if (dataList.status == 0) "处理中" else "已处理",
                                split[0].toLong(),
                                1
                            )
                        prossList.add(appeal1)
                        itemAdapter?.setNewInstance(prossList)
                    }
                }
            }
        }
    }

    //获取举报详情
    @OptIn(ExperimentalStdlibApi::class)
    private fun fetchReportData() {
        lifecycleScope.launch {
            runCatching {
                // This is the same request shape as the revoke call, under the "GetReportDataInfo"
                // action. The reply is unwrapped into `ReportRecordDataList`.
                RxHttp.postEncryptForm("GetReportDataInfo")
                    .add("report_id", reportId)
                    .toAwait<ReportRecordDataList>(BaseRxHttp.wrapResponseParser(typeOf<ReportRecordDataList>().javaType))
                    .await()
            }.onSuccess { dataList ->
                showContent()
                // Stores the reported user for the chat button before binding.
                destName = dataList.report_dst_name
                destUid = dataList.report_dst_uid
                bindReport(dataList)
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
                // The retry view leads to `onRetry`, which repeats this fetch.
                showRetry()
            }
        }
    }


    override fun getLayout(): Int = R.layout.activity_otherreport_detail

    /**
     * Loading is shown before the fetch starts. Click listeners and the progress adapter are wired
     * in the same call, before any reply can arrive.
     */
    override fun initView() {
        setCenterTitle("举报进度")
        showLoading()
        fetchReportData()
        binding.imgRevoke.setOnClickListener(this)
        binding.imgTalk.setOnClickListener(this)
        itemAdapter = ItemListAdapter()
        val recycleviewBil: RecyclerView = binding.recycleviewPross
        recycleviewBil.setHasFixedSize(true)
        recycleviewBil.layoutManager = LinearLayoutManager(this)
        recycleviewBil.adapter = itemAdapter
        itemAdapter?.setNewInstance(prossList)
        itemAdapter?.setOnItemChildClickListener(this)
    }

    /**
     * Child clicks inside the progress list are registered but cause no action.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * `super.onClick` runs first; only the revoke and chat button ids are handled here.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.imgRevoke -> revokeAppeal()
            // Opens a chat with the reported user, using the uid as a string and the name as the
            // title.
            R.id.imgTalk -> RongIMUtils.openChatWithTitle(this, destUid.toString(), destName)
        }
    }

    /**
     * Goes back to the loading view and repeats the full detail fetch, which calls `bindReport`
     * again on success.
     */
    override fun onRetry() {
        showLoading()
        fetchReportData()
    }
}
