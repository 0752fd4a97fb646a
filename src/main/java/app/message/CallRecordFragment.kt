/*
 * Shows call records in three swipeable pages: all, success and failed. Each page is a
 * CallRecordListFragment created with its tab constant, and three tab buttons are kept in step
 * with the pager. Swipes reach updateTabStyles through the page listener, while tab clicks restyle
 * first and then move the pager, so both paths end in the same styling. Selecting the failed page
 * hides the local count badge and the parent's dot, and onResume shows the badge again from
 * unreadCount.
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
import com.ixvolio.berich.databinding.FragmentCallRecordBinding
import com.ixvolio.berich.mvvm.view.message.CallRecordListFragment

class CallRecordFragment : BaseBindingFragment<FragmentCallRecordBinding>() {

    override fun getLayoutId() = R.layout.fragment_call_record

    /**
     * Only read in onResume: zero hides the badge, and any other value is shown as its text (for
     * example, 5 shows "5"). Nothing in this class resets it, so after the failed tab hides the
     * badge, it reappears on the next resume while the count stays nonzero.
     */
    var unreadCount: Int = 0
    override fun initView() {
        binding.viewpager.adapter = CallRecordPagerAdapter(childFragmentManager)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                updateTabStyles(position)
            }
        })
        // With three pages, a limit of 3 keeps every page's fragment alive, so list state survives
        // switching tabs.
        binding.viewpager.offscreenPageLimit = 3
        binding.tabAll.setOnClickListener(this)
        binding.tabFailed.setOnClickListener(this)
        binding.tabSuccess.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tab_all -> {
                updateTabStyles(TAB_TYPE_ALL)
                // Setting currentItem also fires onPageSelected when the page actually changes,
                // which applies the same styles a second time.
                binding.viewpager.currentItem = TAB_TYPE_ALL
            }

            R.id.tab_success -> {
                updateTabStyles(TAB_TYPE_SUCCESS)
                binding.viewpager.currentItem = TAB_TYPE_SUCCESS
            }

            R.id.tab_failed -> {
                updateTabStyles(TAB_TYPE_FAILED)
                binding.viewpager.currentItem = TAB_TYPE_FAILED
            }
        }
    }

    /**
     * Positions match the pager indexes. Any value other than 1 or 2 falls to the else branch and
     * highlights the all tab. Each branch sets all three tabs, so no earlier highlight lingers.
     */
    private fun updateTabStyles(position: Int) {
        when (position) {
            TAB_TYPE_SUCCESS -> {
                binding.tabSuccess.setTextColor(ColorUtils.getColor(R.color.white))
                binding.tabSuccess.setBackgroundResource(R.drawable.bg_tab_selected)
                binding.tabAll.setTextColor(ColorUtils.getColor(R.color.color_666666))
                // Resource id 0 clears the background drawable, removing the selected-tab shape.
                binding.tabAll.setBackgroundResource(0)
                binding.tabFailed.setTextColor(ColorUtils.getColor(R.color.color_666666))
                binding.tabFailed.setBackgroundResource(0)
            }

            TAB_TYPE_FAILED -> {
                // The failed page clears both the local badge and, through the next call, the
                // parent's dot. The parent must be a NewsFragment, or the cast throws.
                binding.tvDotCnt.visibility = View.GONE
                (parentFragment as NewsFragment).hideUnreceivedDot()
                binding.tabFailed.setTextColor(ColorUtils.getColor(R.color.white))
                binding.tabFailed.setBackgroundResource(R.drawable.bg_tab_selected)
                binding.tabAll.setTextColor(ColorUtils.getColor(R.color.color_666666))
                binding.tabAll.setBackgroundResource(0)
                binding.tabSuccess.setTextColor(ColorUtils.getColor(R.color.color_666666))
                binding.tabSuccess.setBackgroundResource(0)
            }

            else -> {
                binding.tabAll.setTextColor(ColorUtils.getColor(R.color.white))
                binding.tabAll.setBackgroundResource(R.drawable.bg_tab_selected)
                binding.tabSuccess.setTextColor(ColorUtils.getColor(R.color.color_666666))
                binding.tabSuccess.setBackgroundResource(0)
                binding.tabFailed.setTextColor(ColorUtils.getColor(R.color.color_666666))
                binding.tabFailed.setBackgroundResource(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (unreadCount == 0) {
            binding.tvDotCnt.visibility = View.GONE
        } else {
            binding.tvDotCnt.visibility = View.VISIBLE
            binding.tvDotCnt.text = unreadCount.toString()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT. getItem builds a new list fragment only when
     * the fragment manager has none stored for that position.
     */
    class CallRecordPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 0) {
        override fun getCount(): Int = 3
        override fun getItem(position: Int): Fragment {
            return when (position) {
                TAB_TYPE_SUCCESS -> CallRecordListFragment.newInstance(TAB_TYPE_SUCCESS)
                TAB_TYPE_FAILED -> CallRecordListFragment.newInstance(TAB_TYPE_FAILED)
                else -> CallRecordListFragment.newInstance(TAB_TYPE_ALL)
            }
        }
    }

    companion object {
        private const val TAB_TYPE_ALL = 0
        private const val TAB_TYPE_SUCCESS = 1
        private const val TAB_TYPE_FAILED = 2
    }
}
