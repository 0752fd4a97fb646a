/*
 * Holds a two-page pager, with close friends at index 0 and lovers at index 1, and keeps two tab
 * buttons in step with it. Swipes restyle the tabs through the page listener. Clicks restyle first
 * and then move the pager, which fires the listener again with the same page. Each tab constant
 * doubles as the pager index, so the constants, getItem and getCount must stay aligned.
 */
package app.message

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.ColorUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentFriendBinding
import com.ixvolio.berich.mvvm.view.message.CloseFriendFragment
import com.ixvolio.berich.mvvm.view.message.LoverListFragment

/**
 * 好友页面（包含密友和情侣两个Tab）
 */
class FriendFragment : BaseBindingFragment<FragmentFriendBinding>() {

    companion object {
        /**
         * Values are pager positions, not view ids; reordering them changes which fragment each
         * tab opens.
         */
        private const val TAB_TYPE_CLOSE_FRIEND = 0
        private const val TAB_TYPE_LOVER = 1
    }

    override fun getLayoutId() = R.layout.fragment_friend

    override fun initView() {
        binding.viewpager.adapter = FriendPagerAdapter(childFragmentManager)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                updateTabStyles(position)
            }
        })
        // This is above the two-page count, so both pages stay created and switching tabs never
        // rebuilds them.
        binding.viewpager.offscreenPageLimit = 3
        binding.tabCloseFriend.setOnClickListener(this)
        binding.tabLover.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tab_close_friend -> {
                updateTabStyles(TAB_TYPE_CLOSE_FRIEND)
                binding.viewpager.currentItem = TAB_TYPE_CLOSE_FRIEND
            }
            R.id.tab_lover -> {
                updateTabStyles(TAB_TYPE_LOVER)
                binding.viewpager.currentItem = TAB_TYPE_LOVER
            }
        }
    }

    /**
     * Any position other than TAB_TYPE_LOVER, including 0 or an out-of-range value, highlights the
     * close-friend tab. Each branch restyles both tabs.
     */
    private fun updateTabStyles(position: Int) {
        when (position) {
            TAB_TYPE_LOVER -> {
                binding.tabLover.setTextColor(ColorUtils.getColor(R.color.white))
                binding.tabLover.setBackgroundResource(R.drawable.bg_tab_selected)
                binding.tabCloseFriend.setTextColor(ColorUtils.getColor(R.color.color_666666))
                binding.tabCloseFriend.setBackgroundResource(0)
            }
            else -> {
                binding.tabCloseFriend.setTextColor(ColorUtils.getColor(R.color.white))
                binding.tabCloseFriend.setBackgroundResource(R.drawable.bg_tab_selected)
                binding.tabLover.setTextColor(ColorUtils.getColor(R.color.color_666666))
                binding.tabLover.setBackgroundResource(0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 好友ViewPager适配器
     */
    class FriendPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 0) {
        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // The lover page is built with its constructor; every other position, including 0,
                // gets CloseFriendFragment.newInstance().
                TAB_TYPE_LOVER -> LoverListFragment()
                else -> CloseFriendFragment.newInstance()
            }
        }
    }
}
