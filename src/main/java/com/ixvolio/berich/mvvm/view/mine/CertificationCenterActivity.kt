/*
 * Shows a certification hub with four rows: phone binding, real-name, photo (real-person)
 * verification and counselor application. Each row's look and whether it can be tapped come from
 * status integers cached in shared preferences. initUI reads those values, sets each row's text,
 * color, arrow and icon, and records in the Passed flags whether the row is still actionable, and
 * onClick checks those flags before routing. Every onResume fetches user info, saves it through
 * UserInfoStore.saveUserData and reruns initUI. The counselor row first queries the ban state,
 * then either shows a dialog or opens the consultant application.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityCertificationCenterBinding
import com.ixvolio.berich.mvvm.model.CounselorBannedData
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.utils.DialogUtil
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.AppState
import app.common.ConfirmCallback
import app.common.UserInfoStore
import app.common.RequestHelper
import app.common.getErrorCode
import app.common.getErrorExtra
import app.common.getErrorMessage
import app.common.sendTextMessage
import permission.PermissionRequester
import kotlinx.coroutines.launch
import app.common.RequestBuilder
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 认证中心
 */
@Route(path = "/mine/CertificationCenterActivity")
class CertificationCenterActivity : BaseBindingActivity<ActivityCertificationCenterBinding>() {

    /**
     * Raw status integers that initUI reads from shared preferences, each defaulting to 0 when its
     * key is absent.
     */
    private var nameStatus = 0
    private var manStatus = 0
    private var riskStatus = 0
    private var phoneStatus = 0

    /**
     * True means the row still needs action, so onClick routes the tap; false means onClick
     * ignores taps on that row. All three start false, and initUI is the only place that sets
     * them.
     */
    private var manPassed = false
    private var namePassed = false
    private var phonePassed = false

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestCounselorBanned(){
        lifecycleScope.launch {
            val request = RequestBuilder.toAwait<CounselorBannedData>(
                HttpParamFactory.create("GetCounselorBanned"),
                BaseRxHttp.wrapResponseParser(typeOf<CounselorBannedData>().javaType)
            )
            runCatching {
                request.await()
            }.onSuccess { d ->
                if (d.t > System.currentTimeMillis() / 1000) {
                    //没过期
                    DialogUtil.showOneCommonDialog(
                        "",
                        d.reason+"\n\n解除限制时间："+TimeUtils.millis2String(d.t*1000L),
                        listener = object : ConfirmCallback {
                            // Both callbacks are empty, so neither dialog button starts any
                            // further action here.
                            override fun cancel() {}
                            override fun sure() {}
                        }
                    )
                } else {
                    //已过期
                    AppRouter.openCertifiedConsultant()
                }
            }.onFailure {
                // 错误码 4119 时弹窗展示错误详情，其余错误直接提示
                if (getErrorCode(it) == "4119") {
                    DialogUtil.showOneCommonDialog(
                        "",
                        getErrorExtra(it).toString(),
                        listener = object : ConfirmCallback {
                            override fun cancel() {}
                            override fun sure() {}
                        }
                    )
                } else {
                    sendTextMessage(getErrorMessage(it))
                }
            }
        }
    }

    override fun initView() {
        setCenterTitle("认证")

        // All four rows route their taps to onClick, which matches on the view id.
        binding.constraintLayout1.setOnClickListener(this)
        binding.constraintLayout2.setOnClickListener(this)
        binding.constraintLayout3.setOnClickListener(this)
        binding.constraintLayout4.setOnClickListener(this)

        // initUI paints the rows right away from cached values, before onResume's network refresh
        // finishes.
        initUI()
    }

