/*
 * Shows one category's recommended users in a refreshable list and loads its pages through a
 * HomeViewModel that newInstance passes in. Each loadRecommendList call receives the refresh
 * layout and the adapter, with false asking for the first page and true for the next page. The
 * first load waits until onResume and is guarded by hasLoaded, and onRetry repeats it after
 * showing the loading state. Tapping a row or its avatar opens that person's profile. Tapping the
 * chat icon either opens an existing conversation or checks the user's state before asking the
 * view model to send a greeting.
 */
package com.ixvolio.berich.mvvm.view.home

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import app.common.AppRouter
import app.common.AppState
import app.common.sendTextMessage
import app.user.UserSession
import com.blankj.utilcode.util.ColorUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentRecommendBinding
import com.ixvolio.berich.mvvm.model.RecommendListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.mvvm.viewmodel.HomeViewModel
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import io.rong.imkit.picture.tools.DoubleUtils
import app.adapter.BaseListAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class RecommendFragment : BaseBindingFragment<FragmentRecommendBinding>(), OnItemChildClickListener, OnItemClickListener {
    /**
     * category and viewModel are set only in newInstance, and every view model call goes through
     * ?., so nothing loads while viewModel is null.
     */
    private var category: String? = null
    private var viewModel: HomeViewModel? = null
    /**
     * Limits the automatic first load to one onResume, so later resumes reload only through
     * pull-to-refresh or retry.
     */
    private var hasLoaded = false
    private var adapter: ItemListAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_recommend

    override fun initView() {
        adapter = ItemListAdapter()
        mBinding.recyclerview.setHasFixedSize(true)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(mBinding.recyclerview.context)
        mBinding.recyclerview.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel?.loadRecommendList(false, category, mBinding.refreshLayout, adapter)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            viewModel?.loadRecommendList(true, category, mBinding.refreshLayout, adapter)
        }
        mBinding.refreshLayout.setPrimaryColorsId(R.color.transparent)

        // The empty view is inflated without a parent and its content background is made
        // transparent, so the list background shows through when there are no items.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty, null)
        emptyView.findViewById<LinearLayout>(R.id.empty_content).setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        adapter?.setEmptyView(emptyView)

        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)

        // Both observers use the fragment itself as lifecycle owner and act only on true values,
        // so a false emission does nothing.
        viewModel?.contentVisible?.observe(this, {
            if (it) {
                showRetry()
            }
        })
        viewModel?.retryVisible?.observe(this, {
            if (it) {
                showContent()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            showLoading()
            viewModel?.loadRecommendList(false, category, mBinding.refreshLayout, adapter)
        }
    }

    override fun onRetry() {
        showLoading()
        viewModel?.loadRecommendList(false, category, mBinding.refreshLayout, adapter)
    }

    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        // Only RecommendListBean rows are handled, and a click on any other data type is ignored.
        if (adapter?.data?.get(position) is RecommendListBean) {
            val bean: RecommendListBean = adapter?.data?.get(position) as RecommendListBean
            when (view.id) {
                R.id.iv_conversation -> {
                    // A chatStatus of 1 goes straight to the existing conversation and skips every
                    // check below, passing an empty string when uid is null.
                    if (bean.chatStatus == 1) {
                        RongIMUtils.openChatWithTitle(context, bean.uid ?: "",bean.name)
                        return
                    }
                    // User state has to allow greeting before the request is sent
                    if (AppState.enabled) {
                        val userSession = UserSession
                        // The checks run in order and the first that matches shows its own prompt
                        // and returns: unverified, then status 0, then status 2.
                        if (!userSession.isVerified) {
                            DialogUtil.showIdStatusDialog()
                            return
                        }
                        if (userSession.userStatus == 0) {
                            DialogUtil.showUnCertificationDialog()
                            return
                        }
                        if (userSession.userStatus == 2) {
                            sendTextMessage(getString(R.string.real_person_can_say_hi))
                            return
                        }
                    }
                    // Passes the fragment's own adapter field rather than the callback parameter,
                    // together with the row position.
                    viewModel?.sayChatToUser(bean?.uid, position, this.adapter, context, childFragmentManager)
                }

                R.id.iv_head -> {
                    // Fast repeat taps are dropped so the profile does not open twice.
                    if (DoubleUtils.isFastDoubleClick()) return
                    AppRouter.openPersonCenter(bean?.uid)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        if (adapter?.data?.get(position) is RecommendListBean) {
            if (DoubleUtils.isFastDoubleClick()) return
            val bean: RecommendListBean = adapter.data[position] as RecommendListBean
            AppRouter.openPersonCenter(bean?.uid)
        }
    }

    companion object {
        /**
         * The fields are assigned directly after construction instead of through fragment
         * arguments.
         */
        fun newInstance(category: String?, mViewModel: HomeViewModel): Fragment {
            val fragment = RecommendFragment()
            fragment.category = category
            fragment.viewModel = mViewModel
            return fragment
        }
    }
}
