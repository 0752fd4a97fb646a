/*
 * Shows the user's avatar and charm level: the first stored level row whose inclusive min–max
 * range holds the user's charm supplies the level, the points still needed and the progress bar's
 * maximum. The following row, when present, names the next level. Without stored user data only
 * the avatar load runs.
 */
package com.ixvolio.berich.mvvm.view.mine

import app.base.ui.BaseBindingFragment
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentCharmLevelBinding
import com.ixvolio.berich.local.dao.SysCharmLevelDao
import app.common.UserInfoStore
import app.ui.ImageLoader
import org.koin.android.ext.android.inject

class CharmLevelFragment : BaseBindingFragment<FragmentCharmLevelBinding>(){
    /**
     * Koin resolves the DAO lazily, on the first read through charmLevelDao in initView.
     */
    private val daoLazy by inject<SysCharmLevelDao>()

    private val charmLevelDao : SysCharmLevelDao
    get() = daoLazy

    override fun getLayoutId(): Int {
        return R.layout.fragment_charm_level
    }

    override fun initView() {
        val userData = UserInfoStore.loadUserData()
        ImageLoader.loadImage(context,userData?.headUrl,binding.imgHead)
        val allData = charmLevelDao.all
        if (userData !=null) {
            var targetLevel = 0
            var curCharm = 0
            var maxValue = 0
            // Position right after the matched level, 0 when no level matched
            var targetIndex = 0
            // The labelled run lets return@loop end forEachIndexed at the first match; with no
            // match every value stays 0.
            run loop@{
                allData.forEachIndexed { index, sysCharmLevel ->
                    if(userData.charm >= sysCharmLevel.min_value && userData.charm <=sysCharmLevel.max_value){
                        targetLevel = sysCharmLevel.level
                        curCharm = userData.charm
                        maxValue = sysCharmLevel.max_value
                        targetIndex = index + 1
                        return@loop
                    }
                }
            }
            binding.tvCurCharm.text = UserInfoStore.formatFenAsYuanTrimmed(curCharm).toString()
            binding.tvLevel.text = "Lv.$targetLevel"
            binding.tvUpdate.text = "升级还需${UserInfoStore.formatFenAsYuanTrimmed(maxValue-curCharm)}魅力值"
            binding.tvUpdateNum.text = "${UserInfoStore.formatFenAsYuanTrimmed(curCharm)}/${UserInfoStore.formatFenAsYuanTrimmed(maxValue)}"
            binding.tvLevel1.text = "Lv.$targetLevel"
            // Example: rows Lv1 0–99 and Lv2 100–199 with charm 150 match index 1, so targetIndex
            // is 2, past the last index, and the label falls back to Lv.3; with no match it shows
            // Lv.1.
            if(targetIndex ==0 || targetIndex>allData.size-1){
                binding.tvLevel2.text = "Lv.${targetLevel+1}"
            }
            else{
                binding.tvLevel2.text = "Lv.${allData[targetIndex].level}"
            }
            binding.progressBar.max = maxValue
            binding.progressBar.progress = curCharm
        }

    }
}
