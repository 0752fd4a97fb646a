/*
 * Shows one user's profile details, taken from a HomePageData that newInstance stores as a JSON
 * string in the fragment arguments. The lazy homePageData parses that string back on first use,
 * and initView reads it once to fill the views. It hides the language, label and counselor
 * sections when their data is empty or the counselor status is 0. It maps coded string and integer
 * fields to display text and icons. Tapping the ID row copies the uid to the clipboard.
 */
package app.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import app.base.ui.BaseBindingFragment
import app.common.RequestHelper
import app.common.sendTextMessage
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentAboutPersonBinding
import com.ixvolio.berich.mvvm.model.HomePageData
import com.ixvolio.berich.mvvm.view.adapter.UserLabelAdapter
import com.ixvolio.berich.mvvm.view.adapter.UserLangAdapter

/**
 * 描述: 个人资料
 */
class AboutPersonFragment : BaseBindingFragment<FragmentAboutPersonBinding>() {

    companion object {
        fun newInstance(homePageData: HomePageData?): AboutPersonFragment {
            val fragment = AboutPersonFragment()
            // initView reads the page data from the arguments, which the system keeps when it
            // recreates the fragment; this factory is where they are set.
            fragment.arguments = bundleOf("homePageData" to GsonUtils.toJson(homePageData)) // 将页面数据赋值到homePageData
            return fragment
        }
    }

    /**
     * Parsed once, on the first read in initView, from the JSON that newInstance put under the
     * "homePageData" key, so every later access shares that one object.
     */
    private val homePageData: HomePageData? by lazy { GsonUtils.fromJson(arguments?.getString("homePageData"), HomePageData::class.java) }

    override fun getLayoutId(): Int = R.layout.fragment_about_person

