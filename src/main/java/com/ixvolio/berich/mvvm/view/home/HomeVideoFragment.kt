/*
 * Shows the home video tabs: a tab bar over a pager whose pages each list videos for one label, or
 * for no label on the first tab. loadTabs fills tabTitles from AppState and the saved user labels
 * and must run before the adapter is built, because the adapter reads that list for its count,
 * titles and ids. When the view model reports no more videos, the tabs are rebuilt and the pager
 * is refreshed and reset to the first page. A popup lists every label, lets the user tick labels
 * in edit mode, and sends the chosen ones to the view model.
 */
package com.ixvolio.berich.mvvm.view.home

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentRecommendChatBinding
import com.ixvolio.berich.mvvm.model.LabelCheckData
import com.ixvolio.berich.mvvm.view.adapter.LabelAdapter
import com.ixvolio.berich.mvvm.viewmodel.HomeViewModel
import app.common.ActionHandler
import app.common.AppRouter
import app.common.AppState
import app.common.RequestHelper
import app.common.UserInfoStore
import io.rong.imkit.picture.tools.ScreenUtils
import androidx.viewpager.widget.PagerAdapter
import app.config.StateStore

class HomeVideoFragment : BaseBindingFragment<FragmentRecommendChatBinding>() {
    /**
     * Set only through newInstance; every page built by the pager dereferences it with !!, so the
     * fragment must be created that way.
     */
    private var viewModel : HomeViewModel?= null
    var pagerAdapter : PagerAdapter? = null
        private set
    /**
     * Index 0 is always the unfiltered tab; later entries are label names used both as tab titles
     * and as page filters.
     */
    val tabTitles = mutableListOf<String>()
    /**
     * Shared between the popup's edit button, item clicks and dismiss listener; ticking labels
     * works only while it is true.
     */
    private var editMode : Boolean = false
    companion object{
        fun newInstance(mViewModel: HomeViewModel) : Fragment {
            val fragment = HomeVideoFragment()
            fragment.viewModel = mViewModel
            return fragment
        }
    }
    override fun initView() {
        loadTabs()
        updateUploadVisibility()
        // Pages are built lazily from tabTitles, so the adapter always reflects whatever loadTabs
        // last wrote into that list.
        pagerAdapter = object : androidx.fragment.app.FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getItem(position: Int): Fragment {
                // the first tab ("all") is not filtered by a label
                val string = if (position == 0) null else tabTitles[position]
                return RecommendVideoCallFragment.newInstance(string, viewModel!!)
            }
            override fun getCount(): Int = tabTitles.size
            // A page is identified by its position and its title, so a changed label gets a new page.
            override fun getItemId(position: Int): Long =
                (tabTitles[position].hashCode().toLong() shl 32) or position.toLong()
            // Marks every page as gone on each notifyDataSetChanged, so all pages are rebuilt
            // against the new tab list.
            override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
            override fun getPageTitle(position: Int) : CharSequence {
                return tabTitles[position]
            }
        }
        mBinding.viewpager.adapter = pagerAdapter
        // Keeps every tab's page alive, but is set once here and is not updated when the observer
        // reloads the tabs.
        mBinding.viewpager.offscreenPageLimit = tabTitles.size
        mBinding.viewpager.currentItem = 0
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager)
        mBinding.tabLayout.setupTabs()
        viewModel?.noMoreVideo?.observe(this) {
            if (it) {
                // Rebuilds the titles before notifying, so the adapter's count and ids match the
                // new list.
                loadTabs()
                pagerAdapter?.notifyDataSetChanged()
                mBinding.viewpager.currentItem = 0
            }
        }
        mBinding.ivShowAllLabels.setOnClickListener {
            // Each label from all_label is marked checked when it also appears in the user's saved
            // labels.
            val labels = mutableListOf<LabelCheckData>()
            val userLabelList = RequestHelper.splitToList(SPStaticUtils.getString(UserInfoStore.LABELS_KEY,""))
            AppState.allLabels?.all_label?.let { RequestHelper.splitToList(it) }?.forEach {
                labels.add(LabelCheckData(it, userLabelList.contains(it)))
            }
            showLabelPopup(mBinding.tabLayout, labels)
        }
        mBinding.ivQuestion.setOnClickListener {
            AppRouter.openH5Page(StateStore.getHelpPageUrl(), 0)
        }
        mBinding.tvUploadVideo.setOnClickListener {
            AppRouter.openUploadVideo()
        }
    }

    /**
     * Picks the tab labels: with AppState.enabled, every label if label_woman is 1; otherwise the
     * user's saved labels or the defaults if label_man is 1. In any other case, only the
     * unfiltered tab is kept and the tab bar is hidden. Views are only ever hidden or shown here,
     * never switched back.
     */
    private fun loadTabs() {
        tabTitles.clear()
        tabTitles.add("全部")
        if (AppState.enabled) {
            if (AppState.allLabels?.label_woman == 1) {
                AppState.allLabels?.all_label?.let {
                    tabTitles += RequestHelper.splitToList(it)
                }
            } else {
                mBinding.llTab.setVisibility(View.GONE)
                mBinding.tabLayout.setVisibility(View.GONE)
            }
        } else {
            if (AppState.allLabels?.label_man == 1) {
                mBinding.ivShowAllLabels.setVisibility(View.VISIBLE)
                val userLabelList = RequestHelper.splitToList(SPStaticUtils.getString(UserInfoStore.LABELS_KEY,""))
                // the user's own labels take precedence over the default ones
                if (ObjectUtils.isNotEmpty(userLabelList) && ObjectUtils.isNotEmpty(userLabelList[0])) {
                    tabTitles += userLabelList
                }
                else {
                    AppState.allLabels?.default_label?.let {
                        tabTitles += RequestHelper.splitToList(it)
                    }
                }
            } else {
                mBinding.llTab.setVisibility(View.GONE)
                mBinding.tabLayout.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Shows the upload row only when AppState.enabled is set and the saved status is 1, and then
     * only if there is no video or the first video's status is not 1; the row is never hidden
     * here.
     */
    private fun updateUploadVisibility() {
        if (AppState.enabled) {
            if (SPStaticUtils.getInt(UserInfoStore.HUMAN_STATUS_KEY,0) == 1) {
                if (ActionHandler.heartData.video.isNullOrEmpty()) {
                    mBinding.rlUploadVideo.setVisibility(View.VISIBLE)
                } else if(ActionHandler.heartData.video!![0].status != 1) {
                    mBinding.rlUploadVideo.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_recommend_chat
    private fun showLabelPopup(parent: View, mLabels : MutableList<LabelCheckData>) {
        val view = layoutInflater.inflate(R.layout.menu_set_labels, null, true)
        // Full screen width; the height grows from 148dp to 188dp once there are more than 8
        // labels.
        val mPopupWindow = PopupWindow(view, ScreenUtils.getScreenWidth(context),SizeUtils.dp2px(if (mLabels.size > 8) 188f else 148f),true)
        view.findViewById<ImageView>(R.id.iv_close_all_labels).setOnClickListener {mPopupWindow.dismiss()}
        val mTvDesc = view.findViewById<TextView>(R.id.tv_desc)
        val mTvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        mTvCancel.setOnClickListener {mPopupWindow.dismiss()}
        val mTvSure = view.findViewById<TextView>(R.id.tv_sure)
        mTvSure.setOnClickListener {
            var labels = ""
            for (label in mLabels) {
                if (label.isChecked) {
                    // For checked labels A and C, this builds "A,C," before the trailing comma is
                    // removed; with none checked, an empty string is sent.
                    labels += "${label.label},"
                }
            }
            // drop the trailing comma
            labels = if (ObjectUtils.isNotEmpty(labels)) labels.substring(0, labels.length - 1) else labels
            viewModel?.updateUserLabel(labels)
            mPopupWindow.dismiss()
        }
        val mTvEditLabel = view.findViewById<TextView>(R.id.tv_edit_label)
        mTvEditLabel.setVisibility(View.VISIBLE)
        // switch to edit mode and enlarge the popup for the action buttons
        mTvEditLabel.setOnClickListener {
            mTvEditLabel.setVisibility(View.GONE)
            mTvDesc.setVisibility(View.VISIBLE)
            mTvCancel.setVisibility(View.VISIBLE)
            mTvSure.setVisibility(View.VISIBLE)
            editMode = true
            // Adds 50dp to whichever height was chosen at creation, again depending on the label
            // count.
            mPopupWindow.update(ScreenUtils.getScreenWidth(context),SizeUtils.dp2px(if (mLabels.size > 8) 238f else 198f))
        }
        val mLabelAdapter = LabelAdapter()
        mLabelAdapter.highlighted = AppState.enabled
        mLabelAdapter.setOnItemClickListener { adapter, view, position ->
            if (editMode) {
                // Toggles the shared LabelCheckData object so the Sure handler sees the new state.
                mLabels[position].isChecked = !mLabels[position].isChecked
                adapter.notifyItemChanged(position)
            }
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = mLabelAdapter
        mLabelAdapter.setList(mLabels)
        mPopupWindow.setOnDismissListener {
            // Leaving edit mode on close means a reopened popup starts read-only.
            editMode = false
        }
        // The negative offset pulls the popup 32dp up so it overlaps the bottom of the tab bar.
        mPopupWindow.showAsDropDown(parent, 0, -SizeUtils.dp2px(32f))
    }
}
