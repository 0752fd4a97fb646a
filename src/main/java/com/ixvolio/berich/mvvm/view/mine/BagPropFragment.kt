/*
 * Lists the user's bag props in a three-column grid and opens a detail dialog when one is tapped.
 * The first load shows the loading state and then calls loadPropList, the same method
 * pull-to-refresh calls. Each entry in the response is looked up in local prop config by its b
 * field and given its e field as the deadline. Entries that share a prop id and deadline are
 * merged into one row with a count. On success the merged list replaces the adapter contents, and
 * on failure the retry state is shown.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentBagGiftBinding
import com.ixvolio.berich.local.table.SysPropData
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.BagData
import com.ixvolio.berich.mvvm.view.adapter.BagPropAdapter
import permission.LevelConfigLookup
import app.ui.dialog.GifMsgDialog
import app.common.HttpParamFactory
import app.ui.ImageLoader
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp

class BagPropFragment : BaseBindingFragment<FragmentBagGiftBinding>() {
    companion object {
        fun newInstance() = BagPropFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bag_gift
    }

    var adapter: BagPropAdapter? = null
    /**
     * Backing list handed to the adapter; each successful load clears and refills it.
     */
    private val propList = arrayListOf<SysPropData>()

    override fun initView() {
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = GridLayoutManager(
            context, 3
        )
        adapter = BagPropAdapter()
        // Only SysPropData items open the dialog, and taps on items of any other type are ignored.
        adapter!!.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position]
            if (data is SysPropData) {
                showPropDialog(data as SysPropData)
            }
        }
        val customView =
            LayoutInflater.from(context).inflate(R.layout.base_empty, null)
        adapter?.setEmptyView(customView)
        binding.recyclerview.adapter = adapter

        binding.refreshLayout.setPrimaryColorsId(R.color.transparent)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
        // Refresh finishes only in the success branch of loadPropList.
        binding.refreshLayout.setOnRefreshListener {
            loadPropList()
        }
    }

    override fun loadData() {
        showLoading()
        loadPropList()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun loadPropList() {
        lifecycleScope.launch {
            val request =
                HttpParamFactory.get("GetUserPropGiftBagList").add("Gifts", "")
                    .add("Props", "prop")
            val requestBuilder =
                RequestBuilder.build<BagData>(request, BaseRxHttp.wrapResponseParser(typeOf<BagData>().javaType))
            // runCatching turns any request failure into a failed Result instead of letting it
            // escape the coroutine, so exactly one of the two branches below runs.
            val resultCatching = kotlin.runCatching { requestBuilder.await() }
            if (resultCatching.isSuccess) {
                val data = resultCatching.getOrNull()
                binding.refreshLayout.finishRefresh()
                showContent()
                propList.clear()
                val props = arrayListOf<SysPropData>()
                // Props with the same id and deadline are shown once, with a count
                data!!.prop_list.forEach {
                    // Entries whose b has no local config come back null and are dropped from the
                    // list.
                    var sysplayeffect = LevelConfigLookup.getPropData(it.b)
                    if (sysplayeffect != null) {
                        // This deadline is the grouping key together with prop_id, and the dialog
                        // later reads it as seconds.
                        sysplayeffect.deadline = it.e
                        var index: Int = -1
                        // Because props never holds two rows with the same id and deadline, at
                        // most one position matches. For example, entries (5, 100), (5, 100) and
                        // (5, 200) give two rows, with counts 2 and 1.
                        props.forEachIndexed { position, sysPropData ->
                            if (sysPropData.prop_id == sysplayeffect.prop_id && sysPropData.deadline == sysplayeffect.deadline) {
                                index = position
                            }
                        }
                        if (index != -1) {
                            props[index].let { it.count++ }
                        } else {
                            // Count is reset to 1, because the object may carry a count from
                            // earlier use.
                            sysplayeffect.count = 1
                            props.add(sysplayeffect!!)
                        }
                    }
                }
                propList.addAll(props)
                adapter?.setNewInstance(propList)
            }
            val exceptionOrNull = resultCatching.exceptionOrNull()
            if (exceptionOrNull != null) {
                showRetry()
            }
        }
    }

    fun showPropDialog(data: SysPropData) {
        context?.let {
            val gifMsgDialog: GifMsgDialog = DialogManager.getInstance().createDialog(
                it,
                R.layout.dialog_prop_intro
            )
            gifMsgDialog.findViewById<View>(R.id.iv_close)
                .setOnClickListener { gifMsgDialog.dismiss() }
            val tv_prop_name = gifMsgDialog.findViewById<TextView>(R.id.tv_prop_name)
            tv_prop_name.text = data.prop_name
            val tv_prop_desc = gifMsgDialog.findViewById<TextView>(R.id.tv_prop_desc)
            tv_prop_desc.text = data.prop_desc
            val tv_prop_deadline = gifMsgDialog.findViewById<TextView>(R.id.tv_prop_deadline)
            val spanBuilder = SpanUtils.with(tv_prop_deadline)
            // The valid-until label is formatted with an empty argument and shown in grey. The
            // deadline follows in pink, multiplied by 1000 to turn seconds into milliseconds for
            // TimeUtils' default date format.
            val apply = spanBuilder.append(getString(R.string.valid_until, ""))
                .setForegroundColor(ColorUtils.getColor(R.color.color_6D6D6D))
                .append(TimeUtils.millis2String(data.deadline * 1000))
                .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
                .create()
            val iv_prop_img = gifMsgDialog.findViewById<ImageView>(R.id.iv_prop_img)
            ImageLoader.load(it, data.prop_image, iv_prop_img)
            val tv_sure = gifMsgDialog.findViewById<TextView>(R.id.tv_sure)
            tv_sure.setOnClickListener { gifMsgDialog.dismiss() }
            // Back press closes the dialog but a tap outside does not; the close icon and the
            // confirm button both dismiss it.
            gifMsgDialog.setCancelable(true)
            gifMsgDialog.setCanceledOnTouchOutside(false)
            gifMsgDialog.show()
        }
    }
}
