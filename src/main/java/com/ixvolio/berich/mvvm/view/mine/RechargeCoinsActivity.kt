/*
 * Shows a two-column grid of recharge packages, the user's gold and score totals, and links to the
 * recharge agreement and charging rules, then takes a chosen package through payment. Tapping an
 * item leaves exactly that item selected. The charge button copies the selected package's price,
 * title and pay id into fields and asks the view model for the pay configuration; when that
 * configuration is published, a bottom dialog offers WeChat or Alipay, and its channel string goes
 * to doPayOrder. Results come back through EventBus pay and account events and through onResume,
 * which checks H5 orders.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.os.Handler
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityRechargeCoinsBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.PayTypeConfigData
import com.ixvolio.berich.mvvm.model.RechargeData
import com.ixvolio.berich.mvvm.model.event.PayState
import com.ixvolio.berich.mvvm.model.event.UpdateAccountEvent
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.mvvm.viewmodel.RechargeViewModel
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.UserInfoStore
import app.config.PreviewFlags
import app.gift.GridSpacingItemDecoration
import app.adapter.BaseListAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.config.StateStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Router path under which this screen is registered with ARouter.
 */
@Route(path = "/mine/RechargeCoinsActivity")
class RechargeCoinsActivity : BaseBindingActivity<ActivityRechargeCoinsBinding>(), OnItemClickListener {

    private val viewModel by viewModel<RechargeViewModel>()

    /**
     * These three fields are filled from the selected package just before loadPayConfig runs. The
     * payTypeConfig observer reads them later, so they must be set before the request.
     */
    var payRmb:String = ""
    var payTitle:String = ""
    private var payId:String = ""

    override fun initView() {
        // The status bar is made transparent in onAttachedToWindow, so the title bar is pushed
        // down by the status bar height to stay uncovered.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.constraintLayoutTitle)
        binding.tvGoldNum.text = UserInfoStore.getGoldText()
        binding.tvScoreNum.text = UserInfoStore.getScoreText()
        // Builds one line of grey text with two underlined pink links, each opening a web page
        // whose URL comes from StateStore. updateDrawState repaints each link in the same pink
        // with an underline, replacing the span's default drawing.
        SpanUtils.with(binding.tvBottom).append("充值即表示同意")
            .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
            .append("《充值协议》").setUnderline()
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppRouter.openWeb(StateStore.getRechargeAgreementUrl())
                }