    override fun initView() {
        val langAdapter = UserLangAdapter()
        binding.langRecycleView.adapter = langAdapter

        // The section is shown only when the languages field is non-empty; the string goes through
        // RequestHelper.splitToList, and the result fills the adapter.
        if (ObjectUtils.isNotEmpty(homePageData?.langs)) {
            binding.clLang.visibility = View.VISIBLE
            langAdapter.setList(RequestHelper.splitToList(homePageData?.langs).toMutableList())
        } else {
            binding.clLang.visibility = View.GONE
        }

        val listAdapter = UserLabelAdapter()
        binding.labelRecycleView.adapter = listAdapter

        if (ObjectUtils.isNotEmpty(homePageData?.labels)) {
            binding.clLabel.visibility = View.VISIBLE
            // The label section title depends on sex: "2" gets one title, and any other value,
            // null included, gets the other.
            binding.tvLabel.text = if (homePageData?.sex == "2") "个人特长" else "兴趣标签"
            listAdapter.setList(RequestHelper.splitToList(homePageData?.labels).toMutableList())
        } else {
            binding.clLabel.visibility = View.GONE
        }

        binding.tvId.text = homePageData?.uid ?: ""
        // Only "1" selects the man text; any other value, including null data, falls through to
        // the woman text.
        binding.tvSex.text = if (homePageData?.sex == "1") {
            getString(R.string.text_man)
        } else {
            getString(R.string.text_woman)
        }

        // "0" and a null height both end up as the incomplete text; for example "175" shows as
        // "175cm".
        binding.tvHeight.text = if (homePageData?.height != "0") homePageData?.height?.let {
            "${homePageData?.height}cm"
        } ?: getString(R.string.text_incomplete) else getString(R.string.text_incomplete)

        // Codes "1" to "3" map to a status, and anything else, null included, shows the secrecy
        // text.
        binding.tvMerry.text = when (homePageData?.maritalStatus) {
            "1" -> getString(R.string.text_single)
            "2" -> getString(R.string.text_in_love)
            "3" -> getString(R.string.text_married)
            else -> getString(R.string.text_secrecy)
        }

        // A null or empty desc shows the no-introduction text instead.
        binding.tvSign.text = if (ObjectUtils.isNotEmpty(homePageData?.desc)) {
            homePageData?.desc.toString()
        } else {
            getString(R.string.no_introduce)
        }


        // For each of the four checks only the value 1 counts as verified; the icons below use the
        // same tests, so text and icon must be changed together.
        binding.tvRealMan.text = if(homePageData?.humanStatus == 1) "真人已认证" else "真人未认证"
        binding.tvRealName.text = if(homePageData?.IDStatus == 1) "实名已认证" else "实名未认证"
        binding.tvRealPhone.text = if(homePageData?.bindPhone == 1) "手机已认证" else "手机未认证"
        binding.tvCounselor.text = if(homePageData?.counselor_status == 1) "陪伴师已认证" else "陪伴师未认证"

        binding.imgRealMan.setImageResource(if(homePageData?.humanStatus == 1) R.mipmap.real_man_had else R.mipmap.real_man_hadnot)
        binding.imgRealName.setImageResource(if(homePageData?.IDStatus == 1) R.mipmap.real_name_had else R.mipmap.real_name_hadnot)
        binding.imgRealPhone.setImageResource(if(homePageData?.bindPhone == 1) R.mipmap.real_phone_had else R.mipmap.real_phone_hadnot)
        binding.ivCounselor.setImageResource(if(homePageData?.counselor_status == 1) R.mipmap.ic_counselor_had else R.mipmap.ic_counselor_hadnot)

        binding.conId.setOnClickListener {
            val clipboardManager =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the uid, or an empty string when it is null, with no clip label.
            val clipData = ClipData.newPlainText(null, homePageData?.uid ?: "")
            clipboardManager.setPrimaryClip(clipData)
            sendTextMessage(getString(R.string.id_copied))
        }

        // Only an exact 0 hides the counselor group; a null status, from missing data, still shows
        // it.
        if (homePageData?.counselor_status == 0) {
            binding.groupCounselor.visibility = View.GONE
        } else {
            binding.groupCounselor.visibility = View.VISIBLE

            // Four integers are read from the counselor_data JSON under the keys "a" to "d" and
            // feed the four statistics below.
            val totalCallDuration = JsonUtils.getInt(homePageData?.counselor_data, "a")
            val last7CallDuration = JsonUtils.getInt(homePageData?.counselor_data, "b")
            val averageCallDuration =
                JsonUtils.getInt(homePageData?.counselor_data, "c")
            val leakageCallDuration =
                JsonUtils.getInt(homePageData?.counselor_data, "d")

            // Values below 60 show as under an hour; otherwise the value is split by 60 into hours
            // and minutes, so 135 becomes 2小时15分钟.
            SpanUtils.with(binding.tvTotalCallDuration)
                .append("接通时长：")
                .append(
                    if (totalCallDuration < 60) "不足一小时" else (totalCallDuration / 60).toString() + "小时" + totalCallDuration % 60 + "分钟"
                )
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .create()

            SpanUtils.with(binding.tvLast7CallDuration)
                .append("近7天接通时长：")
                .append(
                    if (last7CallDuration < 60) "不足一小时" else (last7CallDuration / 60).toString() + "小时" + last7CallDuration % 60 + "分钟"
                )
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .create()

            // Shows the "a" value divided by the "c" value with integer division, so 600 and 20
            // give 30分钟; a "c" of 0 shows the under-a-minute text and skips the division.
            SpanUtils.with(binding.tvAverageCallDuration)
                .append("平均接通时长：")
                .append(
                    if (averageCallDuration == 0) "不足一分钟" else (totalCallDuration / averageCallDuration).toString() + "分钟"
                )
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .create()

            // The rate is d / (c + d) × 100, passed through formatTwoDecimals; c = 20 and d = 5
            // give 5 / 25 × 100 = 20. A zero sum shows 0% and avoids dividing by zero.
            SpanUtils.with(binding.tvLeakageRate)
                .append("漏接率：")
                .append(
                    (if (averageCallDuration + leakageCallDuration == 0) 0 else RequestHelper.formatTwoDecimals(
                        (leakageCallDuration.toDouble() / (averageCallDuration + leakageCallDuration)) * 100
                    )).toString() + "%"
                )
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .create()
        }
    }
}
