/*
 * Settings screen showing the app name, version and cache size, two switches saved in
 * UserInfoStore, and the logoff state taken from the view model's user data. Every tappable row is
 * routed through this activity's onClick and dispatched by view id. User data is reloaded in
 * onResume, so the logoff texts update after returning from other screens.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivitySettingBinding
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.mvvm.viewmodel.SettingViewModel
import com.ixvolio.berich.utils.DialogUtil
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.AppState
import app.common.CacheManager
import app.common.ConfirmCallback
import app.common.UserInfoStore
import app.common.formatSecondsAsDate
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/SettingActivity")
class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    val vm: SettingViewModel by viewModel()

    override fun getLayout(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        setCenterTitle("设置")

        // The fee group is visible only when not logged in, yet the tv_fee branch in onClick still
        // handles both cases.
        if (AppState.isLoggedIn) {
            binding.groupFee.visibility = View.GONE
        } else {
            binding.groupFee.visibility = View.VISIBLE
        }
        binding.tvAbout.text = "关于${AppUtils.getAppName()}"
        binding.tvVersion.text = "当前版本:${AppUtils.getAppVersionName()}"
        // If the cache size cannot be read, the error is only logged and the label keeps its
        // layout text.
        try {
            val totalCacheSize = CacheManager.getTotalCacheSize(this)
            binding.tvCache.text = totalCacheSize
        } catch (e: Exception) {
            LogUtils.e("异常：" + e.message)
        }

        // The switch is inverted, so checked means beauty encoding is off and the listener stores
        // the negation.
        binding.switchEncode.setChecked(!UserInfoStore.isBeautyEncoded())
        binding.switchEncode.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            UserInfoStore.setBeautyEncoded(!isChecked)
        }

        binding.switchRecommend.setChecked(UserInfoStore.canRecommend())
        binding.switchRecommend.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            UserInfoStore.setCanRecommend(isChecked)
        }

        // A logoff_time of 0 means no logoff is pending; any other value is a time in seconds,
        // shown formatted together with the cancel text.
        vm.userData.observe(this, Observer { data: UserData ->
            if (data.logoff_time == 0L) {
                binding.tvCancelLogoff.text = ""
                binding.tvLogoffTime.visibility = View.GONE
            } else {
                binding.tvCancelLogoff.text = "取消注销账号"
                binding.tvLogoffTime.text = "注销时间：${data.logoff_time.formatSecondsAsDate()}"
                binding.tvLogoffTime.visibility = View.VISIBLE
            }
        })
        binding.tvYoung.setOnClickListener(this)
        binding.tvFee.setOnClickListener(this)
        binding.tvFace.setOnClickListener(this)
        binding.constraintMessageSet.setOnClickListener(this)
        binding.constraintLayout4.setOnClickListener(this)
        binding.tvCancelLogoff.setOnClickListener(this)
        binding.constraintClear.setOnClickListener(this)
        binding.constraintBlackList.setOnClickListener(this)
        binding.constraintAppSet.setOnClickListener(this)
        binding.constraintVersionSet.setOnClickListener(this)
        binding.aboutUs.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        binding.clPrivacySetting.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // Nothing happens before user data has loaded. With logoff_cnt 2 or more, a warning
            // dialog is shown and confirming it opens the tip screen. Otherwise the tip screen
            // opens only when no logoff is pending, so logoff_cnt 1 with a non-zero logoff_time
            // does nothing.
            R.id.constraint_layout4 -> if (null != vm.userData.value) {
                if (vm.userData.value!!.logoff_cnt >= 2) {
                    DialogUtil.showTowCommonDialog(
                        content = "本月您已提交两次注销申请，若再次进行注销，系统将直接对您的账号进行注销！",
                        listener = LogoffConfirmListener()
                    )
                } else if (vm.userData.value!!.logoff_time == 0.toLong()) {
                    AppRouter.openLoginOutTip()
                }
            }
            R.id.tv_logout -> DialogUtil.showTowCommonDialog(
                content = "您确定退出登录吗？",
                listener = object : ConfirmCallback {
                    override fun sure() {
                        vm.logout4()
                    }

                    override fun cancel() {
                    }
                }
            )
            // While no logoff is pending the label is empty but still clickable, and this check
            // makes the tap do nothing.
            R.id.tv_cancel_logoff -> if (null != vm.userData.value) {
                if (vm.userData.value!!.logoff_time != 0.toLong()) {
                    vm.cancleLogoff()
                }
            }
            R.id.tv_young -> AppRouter.openAgent()
            R.id.tv_face -> AppRouter.openFaceBeauty()
            R.id.constraint_message_set -> AppRouter.openNoticeSetting()
            R.id.tv_fee ->
                if (AppState.isLoggedIn) {
                    AppRouter.openMaleFeeSetting()
                } else {
                    AppRouter.openChargeSetting()
                }
            R.id.constraint_clear -> {
                CacheManager.clearCache(this)
                // The label is set to a fixed "0M" rather than recalculated from CacheManager.
                binding.tvCache.text = "0M"
            }
            R.id.constraint_black_list -> AppRouter.openBlackList()
            R.id.constraint_app_set -> {
                // Opens the system app-details page for this package, where the user can manage
                // permissions and other app settings.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            R.id.constraint_version_set -> vm.checkVersion(this)
            R.id.about_us -> AppRouter.openAboutUs()
            R.id.cl_privacy_setting -> AppRouter.openPrivacySetting()
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so the first data load comes from here
        // and not from initView.
        vm.loadUserData()
    }
}
