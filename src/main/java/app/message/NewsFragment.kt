/*
 * Holds three child fragments and shows one at a time, switching them with hide and show in a
 * single transaction while marking the matching tab view selected. Fragments are looked up by tag
 * first, so when the fragment manager restores them, a new copy isn't added over the old one.
 * currentTab makes a tap on the tab already shown do nothing.
 */
package app.message

import android.view.View
import androidx.fragment.app.Fragment
import app.base.ui.BaseBindingFragment
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentNewsBinding

/**
 * The messages tab of the main screen: conversations, friends and call records.
 */
class NewsFragment : BaseBindingFragment<FragmentNewsBinding>() {

    private val tabs: List<Fragment> by lazy {
        listOf(
            childFragmentManager.findFragmentByTag(tabTag(0)) ?: StrangerFragment(),
            childFragmentManager.findFragmentByTag(tabTag(1)) ?: FriendFragment(),
            childFragmentManager.findFragmentByTag(tabTag(2)) ?: CallRecordFragment()
        )
    }

    private fun tabTag(index: Int) = "news_tab_$index"
    private val tabViews = intArrayOf(R.id.tv_tab_conversation, R.id.tv_tab_friend, R.id.tv_tab_call_record)
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) in initView always runs.
     */
    private var currentTab = -1

    override fun getLayoutId() = R.layout.fragment_news

    override fun initView() {
        tabViews.forEachIndexed { index, id -> binding.root.findViewById<View>(id).setOnClickListener { selectTab(index) } }
        selectTab(0)
    }

    private fun selectTab(index: Int) {
        if (index == currentTab) return
        val transaction = childFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, fragment ->
            if (i == index) {
                // A fragment is added, with its tag, only the first time it is chosen; after that
                // it is only shown again, so it keeps its state.
                if (!fragment.isAdded) transaction.add(R.id.fl_news_content, fragment, tabTag(i)) else transaction.show(fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
            binding.root.findViewById<View>(tabViews[i]).isSelected = i == index
        }
        // commitAllowingStateLoss lets a tab switch go through even after the state has been
        // saved, instead of throwing.
        transaction.commitAllowingStateLoss()
        currentTab = index
    }

    fun showConversationTab() {
        selectTab(0)
    }

    fun hideUnreceivedDot() {
        binding.root.findViewById<View>(R.id.v_call_unreceived).visibility = View.GONE
    }
}
