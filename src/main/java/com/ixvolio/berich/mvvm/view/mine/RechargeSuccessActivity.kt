/*
 * Shows the result of a recharge: on start it requests the pay status of the last order, and only
 * when that order reports status 3 does it fill in the coins saved, the first award, the bought,
 * first-recharge and payment-bonus coin lines, and the total. For any other status it closes
 * itself. A failed request switches to the retry view and shows the error text. Both the back icon
 * and the done button close the screen.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityRechargeSuccessBinding
import com.ixvolio.berich.mvvm.model.LastOrderInfoData
import app.base.ui.BaseBindingActivity
import app.config.PreviewFlags
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import permission.LevelConfigLookup
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp

@Route(path = "/mine/RechargeSuccessActivity")
class RechargeSuccessActivity : BaseBindingActivity<ActivityRechargeSuccessBinding>() {
    override fun getLayout(): Int = R.layout.activity_recharge_success

    override fun initView() {
        // Pushes the title bar down by the status bar height, since the status bar is made
        // transparent and would otherwise cover it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.constraintLayoutTitle)
        binding.ivBack.setOnClickListener(this)
        binding.tvDone.setOnClickListener(this)
        // Loading starts as soon as the views and click listeners are set up.
        loadData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Makes the status bar transparent with light mode turned off.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
        BarUtils.setStatusBarLightMode(this, false)
    }

    // Requests the pay status of the last order and shows it, or the retry view on failure.
    @OptIn(ExperimentalStdlibApi::class)
    fun loadData(){
        showLoading()
        lifecycleScope.launch {
            runCatching {
                // The typeOf call keeps the generic LastOrderInfoData type, so the response parser
                // can build that class from the reply.
                RequestBuilder.toAwait(
                    HttpParamFactory.create("CheckPayStatus"),
                    BaseRxHttp.wrapResponseParser<LastOrderInfoData>(typeOf<LastOrderInfoData>().javaType)
                ).awaitExecute()
            }.onSuccess { data ->
                showContent()
                bindOrderInfo(data)
            }.onFailure { throwable ->
                showRetry()
                // The error text is shown as a message on top of the retry view.
                sendTextMessage(getErrorMessage(throwable))
            }
        }
    }

    private fun bindOrderInfo(data: LastOrderInfoData) {
        // Any status other than 3 closes the screen before any view is filled.
        if (data.status != 3) {
            finish()
            return
        }

        // The saved amount is gold_value plus dis_value, the same sum as the total below. For
        // example, gold_value 1000 and dis_value 100 give 1100 before formatting.
        SpanUtils.with(binding.tvCoinsSave)
            .append(UserInfoStore.formatFenAsYuanTrimmed(data.gold_value + data.dis_value) + getString(R.string.text_coin))
            .setForegroundColor(ColorUtils.getColor(R.color.color_F24D6F))
            .append("  已存入余额")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create()

        // Only the first award is shown. With a null or empty award_list, tvGetAwards keeps its
        // layout state.
        val firstAward = data.award_list?.firstOrNull()
        if (firstAward != null) {
            val awardText = when (firstAward.awardType) {
                // Types 4 and 5 need a lookup by awardId. If the lookup returns null, the text is
                // empty and the award line is hidden.
                4 -> LevelConfigLookup.getGiftItem(firstAward.awardId)?.let {
                    "获得礼物: ${it.gift_name}X${firstAward.awardCnt}"
                } ?: ""
                5 -> LevelConfigLookup.getPropData(firstAward.awardId)?.let {
                    "获得道具卡: ${it.prop_name}X${firstAward.awardCnt}"
                } ?: ""
                else -> when (firstAward.awardType) {
                    // Types 1 to 3 format awardCnt as an amount. Any other type shows the bare
                    // prefix without a count.
                    1 -> "获得${UserInfoStore.formatFenAsYuanTrimmed(firstAward.awardCnt)}${getString(R.string.text_coin)}"
                    2 -> "获得${UserInfoStore.formatFenAsYuanTrimmed(firstAward.awardCnt)}${getString(R.string.text_integral)}"
                    3 -> "获得${UserInfoStore.formatFenAsYuanTrimmed(firstAward.awardCnt)}${getString(R.string.text_diamond)}"
                    else -> "获得"
                }
            }
            if (!TextUtils.isEmpty(awardText)) {
                binding.tvGetAwards.text = awardText
                binding.tvGetAwards.visibility = View.VISIBLE
            } else {
                binding.tvGetAwards.visibility = View.GONE
            }
        }

        // Bought coins exclude the first-recharge bonus. For example, gold_value 1000 and
        // fir_value 200 show 800.
        binding.tvBuyCoins.text = UserInfoStore.formatFenAsYuanTrimmed(data.gold_value - data.fir_value) + getString(R.string.text_coin)

        // A zero bonus hides its value, label and icon together, so no empty row remains.
        if (data.fir_value == 0) {
            binding.tvFirstCoins.visibility = View.GONE
            binding.tvLabelFirstCoins.visibility = View.GONE
            binding.ivFirstCoins.visibility = View.GONE
        } else {
            binding.tvFirstCoins.text = "+" + UserInfoStore.formatFenAsYuanTrimmed(data.fir_value) + getString(R.string.text_coin)
        }

        if (data.dis_value == 0) {
            binding.tvPayCoins.visibility = View.GONE
            binding.tvLabelPayCoins.visibility = View.GONE
            binding.ivPayCoins.visibility = View.GONE
        } else {
            // Any pf other than "weixin" gets the Alipay label.
            binding.tvLabelPayCoins.text = if (data.pf == "weixin") "微信支付增金币：" else "支付宝支付赠金币："
            binding.tvPayCoins.text = "+" + UserInfoStore.formatFenAsYuanTrimmed(data.dis_value) + getString(R.string.text_coin)
        }

        binding.tvTotalCoins.text = "${UserInfoStore.formatFenAsYuanTrimmed(data.gold_value + data.dis_value)}金币"
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Both the back icon and the done button only close the screen. Other clicks are left to
        // the base class handler called above.
        when (v.id){
            R.id.iv_back ->{
                finish()
            }
            R.id.tv_done ->{
                finish()
            }
        }
    }

    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        // Set after the base configuration, so this screen always has flashEnabled off.
        activityConfig.flashEnabled = false
    }
}
