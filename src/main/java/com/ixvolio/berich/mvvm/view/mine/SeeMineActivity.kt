/*
 * Shows the list of users who visited the current user, fetched from the "GetBeVisitedList"
 * request. initView sets up the list, the empty view, the header texts and the VIP button, then
 * shows loading and calls initData. initData fills the shared items list on success. On error code
 * "4049" it shows group instead of the list, and on any other failure it shows the retry state,
 * whose onRetry runs initData again. Tapping a SeeMineData row reports it by uid.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivitySeeMineBinding
import com.ixvolio.berich.mvvm.model.SeeMineData
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import app.base.ui.BaseBindingActivity
import app.common.ActionHandler
import app.common.AppRouter
import app.common.AppState
import app.common.UserInfoStore
import app.common.getErrorCode
import app.adapter.BaseListAdapter
import app.adapter.ListItem
import app.config.StateStore
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.common.RequestBuilder
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.BaseRxHttp

@Route(path = "/mine/SeeMineActivity")
class SeeMineActivity : BaseBindingActivity<ActivitySeeMineBinding>(), OnItemClickListener {
    /**
     * Read from SharedPreferences under BE_VISITED_CNT_KEY, not from the request, so both count
     * texts show the stored number even when the fetched list has a different length.
     */
    private var visitorCount: Int = 0

    /**
     * Holds the last successful result; it is cleared and refilled on each load before being
     * handed to the adapter.
     */
    private val items = ArrayList<ListItem>()
    private var adapter : ItemListAdapter?=null
    override fun onItemClick(baseListAdapter: BaseListAdapter<*, *>,view: View,position: Int ) {
        // Only SeeMineData rows act on a click; any other ListItem type falls through the when and
        // does nothing.
        val itemInfo=baseListAdapter.data[position]
        when(itemInfo) {
            is SeeMineData ->{
                ActionHandler.reportEvent(this,itemInfo.uid)
            }
        }
    }
    /**
     * typeOf(...).javaType needs this opt-in; it passes the full generic type List<SeeMineData> to
     * the response parser, so elements are parsed as SeeMineData.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun initData() {
        // The request runs in lifecycleScope, so it is cancelled when the activity is destroyed;
        // runCatching routes any thrown exception to onFailure.
        lifecycleScope.launch {
            runCatching {
                RequestBuilder.toAwait<List<SeeMineData>>(
                    HttpParamFactory
                        .newRequest("GetBeVisitedList"),
                    BaseRxHttp.wrapResponseParser(typeOf<List<SeeMineData>>().javaType)
                ).await()
            }.onSuccess {list->
                showContent()
                // On success group is hidden and the list area is shown; an empty list leaves the
                // adapter with no rows, where the empty view set in initView applies.
                binding.group.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                items.clear()
                items.addAll(list)
                adapter?.setList(items)
            }.onFailure {
                val code = getErrorCode(it)
                // Code "4049" is handled as content rather than as an error: group is shown and
                // the list hidden. Any other code goes to the retry state.
                if (code == "4049") {
                    showContent()
                    binding.group.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                }else{ //其他错误
                    showRetry()
                }
            }
        }

    }
    override fun initView() {
        setCenterTitle("\u8c01\u770b\u8fc7\u6211")
        // Pull-to-refresh is turned off, so the list reloads only through onRetry.
        binding.refreshLayout.isEnabled = false
        adapter = ItemListAdapter()
        val recyclerview = binding.recyclerview
        recyclerview.setHasFixedSize(true)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        adapter?.setOnItemClickListener(this)
        val emptyView: View =
            LayoutInflater.from(this).inflate(R.layout.base_empty, null)
        emptyView.findViewById<TextView>(R.id.empty_text_title).text = "\u6682\u65e0\u8bbf\u5ba2"
        emptyView.findViewById<AppCompatImageView>(R.id.empty_icon).setImageResource(R.mipmap.icon_no_visitor)
        adapter?.setEmptyView(emptyView)
        visitorCount = SPStaticUtils.getInt(UserInfoStore.BE_VISITED_CNT_KEY)
        // Loading stays visible until the coroutine calls showContent or showRetry.
        showLoading()
        initData()

        binding.btnSee.setOnClickListener {
            onSeeClick(it)
        }

        // The count line uses three spans, with only the number in the accent color.
        SpanUtils.with(binding.tvNum)
            .append("\u5171\u6709")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append(" $visitorCount")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .append("\u4eba\u6765\u770b\u8fc7\u4f60\nTa\u4eec\u5bf9\u4f60\u5f88\u611f\u5174\u8da3\u54e6~")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create()
        SpanUtils.with(binding.tv2)
            .append("\u5f00\u901a")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("[VIP]")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .append("\u67e5\u770b\u6240\u6709\u8bbf\u5ba2\u4fe1\u606f")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create()
        if (AppState.isLoggedIn) {
            binding.imgSee.setImageResource(R.mipmap.see_girl)
        } else {
            binding.imgSee.setImageResource(R.mipmap.see_boy)
        }
        // Shows the same stored count with a plus sign; for example, 5 gives "+5".
        binding.tvAdd.text = "+$visitorCount"
    }

    private fun onSeeClick(view: View) {
        AppRouter.openH5Page(StateStore.getVipUrl(),1)
    }

    /**
     * Only the request runs again; the view setup in initView is not repeated.
     */
    override fun onRetry() {
        initData()
    }
    override fun getLayout(): Int {
        return R.layout.activity_see_mine
    }
}
