/*
 * Shows a single page of fans fetched from the GetFansList endpoint and passes a tapped entry's
 * uid to ActionHandler.reportEvent. initView wires the RecyclerView to the adapter, shows the
 * loading state, then calls initData. initData requests page 1 in lifecycleScope and, depending on
 * the outcome, switches the screen to its empty, content or retry state; onRetry repeats the same
 * request.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityLikeMineBinding
import com.ixvolio.berich.mvvm.model.LikeMineData
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import app.base.ui.BaseBindingActivity
import app.common.ActionHandler
import app.adapter.ListItem
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.chad.library.adapter.base.listener.OnItemClickListener
import rxhttp.toAwait
import app.adapter.BaseListAdapter
import rxhttp.wrapper.param.BaseRxHttp

@Route( path = "/mine/LikeMineActivity")
class LikeMineActivity : BaseBindingActivity<ActivityLikeMineBinding>(),
    OnItemClickListener {

    private var adapter: ItemListAdapter? = null
    /**
     * Backing list handed to the adapter; successful responses are appended here before setList.
     */
    private val items: ArrayList<ListItem> = ArrayList()
    private val initialPage = 1

    override fun getLayout(): Int {
        return R.layout.activity_like_mine
    }

    override fun initView() {
        setCenterTitle("粉丝")
        adapter = ItemListAdapter()
        // Pull-to-refresh is disabled, so the list is loaded only by initView and onRetry.
        binding.refreshLayout.isEnabled = false
        binding.recyclerview.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@LikeMineActivity)
            // The qualified name is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@LikeMineActivity.adapter
        }
        this.adapter?.setOnItemClickListener(this)
        showLoading()
        initData()
    }

    override fun onRetry() {
        initData()
    }

    /**
     * Opt-in is required because typeOf(...).javaType is experimental.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun initData() {
        lifecycleScope.launch {
            // The request is built outside runCatching; only the await is guarded
            val request = HttpParamFactory.createParam("GetFansList")
                .add("page", initialPage)
                .toAwait(BaseRxHttp.wrapResponseParser<List<LikeMineData>>(typeOf<List<LikeMineData>>().javaType))
            val result = runCatching {
                request.await()
            }

            // Both a null body and an empty list lead to the empty state rather than an empty list
            // view.
            result.onSuccess { response ->
                if (response.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    items.addAll(response)
                    adapter?.setList(items)
                }
            }.onFailure {
                showRetry()
            }
        }
    }

    override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        // The adapter data holds ListItem entries, so only LikeMineData rows are reported; other
        // rows are ignored.
        if (adapter.data[position] is LikeMineData) {
            val bean = adapter.data[position] as LikeMineData
            ActionHandler.reportEvent(this,bean.uid)
        }
    }
}
