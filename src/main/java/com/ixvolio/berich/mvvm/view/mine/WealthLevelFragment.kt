/*
 * Shows the stored user's wealth, level and progress toward the next level. It finds the row of
 * the SysWealthLevelDao table whose min_value to max_value range holds the wealth. All amounts are
 * shown through formatFenAsYuanTrimmed.
 */
package com.ixvolio.berich.mvvm.view.mine

import app.base.ui.BaseBindingFragment
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentWealthLevelBinding
import com.ixvolio.berich.local.dao.SysWealthLevelDao
import app.common.UserInfoStore
import app.ui.ImageLoader
import org.koin.android.ext.android.inject

/** Wealth half of the level screen: the user's wealth against the level table, as CharmLevelFragment does for charm. */
class WealthLevelFragment : BaseBindingFragment<FragmentWealthLevelBinding>() {
    private val wealthLevelDao by inject<SysWealthLevelDao>()

    override fun getLayoutId(): Int = R.layout.fragment_wealth_level

    override fun initView() {
        // Without stored user data, the views keep their layout defaults.
        val userData = UserInfoStore.loadUserData() ?: return
        ImageLoader.loadImage(context, userData.headUrl, binding.imgHead)
        val allData = wealthLevelDao.all
        // The first row whose inclusive range holds the wealth wins. If no row matches, every
        // value below falls back to 0, so the level shows Lv.0 and the next level shows Lv.1.
        val index = allData.indexOfFirst { userData.wealth >= it.min_value && userData.wealth <= it.max_value }
        val level = if (index >= 0) allData[index].level else 0
        val curWealth = if (index >= 0) userData.wealth else 0
        val maxValue = if (index >= 0) allData[index].max_value else 0
        binding.tvCurWealth.text = UserInfoStore.formatFenAsYuanTrimmed(curWealth).toString()
        binding.tvLevel.text = "Lv.$level"
        binding.tvUpdate.text = "升级还需${UserInfoStore.formatFenAsYuanTrimmed(maxValue - curWealth)}财富值"
        binding.tvUpdateNum.text = "${UserInfoStore.formatFenAsYuanTrimmed(curWealth)}/${UserInfoStore.formatFenAsYuanTrimmed(maxValue)}"
        binding.tvLevel1.text = "Lv.$level"
        // The next level comes from the following row when there is one. On the last row, or with
        // no match, it is the current level plus one.
        binding.tvLevel2.text = if (index in 0 until allData.size - 1) "Lv.${allData[index + 1].level}" else "Lv.${level + 1}"
        // Example: a wealth of 150 in a row from 100 to 300 sets max to 300 and progress to 150,
        // and the remaining amount is 150 before formatting.
        binding.progressBar.max = maxValue
        binding.progressBar.progress = curWealth
    }
}
