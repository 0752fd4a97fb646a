/*
 * Shows a pager of recommendation lists with one tab per label, plus a popup where the user picks
 * their own labels. loadTabs fills tabTitles from AppState and saved preferences, and initView
 * builds a FragmentPagerAdapter over that list. When the view model reports no more video,
 * initView calls loadTabs again and refreshes the adapter. In the popup, tapping a label flips its
 * LabelCheckData only after edit mode is turned on, and confirming sends the checked labels,
 * joined by commas, to the view model. create must set viewModel before initView runs, because
 * getItem dereferences it with !!.
 */
package com.ixvolio.berich.mvvm.view.home

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingFragment
import app.common.AppState
import app.common.RequestHelper
import app.common.UserInfoStore
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentRecommendChatBinding
import com.ixvolio.berich.mvvm.model.LabelCheckData
import com.ixvolio.berich.mvvm.view.adapter.LabelAdapter
import com.ixvolio.berich.mvvm.viewmodel.HomeViewModel
import io.rong.imkit.picture.tools.ScreenUtils
import androidx.viewpager.widget.PagerAdapter

class HomeChatFragment : BaseBindingFragment<FragmentRecommendChatBinding>() {
    /**
     * Set only by create. If it is null, the observer and label update are skipped, and getItem
     * cannot run.
     */
    private var viewModel: HomeViewModel? = null
    var pagerAdapter: PagerAdapter? = null
        private set
    override fun getLayoutId(): Int =
        R.layout.fragment_recommend_chat
    /**
     * Becomes true once the edit-label button is tapped in the popup, and the popup's dismiss
     * listener resets it. While it is false, taps on labels do nothing.
     */
    private var editMode = false
    /**
     * Pager pages match this list one to one by index. The first entry is always the unfiltered
     * tab.
     */
    val tabTitles: MutableList<String> = ArrayList()
    @Suppress("UsePropertyAccessSyntax")
    fun loadTabs(){
        // Clearing first stops titles from piling up when the noMoreVideo observer reloads the
        // tabs.
        tabTitles.clear()
        tabTitles.add("全部")
        // When AppState.enabled is set, label_woman decides the tabs, otherwise label_man does. If
        // the flag is not 1, which includes a null allLabels, only the first tab is kept and the
        // tab bar is hidden.
        if(AppState.enabled){
            if(AppState.allLabels?.label_woman==1){
                AppState.allLabels?.all_label?.run {
                    RequestHelper.splitToList(this).forEach { tabTitles.add(it) }
                }
            }else{
                binding.llTab.visibility=View.GONE
                binding.tabLayout.visibility=View.GONE
            }
        }else{
            if(AppState.allLabels?.label_man==1){
                binding.ivShowAllLabels.visibility=View.VISIBLE
                // The user's own labels take precedence over the default ones
                val userLabels=RequestHelper.splitToList(SPStaticUtils.getString(UserInfoStore.LABELS_KEY,""))
                // Saved labels are used only if the list is non-empty and its first element is
                // non-empty; otherwise default_label supplies the tabs.
                if (ObjectUtils.isNotEmpty(userLabels) && ObjectUtils.isNotEmpty(userLabels[0])) {
                    userLabels.forEach { tabTitles.add(it) }
                } else {
                    AppState.allLabels?.default_label?.run {
                        RequestHelper.splitToList(this).forEach { tabTitles.add(it) }
                    }
                }
            }else{
                binding.llTab.visibility=View.GONE
                binding.tabLayout.visibility=View.GONE
            }
        }
    }
    override fun initView() {
        loadTabs()
        // The value 1 is FragmentPagerAdapter's resume-only-current-fragment behavior.
        pagerAdapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getItem(i: Int): Fragment {
                // The first tab shows all entries without a label filter
                val label = if (i == 0) null else tabTitles[i]
                return RecommendFragment.newInstance(label, viewModel!!)
            }

            override fun getCount(): Int {
                return tabTitles.size
            }
            // IDs come from the title hash, so a changed label gets a new page instead of reusing
            // the old one. For example, if ["A","B"] becomes ["A","C"], a new RecommendFragment is
            // built for C.
            override fun getItemId(position: Int): Long {
                return tabTitles[position].hashCode().toLong()
            }
            // Returning POSITION_NONE makes notifyDataSetChanged re-check every page after the
            // tabs are reloaded.
            override fun getItemPosition(`object`: Any): Int {
                return PagerAdapter.POSITION_NONE
            }
            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }
        }
        binding.viewpager.setAdapter(pagerAdapter)
        // Keeps every tab's page alive, using the count known at this moment.
        binding.viewpager.setOffscreenPageLimit(tabTitles.size)
        binding.viewpager.setCurrentItem(0)
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.tabLayout.setupTabs()
        viewModel?.noMoreVideo?.observe(this) { isNoMoreVideo: Boolean ->
            if (isNoMoreVideo) {
                loadTabs()
                pagerAdapter?.notifyDataSetChanged()
            }
        }
        binding.ivShowAllLabels.setOnClickListener {
            // Each label in all_label starts checked if it appears in the saved user labels.
            val allLabels=ArrayList<LabelCheckData>()
            val userLabels=RequestHelper.splitToList(SPStaticUtils.getString(UserInfoStore.LABELS_KEY,""))
            AppState.allLabels?.all_label?.run {
                RequestHelper.splitToList(this).forEach {
                    allLabels.add(LabelCheckData(it,userLabels.contains(it)))
                }
            }
            showLabelPopup(binding.tabLayout,allLabels)
        }
    }
    @Suppress("UsePropertyAccessSyntax")
    fun showLabelPopup(view: View,allLabels:List<LabelCheckData>) {
        val inflater = layoutInflater
        val layout: View = inflater.inflate(R.layout.menu_set_labels, null,true)
        // The popup is 148dp tall, or 188dp when there are more than 8 labels.
        val popupWindow = PopupWindow(
            layout,
            ScreenUtils.getScreenWidth(context),
            SizeUtils.dp2px(if(allLabels.size>8) 188f else 148f),
            true
        )
        layout.findViewById<ImageView>(R.id.iv_close_all_labels).setOnClickListener{popupWindow.dismiss()}
        val tvDesc = layout.findViewById<TextView>(R.id.tv_desc)
        val tvCancel = layout.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener{popupWindow.dismiss()}
        val tvSure = layout.findViewById<TextView>(R.id.tv_sure)
        tvSure.setOnClickListener{
            // For example, if A and C are checked, the loop builds "A,C," and the trailing comma
            // is cut to give "A,C". If nothing is checked, an empty string is sent.
            var labels=""
            allLabels.forEach {
                if (it.isChecked) labels+="${it.label},"
            }
            if(ObjectUtils.isNotEmpty(labels)) labels=labels.substring(0,labels.length-1)
            viewModel?.updateUserLabel(labels)
            popupWindow.dismiss()
        }
        val tvEditLabel = layout.findViewById<TextView>(R.id.tv_edit_label)
        tvEditLabel.visibility=View.VISIBLE
        tvEditLabel.setOnClickListener{
            tvEditLabel.visibility=View.GONE
            editMode=true
            tvDesc.visibility=View.VISIBLE
            tvCancel.visibility=View.VISIBLE
            tvSure.visibility=View.VISIBLE
            // The popup grows by 50dp (to 198dp or 238dp) to make room for the description and the
            // two buttons.
            popupWindow.update(ScreenUtils.getScreenWidth(context), SizeUtils.dp2px(if(allLabels.size>8) 238f else 198f))
        }
        val adapter=LabelAdapter()
        adapter.highlighted = AppState.enabled
        adapter.setOnItemChildClickListener{_,_,position->
            if(editMode) {
                // This changes the same LabelCheckData list that tvSure reads, so the new state is
                // what gets saved.
                allLabels[position].isChecked = !allLabels[position].isChecked
                adapter.notifyItemChanged(position)
            }
        }
        val recyclerView=layout.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter=adapter
        adapter.setList(allLabels)
        popupWindow.setOnDismissListener { editMode=false }
        // Opens below the tab layout, shifted 32dp up.
        popupWindow.showAsDropDown(
            view,
            0,
            -SizeUtils.dp2px(32f)
        )
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns a new fragment with its view model already set.
         */
        fun create(mViewModel: HomeViewModel): Fragment {
            val homeRecommendFragment = HomeChatFragment()
            homeRecommendFragment.viewModel = mViewModel
            return homeRecommendFragment
        }
    }
}