    private fun initUI(){
        // With every key missing, each status is 0. Phone and name then take the go-authenticate
        // branch and the person check takes its 0 branch, so every row starts out actionable.
        nameStatus = SPStaticUtils.getInt(UserInfoStore.ID_STATUS_KEY, 0)
        manStatus = SPStaticUtils.getInt(UserInfoStore.HUMAN_STATUS_KEY, 0)
        phoneStatus = SPStaticUtils.getInt(UserInfoStore.BIND_PHONE_KEY, 0)
        riskStatus = SPStaticUtils.getInt(UserInfoStore.COUNSELOR_STATUS_KEY, 0)

        // Only exactly 1 counts as bound. Any other value shows the go-authenticate style with the
        // award icon and leaves the row tappable.
        if (phoneStatus == 1) {
            //已绑定
            binding.tvPhoneStatue.setTextColor(ColorUtils.getColor(com.ixvolio.berich.R.color.color_999999))
            binding.tvPhoneStatue.text = getString(com.ixvolio.berich.R.string.text_certified)
            binding.ivPhoneNext.visibility = View.GONE
            binding.ivAward.visibility = View.GONE

            binding.ivPhone.setImageResource(com.ixvolio.berich.R.mipmap.ic_cerfi_phone)
            phonePassed = false
        } else {
            binding.tvPhoneStatue.setTextColor(ColorUtils.getColor(com.ixvolio.berich.R.color.color_FF6C97))
            binding.tvPhoneStatue.text = getString(com.ixvolio.berich.R.string.go_authenticate)
            binding.ivPhoneNext.visibility = View.VISIBLE
            binding.ivAward.visibility = View.VISIBLE

            binding.ivPhone.setImageResource(com.ixvolio.berich.R.mipmap.ic_cerfi_phone_enble)
            phonePassed = true
        }

        // Same rule as the phone row: only 1 disables the row, and any other value keeps it
        // tappable.
        if (nameStatus == 1) {
            //已实名
            binding.tvNameStatue.setTextColor(ColorUtils.getColor(com.ixvolio.berich.R.color.color_999999))
            binding.tvNameStatue.text = getString(com.ixvolio.berich.R.string.text_certified)
            binding.ivNameNext.visibility = View.GONE

            binding.ivShiming.setImageResource(com.ixvolio.berich.R.mipmap.ic_cerfi_shiming)
            namePassed = false
        } else {
            binding.tvNameStatue.setTextColor(ColorUtils.getColor(com.ixvolio.berich.R.color.color_FF6C97))
            binding.tvNameStatue.text = getString(com.ixvolio.berich.R.string.go_authenticate)
            binding.ivNameNext.visibility = View.VISIBLE

            binding.ivShiming.setImageResource(com.ixvolio.berich.R.mipmap.ic_cerfi_shiming_enble)
            namePassed = true
        }
        // 0 and 3 look the same and enable the row. 1 shows certified, and 2 shows in review in
        // its own color, and both disable the row. Any other value, for example 4, matches no
        // branch, so the row's views keep their previous state and manPassed keeps its prior
        // value.
        when (manStatus) {
            3 -> {
                binding.tvManStatue.setTextColor(ColorUtils.getColor(com.ixvolio.berich.R.color.color_FF6C97))
                binding.tvManStatue.text = getString(com.ixvolio.berich.R.string.go_authenticate)
                binding.ivManNext.visibility = View.VISIBLE

                binding.ivZhenren.setImageResource(com.ixvolio.berich.R.mipmap.ic_cerfi_zhenren_enble)
                manPassed = true
            }
            0 -> {
                binding.tvManStatue.setTextColor(ColorUtils.getColor(com.ixvolio.berich.R.color.color_FF6C97))
                binding.tvManStatue.text = getString(com.ixvolio.berich.R.string.go_authenticate)
                binding.ivManNext.visibility = View.VISIBLE

                binding.ivZhenren.setImageResource(com.ixvolio.berich.R.mipmap.ic_cerfi_zhenren_enble)
                manPassed = true
            }
            1 -> {
                //已审核
                binding.tvManStatue.setTextColor(ColorUtils.getColor(com.ixvolio.berich.R.color.color_999999))
                binding.tvManStatue.text = getString(com.ixvolio.berich.R.string.text_certified)
                binding.ivManNext.visibility = View.GONE

                binding.ivZhenren.setImageResource(com.ixvolio.berich.R.mipmap.ic_cerfi_zhenren)
                manPassed = false
            }
            2 -> {
                //审核中
                binding.tvManStatue.setTextColor(ColorUtils.getColor(com.ixvolio.berich.R.color.color_FB5D4B))
                binding.tvManStatue.text = getString(com.ixvolio.berich.R.string.in_review)
                binding.ivManNext.visibility = View.GONE

                // In review keeps the enabled icon while hiding the arrow, and the row cannot be
                // tapped.
                binding.ivZhenren.setImageResource(com.ixvolio.berich.R.mipmap.ic_cerfi_zhenren_enble)
                manPassed = false
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.constraint_layout1 ->{
                // Once the phone is bound, phonePassed is false and the tap does nothing.
                if (phonePassed) {
                    AppRouter.openBindPhone()
                }
            }
            R.id.constraint_layout2 ->{
                if (namePassed) {
                    //实名认证
                    PermissionRequester.requestCameraAndStorage(this,object :
                        PermissionRequester.PermissionListener {
                        override fun onPermissionGranted() {
                            AppRouter.openBaseWeb()
                        }
                    })
                }
            }
            R.id.constraint_layout3 ->{
                // namePassed is true while real-name verification is not yet done, so this row
                // first asks for it. Only after it is done does manPassed decide whether
                // openCertainHead runs.
                if (namePassed) {
                    //请先完成实名认证
                    sendTextMessage("请先完成实名认证");
                } else {
                    //照片认证
                    if (manPassed) {
                        AppRouter.openCertainHead()

                    }
                }
            }
            R.id.constraint_layout4 ->{
                // The ban check runs only when AppState.enabled is set. Otherwise a fixed notice
                // is shown and no request is made.
                if(AppState.enabled){
                    requestCounselorBanned();
                }else{
                    sendTextMessage("暂未对男用户开放申请")
                }
            }

        }
    }
    @OptIn(ExperimentalStdlibApi::class)
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display after initView. It requests
        // GetUserInfo with the field list from RequestHelper.userFields.
        lifecycleScope.launch {
            val request = RequestBuilder.toAwait<UserData>(
                HttpParamFactory
                    .create("GetUserInfo")
                    .add("fileds", RequestHelper.userFields),
                BaseRxHttp.wrapResponseParser(typeOf<UserData>().javaType)
            )
            // There is no onFailure, so a failed fetch leaves the rows as painted from preferences
            // and shows no message.
            runCatching {
                request.await()
            }.onSuccess { userInfo ->
                UserInfoStore.saveUserData(userInfo)
                // initUI rereads shared preferences rather than userInfo, so the repaint shows
                // whatever saveUserData stored under those keys.
                initUI()
            }

        }
    }
    override fun getLayout(): Int {
        return com.ixvolio.berich.R.layout.activity_certification_center
    }
}
