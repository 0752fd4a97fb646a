/*
 * Searches users by a typed keyword and pages the results into a list, which the view model fills.
 * The activity keeps no paging state of its own. Before each new search it resets
 * SearchViewModel's nextIndex and the refresh layout's no-more flag, then passes the layout, list
 * and adapter to the view model. Pull-to-refresh is off, so further pages come only from
 * load-more.
 */
package com.ixvolio.berich.mvvm.view.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivitySearchBinding
import com.ixvolio.berich.mvvm.model.SearchListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.mvvm.viewmodel.SearchViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/** User search by id or nickname: a row opens the user's home page, its follow button follows or unfollows. */
@Route(path = "/home/SearchActivity")
class SearchActivity : BaseBindingActivity<ActivitySearchBinding>() {
    private val viewModel: SearchViewModel by viewModel()
    private val adapter = ItemListAdapter()
    /**
     * These getters look the view up in binding.root on every access, so they only work once the
     * binding exists, from initView on.
     */
    private val etSearch get() = binding.root.findViewById<EditText>(R.id.et_search)
    private val refreshLayout get() = binding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    private val recyclerView get() = binding.root.findViewById<RecyclerView>(R.id.recyclerview)

    override fun getLayout(): Int = R.layout.activity_search

    override fun initView() {
        setCenterTitle("搜索")
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener { viewModel.loadMore(refreshLayout, adapter) }
        // The as? cast means a row that is not a SearchListBean does nothing when tapped.
        adapter.setOnItemClickListener { _, _, position ->
            (adapter.getItem(position) as? SearchListBean)?.let { AppRouter.openPersonCenter(it.uid) }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position) as? SearchListBean ?: return@setOnItemChildClickListener
            // Only the tv_concern child acts. The flag is true when is_fans is not 1: is_fans 0
            // passes true and is_fans 1 passes false. The TextView and item go to the view model
            // along with the uid.
            if (view.id == R.id.tv_concern) viewModel.followerUser(item.uid, item.is_fans != 1, view as TextView, item)
        }
        // The empty hint shows only when the value is exactly false and the view model's list is
        // empty; true or null hides it.
        viewModel.emptyVisible.observe(this) { searching ->
            binding.root.findViewById<View>(R.id.tv_empty).visibility =
                if (searching == false && viewModel.list.isEmpty()) View.VISIBLE else View.GONE
        }
        binding.root.findViewById<View>(R.id.tv_search).setOnClickListener { search() }
        // Returns true only for the search action, so that key is consumed and other actions keep
        // their default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    private fun search() {
        val keyWord = etSearch.text.toString().trim()
        // A blank or whitespace-only term is ignored: no request, and the paging state is left as
        // it was.
        if (keyWord.isEmpty()) return
        // A new term starts from the first page.
        viewModel.nextIndex = 0
        // Clears the previous term's end-of-list state so load-more can fire again for the new
        // results.
        refreshLayout.resetNoMoreData()
        viewModel.searchContent(keyWord, refreshLayout, recyclerView, adapter)
    }
}
