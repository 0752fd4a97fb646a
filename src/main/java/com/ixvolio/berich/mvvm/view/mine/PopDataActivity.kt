/*
 * Shows promotion statistics in a six-tab pager: each page is a PopDataFragment built with that
 * tab's type code, and the tab strip takes its labels from the adapter's page titles. The adapter
 * is set before setupWithViewPager, which then creates one tab per page, and the back button
 * finishes the activity.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseBindingActivity
import app.config.PreviewFlags
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityPopDataBinding

@Route(path = "/mine/PopDataActivity")
class PopDataActivity : BaseBindingActivity<ActivityPopDataBinding>() {

    override fun getLayout() = R.layout.activity_pop_data

    /**
     * Index i is both a tab title and the page position that getItem maps to a type code, and
     * getCount returns this array's size.
     */
    private val tabTitles = arrayOf("今日","昨日","本周","上周","本月","累计")
    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.conTop)
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, 0) {
            override fun getItem(position: Int): Fragment {
                // Positions 0 to 4 send types 1 to 5 and position 5 sends 100; e.g. the fourth tab
                // (position 3) gets type 4, and any other position falls back to 1.
                return PopDataFragment.newInstance(when(position){
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    4 -> 5
                    5 -> 100
                    else-> 1
                })
            }

            override fun getCount(): Int = tabTitles.size

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }

        binding.viewPager.currentItem = 0
        // With six pages, a limit of 6 keeps every page alive once created, so swiping away never
        // destroys a tab's fragment.
        binding.viewPager.offscreenPageLimit = 6
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(PageChangeListener())
        binding.ivBack.setOnClickListener(::onBackClick)
    }
    class PageChangeListener:ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }
    }
    private fun onBackClick(view: View) {
        finish()
    }

    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        // Set after super has filled the config, so this value overrides whatever the base class
        // chose.
        activityConfig.flashEnabled = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_1C1728))
        //设置当前页面是浅色还是深色
        BarUtils.setStatusBarLightMode(this, true)
    }
}
