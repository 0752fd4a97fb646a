/*
 * Shows WealthLevelFragment and CharmLevelFragment in a ViewPager linked to a tab layout. The
 * header background follows the selected page. The "type" extra picks the starting page, and a
 * missing value opens the first. Once the window attaches, the status bar is made transparent and
 * the navigation bar is hidden.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityWealthCharmLevelBinding
import app.base.ui.BaseBindingActivity
import app.config.PreviewFlags

@Route(path = "/mine/WealthCharmLevelActivity")
class WealthCharmLevelActivity : BaseBindingActivity<ActivityWealthCharmLevelBinding>() {
    override fun getLayout(): Int {
        return R.layout.activity_wealth_charm_level
    }

    /**
     * Serves as both the tab labels and the page count, and its order must match the position
     * mapping in getItem.
     */
    val titles = arrayOf<String>("财富等级","魅力等级")

    override fun initView() {
        // A missing extras bundle or key yields 0, the wealth page.
        val type = intent.extras?.getInt("type",0)?:0
        // Pushes the tabs below the status bar, which is made transparent in onAttachedToWindow.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.tabLayout)
        mBinding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        mBinding.viewPager.adapter = object :
            FragmentPagerAdapter(
                supportFragmentManager,
                0
            ) {

            override fun getItem(position: Int): Fragment {
                // Any position other than 0 gives the charm page.
                return if (position == 0) {
                    WealthLevelFragment()
                } else {
                    CharmLevelFragment()
                }
            }

            override fun getCount(): Int {
                return titles.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }
        mBinding.viewPager.setCurrentItem(type)
        // The background is set by hand here because the page listener is added afterwards and
        // does not fire for this initial selection, and any non-zero type gets the charm
        // background.
        if (type == 0) {
            mBinding.viewTop.setBackgroundResource(R.mipmap.bg_wd_charm)
        } else {
            mBinding.viewTop.setBackgroundResource(R.mipmap.bg_charm_level)
        }
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Keeps the header background matched to the page, with the same 0-versus-other split
            // as getItem.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mBinding.viewTop.setBackgroundResource(R.mipmap.bg_wd_charm)
                } else {
                    mBinding.viewTop.setBackgroundResource(R.mipmap.bg_charm_level)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //状态栏设为透明色
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
        BarUtils.setNavBarVisibility(this, false)
    }

    override fun updateActivityConfig(config: PreviewFlags) {
        super.updateActivityConfig(config)
        // Sets lightStatusBar to false on the config after the base class has filled it in.
        config.lightStatusBar = false
    }

    private fun onBackClick(view: View) {
        finish()
    }

}
