/*
 * Shows a backpack screen with a gift tab (BagGiftFragment) and a prop card tab (BagPropFragment)
 * in a ViewPager bound to a TabLayout, drawn under a transparent status bar. initView pushes the
 * top layout down by the status bar height to make room for that bar. It also routes the back icon
 * to onClick, which finishes the activity.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityRucksackBinding
import app.base.ui.BaseBindingActivity
import app.config.PreviewFlags

@Route(path = "/mine/RucksackActivity")
class RucksackActivity : BaseBindingActivity<ActivityRucksackBinding>() {

    var tabTitles = arrayOf("礼物", "道具卡")

    override fun initView() {
        // Needed because onAttachedToWindow makes the status bar transparent, so the content would
        // otherwise sit beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.constraintLayout)
        binding.viewpager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            0
        ) {
            override fun getItem(position: Int): Fragment {
                // Position 1 is the prop card tab; any other position, here only 0, gives the gift
                // tab, matching the order of tabTitles.
                return if (position == 1) BagPropFragment.newInstance() else BagGiftFragment.newInstance();
            }

            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }
        }
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.currentItem = 0
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.ivBack.setOnClickListener(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_rucksack
    }

    override fun updateActivityConfig(config: PreviewFlags) {
        super.updateActivityConfig(config)
        // Forces flashEnabled off after the base class has set up the config.
        config.flashEnabled = false

    }

    override fun onAttachedToWindow() {
        // Runs once the window exists, so the bar changes below apply to it; the call here hides
        // the navigation bar.
        super.onAttachedToWindow()
        //状态栏颜色设为透明
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
        //更改状态栏字体颜色
        BarUtils.setNavBarVisibility(this, false)
    }

    /**
     * Base handling runs first; the back icon was registered with this activity as listener in
     * initView.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> finish()
        }
    }


}
