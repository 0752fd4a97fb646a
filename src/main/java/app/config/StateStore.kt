/*
 * Builds the urls of the app's web pages from one base url. Every page url is computed again on
 * each access, so a change to the saved base url moves all of them at once. The whitelist
 * functions return the same pages again under numbered names.
 */
package app.config

import app.common.ApiConfig
import app.common.PrefKeys
import com.blankj.utilcode.util.SPStaticUtils

/**
 * The web (H5) pages the app opens. All sit under one base url: the one saved under
 * PrefKeys.KEY_BASE_H5_URL, else the server's "h5/" folder.
 */
object StateStore {
    /**
     * The path is joined straight onto the base, which always ends in exactly one slash.
     */
    private fun page(path: String) = getBaseH5Url() + path

    /**
     * The saved value and the default both lose their trailing slashes and get exactly one back. A
     * base url of "s/" gives "s/h5/", and a saved value of "w//" gives "w/".
     */
    fun getBaseH5Url(): String =
        SPStaticUtils.getString(PrefKeys.KEY_BASE_H5_URL, ApiConfig.baseUrl.trimEnd('/') + "/h5/").trimEnd('/') + "/"

    val userAgreementUrl get() = page("user_agreement.html")
    val privacyPolicyUrl get() = page("privacy_policy.html")
    val h5Url get() = page("task.html")
    val serviceUrl get() = page("service.html")
    val vipH5Url get() = page("vip.html")
    val rechargeH5Url get() = page("recharge_safety.html")
    val chatTipUrl get() = page("chat_tip.html")
    val chatTipUrlEnabled get() = page("chat_tip_audit.html")
    val subscribeUrl get() = page("subscribe.html")

    /**
     * The from=app query makes this a different string from vipH5Url and getVipPageUrl, although
     * all three open vip.html.
     */
    fun getVipUrl() = page("vip.html?from=app")
    fun getVipPageUrl() = page("vip.html")
    fun getVipActivateUrl() = page("vip_activate.html")
    fun getNormsUrl() = page("norms.html")
    fun communityNormsUrl() = page("community_norms.html")
    fun getRechargeAgreementUrl() = page("recharge_agreement.html")
    fun getChargeRulesUrl() = page("charge_rules.html")
    fun getSyUrl() = page("income.html")
    fun getHelpUrl() = page("help.html")
    fun getHelpPageUrl() = page("help_video.html")
    fun getYqyjUrl() = page("invite.html")

    /** The app's own pages: back on one of them closes the web screen. */
    fun whitelistUrl1() = getBaseH5Url()
    /**
     * Entries 2, 3 and 14 all point at vip.html, and only entry 2 carries the query.
     */
    fun whitelistUrl2() = getVipUrl()
    fun whitelistUrl3() = getVipPageUrl()
    fun whitelistUrl4() = getVipActivateUrl()
    fun whitelistUrl5() = getNormsUrl()
    fun whitelistUrl6() = communityNormsUrl()
    fun whitelistUrl7() = getRechargeAgreementUrl()
    fun whitelistUrl8() = getChargeRulesUrl()
    fun whitelistUrl9() = getSyUrl()
    fun whitelistUrl10() = getHelpUrl()
    fun whitelistUrl11() = getYqyjUrl()
    fun whitelistUrl12() = getHelpPageUrl()
    fun whitelistUrl13() = h5Url
    fun whitelistUrl14() = vipH5Url
    fun whitelistUrl15() = userAgreementUrl
    fun whitelistUrl16() = privacyPolicyUrl
    fun whitelistUrl17() = subscribeUrl
}
