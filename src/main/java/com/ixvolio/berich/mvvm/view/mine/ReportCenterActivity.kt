/*
 * Shows two tabs of MyReportFragment, type 1 under "my reports" and type 2 under "reported by
 * others", in a ViewPager linked to a TabLayout. Opening the screen also clears the sysReportMsg
 * preference.
 */
package com.ixvolio.berich.mvvm.view.mine

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityMyReportBinding
import app.base.ui.BaseBindingActivity
import app.common.PrefKeys

@Route(path = "/mine/ReportCenterActivity")
class ReportCenterActivity : BaseBindingActivity<ActivityMyReportBinding>() {

    var tabTitles = arrayOf("我的举报", "被人举报")
    override fun initView() {
        setCenterTitle("举报中心")
        // Resets the sysReportMsg preference to false whenever this screen is set up.
        SPStaticUtils.put(PrefKeys.sysReportMsg, false)
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode. getCount
        // follows tabTitles, so only positions 0 and 1 occur, and the else branch repeats type 2.
        binding.viewpager.adapter = object : androidx.fragment.app.FragmentPagerAdapter(
            supportFragmentManager,
            0
        ) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> MyReportFragment.newInstance(1)
                    1 -> MyReportFragment.newInstance(2)
                    else -> MyReportFragment.newInstance(2)
                }
            }

            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }
        }
        // A limit of 2 keeps both pages alive while switching tabs.
        binding.viewpager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewpager)
    }

    override fun getLayout(): Int {
        return R.layout.activity_my_report
    }
}
