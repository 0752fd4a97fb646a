/*
 * Lets the user choose whether others see their wealth and charm levels. initView sets labels and
 * switch states from AppState.enabled and the cached UserSession flags, then listens for presses;
 * a press reaches setWealthOrCharmHide only when superVip is true, and that method posts the
 * SetHideWeathOrCharm request and caches the new value. Without superVip a press shows a message
 * and flips the switch back, and a link that opens the VIP page stays visible.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.AppState
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import app.config.StateStore
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityPrivacySettingBinding
import kotlinx.coroutines.launch
import rxhttp.await

@Route(path = "/mine/PrivacySettingActivity")
class PrivacySettingActivity : BaseBindingActivity<ActivityPrivacySettingBinding>() {

    /**
     * Taken once from UserSession.isMuted in initView; it gates both switches and hides the VIP
     * link when true.
     */
    private var superVip = false
    override fun getLayout() = R.layout.activity_privacy_setting

    override fun initView() {
        setCenterTitle("隐私设置")
        binding.tvTitle1.text = if(AppState.enabled){
            "展示财富等级"
        }else{
            "隐藏财富等级"
        }
        binding.tvDesc1.text = if(AppState.enabled){
            "开启后，其他用户将看到您财富等级"
        }else{
            "开启后，其他用户将看不到您的财富等级"
        }

        binding.tvTitle2.text = if(AppState.enabled){
            "展示魅力等级"
        }else{
            "隐藏魅力等级"
        }
        binding.tvDesc2.text = if(AppState.enabled){
            "开启后，其他用户将看到您的魅力等级"
        }else{
            "开启后，其他用户将看不到您的魅力等级"
        }
        superVip = UserSession.isMuted
        binding.tvOpenSuperVip.visibility = if(superVip) View.GONE else View.VISIBLE
        // With AppState.enabled the labels read "show…" and the switches display the inverse of
        // the stored flags; otherwise they read "hide…" and mirror the flags directly.
        if(AppState.enabled){
            binding.switch1.isChecked = !UserSession.isWealthHidden
            binding.switch2.isChecked = !UserSession.isCharmHidden
        }else{
            binding.switch1.isChecked = UserSession.isWealthHidden
            binding.switch2.isChecked = UserSession.isCharmHidden
        }
        binding.switch1.setOnCheckedChangeListener{buttonView,isChecked ->
            if(!buttonView.isPressed){
                return@setOnCheckedChangeListener
            }
            if(!superVip){
                sendTextMessage("开启失败，高级vip专属特权")
                // Puts the switch back: turning it on gives isChecked true and this sets it to
                // false, so nothing is sent and the shown state is unchanged.
                binding.switch1.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            // The value sent is the inverse of isChecked when AppState.enabled and isChecked otherwise.
            if(AppState.enabled){
                // Example: with AppState.enabled, turning "show wealth" on gives isChecked true,
                // so false is passed and field_value "0" is sent.
                setWealthOrCharmHide("wealth",!isChecked)
            }else{
                setWealthOrCharmHide("wealth",isChecked)
            }

        }
        binding.switch2.setOnCheckedChangeListener{buttonView,isChecked ->
            if(!buttonView.isPressed){
                return@setOnCheckedChangeListener
            }
            if(!superVip){
                sendTextMessage("开启失败，高级vip专属特权")
                binding.switch2.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            // Same mapping as switch1, sent with field "charm".
            if(AppState.enabled){
                setWealthOrCharmHide("charm",!isChecked)
            }else{
                setWealthOrCharmHide("charm",isChecked)
            }
        }
        binding.tvOpenSuperVip.setOnClickListener {
            // Appends the tab=1 parameter to the URL from StateStore.getVipUrl before opening it
            // as an H5 page.
            AppRouter.openH5Page(StateStore.getVipUrl()+"&tab=1",1)
        }
    }
    /**
     * Sends field_value "1" or "0". On success the same value (1 or 0, as GetUserInfo saves it) is cached
     * under the wealth or charm key; on failure only the error text is shown and the switch keeps its new state.
     */
    private fun setWealthOrCharmHide(feild: String,isEnable:Boolean){
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it returns.
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.buildHttpParam("SetHideWeathOrCharm")
                    .add("field",feild)
                    .add("field_value",if (isEnable) "1" else "0")
                    .await<String>()
            }.onSuccess {
                // Any field other than "wealth" is cached under the charm key.
                if(feild == "wealth"){
                    SPStaticUtils.put(UserInfoStore.HIDE_WEALTH_KEY,if (isEnable) 1 else 0)
                }else{
                    SPStaticUtils.put(UserInfoStore.HIDE_CHARM_KEY,if (isEnable) 1 else 0)
                }
            }.onFailure { throwable ->
                sendTextMessage(getErrorMessage(throwable))
            }
        }
    }
}
