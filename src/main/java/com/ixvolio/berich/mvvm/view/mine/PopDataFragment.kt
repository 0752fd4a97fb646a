/*
 * Loads one period's invite-payment statistics and fills the summary views. The type from
 * newInstance is sent with the GetUserInvitePaySuccessStatic request; loadData and onRetry both
 * run initData, which shows a progress dialog, then either fills the views and shows content or
 * shows the retry state.
 */
package com.ixvolio.berich.mvvm.view.mine

import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import app.base.ui.BaseBindingFragment
import app.common.UserInfoStore
import app.common.HttpParamFactory
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentPopDataBinding
import com.ixvolio.berich.mvvm.model.DirectData
import kotlinx.coroutines.launch
import rxhttp.await

class PopDataFragment : BaseBindingFragment<FragmentPopDataBinding>() {
    companion object{
        /**
         * The activity passes 1 to 5 or 100 here, and the value is read back through pageType.
         */
        fun newInstance(type: Int): PopDataFragment {
            return PopDataFragment().apply { arguments = bundleOf("type" to type) }
        }
    }
    /**
     * Set by newInstance in the fragment arguments, which the system keeps when it recreates the
     * fragment; 1 without them.
     */
    val pageType get() = arguments?.getInt("type", 1) ?: 1
    override fun getLayoutId() = R.layout.fragment_pop_data

    override fun initView() {
    }

    override fun loadData() {
        initData()
    }

    override fun onRetry() {
        super.onRetry()
        initData()
    }
    private  fun initData(){
        showProgressDialog()
        lifecycleScope.launch {
            // Any exception thrown while building or awaiting the request, including one from
            // turning the reply into DirectData, is caught and routed to onFailure.
            runCatching {
                HttpParamFactory.buildHttpParam("GetUserInvitePaySuccessStatic").add("type", pageType).await<DirectData>()
            }.onSuccess { data ->
                dismissProgressDialog()
                showContent()
                // The total is the four diamond amounts added before formatting, e.g. 100 + 200 +
                // 0 + 50 = 350 is passed to formatFenAsYuan once.
                val sum = data.direct_pay_diamond+data.direct_pay_vip_diamond+data.indirect_pay_diamond+data.indirect_pay_vip_diamond
                binding.tvSum.text = UserInfoStore.formatFenAsYuan(sum)
                // Person and payment counts are shown as raw numbers, while every diamond amount
                // goes through formatFenAsYuan.
                binding.tvDirectPerson.text = "直接推广用户"+data.direct_person+"人"
                binding.tvDirectPay.text = data.direct_pay.toString()
                binding.tvDirectVipPay.text = data.direct_pay_vip.toString()
                binding.tvDirectPayDemon.text = UserInfoStore.formatFenAsYuan(data.direct_pay_diamond)
                binding.tvDirectPayVipDemon.text = UserInfoStore.formatFenAsYuan(data.direct_pay_vip_diamond)
                binding.tvIndirectPerson.text = "间接推广用户"+data.indirect_person+"人"
                binding.tvIndirectPay.text = data.indirect_pay.toString()
                binding.tvIndirectPayVip.text = data.indirect_pay_vip.toString()
                binding.tvIndirectPayDiamond.text = UserInfoStore.formatFenAsYuan(data.indirect_pay_diamond)
                binding.tvIndirectPayVipDiamond.text = UserInfoStore.formatFenAsYuan(data.indirect_pay_vip_diamond)
            }.onFailure {
                // The dialog is dismissed on both paths so it does not stay up over the retry
                // state.
                dismissProgressDialog()
                showRetry()
            }
        }
    }
}
