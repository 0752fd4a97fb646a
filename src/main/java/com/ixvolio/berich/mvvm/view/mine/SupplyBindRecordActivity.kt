/*
 * Shows bind records as three swipeable tabs. Each tab is a BindRecordFragment created with a
 * status code, and a TabLayout is linked to the ViewPager for titles and switching.
 */
package com.ixvolio.berich.mvvm.view.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivitySupplyRecordActivityBinding

@Route(path = "/mine/SupplyBindRecordActivity")
class SupplyBindRecordActivity : BaseBindingActivity<ActivitySupplyRecordActivityBinding>() {


    /**
     * The tab order here must match the position-to-code mapping in getItem. getCount also takes
     * its value from this array's size.
     */
    private val tabTitles =
        arrayOf("已通过", "审核中", "未通过")

    override fun getLayout(): Int {
        return R.layout.activity_supply_record_activity
    }

    override fun initView() {
        setCenterTitle("绑定记录")
        // Behavior 0 keeps the setUserVisibleHint callbacks instead of limiting only the current
        // page to the resumed state.
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, 0) {

            override fun getItem(position: Int): Fragment {

                // Codes are not in tab order: position 0 gives 2, position 1 gives 1, and any
                // other position gives 3.
                when (position) {
                    0 -> {
                        return BindRecordFragment.newInstance(2)
                    }
                    1 -> {
                        return BindRecordFragment.newInstance(1)
                    }
                    else -> {
                        return BindRecordFragment.newInstance(3)
                    }

                }
            }
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }
        }
        binding.viewPager.currentItem = 0
        // setupWithViewPager reads titles from getPageTitle, so it must run after the adapter is
        // set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(PageChangeListener())
    }


    /**
     * All three callbacks are empty, so registering this listener does not change paging.
     */
    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

}