                override fun updateDrawState(paint: TextPaint) {
                    paint.color = ColorUtils.getColor(R.color.color_FB5979)
                    paint.isUnderlineText = true
                }
            })
            .setForegroundColor(ColorUtils.getColor(R.color.color_FB5979))
            .append("和")
            .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
            .append("《平台收费规则》").setUnderline()
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppRouter.openWeb(StateStore.getChargeRulesUrl())
                }

                override fun updateDrawState(paint: TextPaint) {
                    paint.color = ColorUtils.getColor(R.color.color_FB5979)
                    paint.isUnderlineText = true
                }
            })
            .setForegroundColor(ColorUtils.getColor(R.color.color_FB5979))
            .create()

        // The adapter lives on the view model, and both the charge button and the click listener
        // read it back from there.
        viewModel.adapter = ItemListAdapter()
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = viewModel.adapter
        // Two columns with 9dp spacing, matching the span count of the GridLayoutManager above.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, SizeUtils.dp2px(9f), false))
        viewModel.adapter?.setOnItemClickListener(this)
        // The loading state stays on screen until one of the two visibility observers below
        // switches it.
        showLoading()
        viewModel.loadSysData()
        viewModel.retryVisible.observe(this) {
            if (it) showContent()
        }
        viewModel.contentVisible.observe(this) {
            if (it) showRetry()
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvRecord.setOnClickListener { AppRouter.openExpendDetail() }
        binding.tvCharge.setOnClickListener {
            // Only the first selected RechargeData is acted on, because return@setOnClickListener
            // ends the handler. If nothing is selected, the tap does nothing.
            viewModel.adapter?.data?.forEach { item ->
                if(item is RechargeData){
                    if(item.isSelect) {
                        // offer type 2 is only payable in VIP state 1, otherwise the VIP page opens
                        if(item.foffer == 2){
                            if(SPStaticUtils.getInt(UserInfoStore.VIP_STATE_KEY) == 1) {
                                payRmb = item.pay_rmb ?: ""
                                payTitle = item.title ?: ""
                                payId = item.pay_id ?: ""
                                viewModel.loadPayConfig()
                            }else{
                                AppRouter.openH5Page(StateStore.getVipUrl(),1)
                            }
                            return@setOnClickListener
                        }else {
                            payRmb = item.pay_rmb ?: ""
                            payTitle = item.title ?: ""
                            payId = item.pay_id ?: ""
                            viewModel.loadPayConfig()
                            return@setOnClickListener
                        }
                    }
                }
            }
        }

        // Every emission of a pay configuration opens a new dialog built from the fields captured
        // at the last charge tap.
        viewModel.payTypeConfig.observe(this) {
            showRechargeDialog(payRmb,payTitle,payId,it)
        }
    }

    override fun getLayout() = R.layout.activity_recharge_coins

    /**
     * Keeps a single selection. For example, tapping position 3 first clears isSelect on every
     * RechargeData, then sets it on item 3. Non-RechargeData rows are never marked. The whole list
     * is redrawn because any row may have changed.
     */
    override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        adapter.data.forEach {
            if(it is RechargeData) it.isSelect = false
        }

        if(adapter.data[position] is RechargeData){
            (adapter.data[position] as RechargeData).isSelect = true
        }
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // back from an H5 payment page: check the order
        if (!TextUtils.isEmpty(viewModel.pf) && viewModel.pf!!.indexOf("_h5") != -1) {
            viewModel.checkH5Order()
        }
        // Cleared on every resume, so a given pf value triggers at most one check.
        viewModel.pf = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BarUtils.setStatusBarColor(this,ColorUtils.getColor(R.color.transparent))
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadSysData()
    }

    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.flashEnabled = false
        activityConfig.mirrored = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PayState) {
        // Only state 1 is handled. After 800 ms on the main looper, it opens the success page and
        // reloads the data.
        if (event.states == 1) {
            Handler(this.mainLooper).postDelayed({
                AppRouter.openRechargeSuccess()
               viewModel.loadSysData()
            }, 800)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateAccountEvent) {
        // Account changes always reload data. For type 1, the gold count is also shown right away
        // from event.value.
        viewModel.loadSysData()
        if(event.type == 1){
            binding.tvGoldNum.text = event.value
        }
    }


    /**
     * Builds the payment sheet. price is shown after a currency sign, coin becomes the title, and
     * id is passed to doPayOrder by both payment rows.
     */
    private fun showRechargeDialog(price:String,coin:String,id:String,payTypeConfig: PayTypeConfigData?) {
        var bottomDialog = DialogManager.getInstance().createDialog(this, R.layout.dialog_recharge,
            Gravity.BOTTOM)
        var tv_price = bottomDialog.findViewById<TextView>(R.id.tv_price)
        var tv_recharge_title = bottomDialog.findViewById<TextView>(R.id.tv_recharge_title)
        var tv_close = bottomDialog.findViewById<ImageView>(R.id.tv_close)
        var constraint_layout_wechat = bottomDialog.findViewById<ConstraintLayout>(R.id.constraint_layout_wechat)
        var constraint_layout_ali = bottomDialog.findViewById<ConstraintLayout>(R.id.constraint_layout_ali)
        // A pay type of 0 hides that payment row. Otherwise the discount text and the recommend
        // tag are shown only when sys_pay_dis_switch is "1" and sys_pay_dis_pfs contains "weixin".
        // The Alipay block below follows the same rule with "alipay".
        if(viewModel.wxPayType == 0){
            constraint_layout_wechat.visibility = View.GONE
        }else{
            constraint_layout_wechat.visibility = View.VISIBLE
            payTypeConfig?.apply {
                if(sys_pay_dis_switch == "1" && sys_pay_dis_pfs!!.contains("weixin")) {
                    bottomDialog.findViewById<TextView>(R.id.tv_wechat_pay_active).visibility = View.VISIBLE
                    SpanUtils.with(bottomDialog.findViewById<TextView>(R.id.tv_wechat_pay_active)).append("专属活动 ")
                        .setForegroundColor(ColorUtils.getColor(R.color.color_6D6D6D))
                        .append(sys_pay_dis_tips)
                        .setForegroundColor(ColorUtils.getColor(R.color.color_FF4242))
                        .create()
                    bottomDialog.findViewById<TextView>(R.id.tv_wechat_pay_recommend).visibility = View.VISIBLE
                }
            }
        }

        if(viewModel.aliPayType == 0){
            constraint_layout_ali.visibility = View.GONE
        }else{
            constraint_layout_ali.visibility = View.VISIBLE

            payTypeConfig?.apply {
                if(sys_pay_dis_switch == "1" && sys_pay_dis_pfs!!.contains("alipay")) {
                    bottomDialog.findViewById<TextView>(R.id.tv_alipay_active).visibility = View.VISIBLE
                    SpanUtils.with(bottomDialog.findViewById<TextView>(R.id.tv_alipay_active)).append("专属活动 ")
                        .setForegroundColor(ColorUtils.getColor(R.color.color_6D6D6D))
                        .append(sys_pay_dis_tips)
                        .setForegroundColor(ColorUtils.getColor(R.color.color_FF4242))
                        .create()
                    bottomDialog.findViewById<TextView>(R.id.tv_alipay_recommend).visibility = View.VISIBLE
                }
            }
        }

        tv_close.setOnClickListener {
            bottomDialog.dismiss()
        }
        // The currency sign and the price are set as one span run at 17sp.
        SpanUtils.with(tv_price).append("￥")
            .setFontSize(17,true)
            .append(price)
            .create()

        tv_recharge_title.text = coin + getString(R.string.text_coin)

        constraint_layout_wechat.setOnClickListener {
            var channel:String
            // Maps the WeChat pay type to a channel: 1 gives "weixin", 2 gives "weixin_h5", and
            // any other value gives "weixin_sd". A type of 0 cannot reach here because the row is
            // hidden. The sheet is dismissed right after the order call.
            when (viewModel.wxPayType) {
                1-> channel = "weixin"
                2-> channel = "weixin_h5"
                else -> channel = "weixin_sd"
            }
            viewModel.doPayOrder(this, id, channel)
            bottomDialog.dismiss()
        }

        constraint_layout_ali.setOnClickListener {
            var channel:String
            // Same mapping for Alipay: 1 gives "alipay", 2 gives "alipay_h5", and other non-zero
            // types give "alipay_sd".
            when (viewModel.aliPayType) {
                1-> channel = "alipay"
                2-> channel = "alipay_h5"
                else -> channel = "alipay_sd"
            }
            viewModel.doPayOrder(this, id, channel)
            bottomDialog.dismiss()
        }


        // The sheet can also be closed with back or by touching outside it, without starting an
        // order.
        bottomDialog.setCancelable(true)
        bottomDialog.setCanceledOnTouchOutside(true)
        bottomDialog.show()
    }
}
