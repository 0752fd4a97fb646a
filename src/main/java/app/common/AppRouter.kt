/*
 * Opens app screens by route path. Each method asks ActivityHelper.getInstance() for a builder on
 * a fixed route string, adds its arguments as extras under fixed string keys, and calls
 * navigation. No state is kept between calls. The route strings and extra keys are the only link
 * to the receiving screens, so renaming either side alone breaks that link. Three methods
 * (openEditSign, openUpdateNick, openRecordVoiceGreet) pass an Activity and a request code to
 * navigation; the rest call it with no arguments. The video dynamic detail route is reached by
 * three methods, each sending a different set of extras.
 */
package app.common

import android.app.Activity
import app.config.StateStore
import com.ixvolio.berich.mvvm.model.DynamicListBean
import com.ixvolio.berich.mvvm.model.VideoListBean

object AppRouter {
    fun openAgent() {
        ActivityHelper.getInstance()
                .build("/mine/AgentActivity")
                .navigation()
    }


    fun openCertainHead() {
        ActivityHelper.getInstance()
                .build("/mine/CertainHeadActivity")
                .navigation()
    }

    fun openAboutUs() {
        ActivityHelper.getInstance()
                .build("/mine/AboutUsActivity")
                .navigation()
    }


    /**
     * Both values are passed on unchanged as string extras under the keys "id" and "content".
     */
    fun openAddWords(id: String, content: String) {
        ActivityHelper.getInstance()
                .build("/message/AddWordsActivity")
                .withString("id", id)
                .withString("content", content)
                .navigation()
    }

    fun openRucksack() {
        ActivityHelper.getInstance()
                .build("/mine/RucksackActivity")
                .navigation()
    }

    fun openBindBeforeCharge() {
        ActivityHelper.getInstance()
            .build("/mine/BindBeforeChargeActivity")
            .navigation()
    }

    /**
     * This route path sits under the /splash group, unlike the /mine routes beside it; the path
     * string alone decides which screen opens.
     */
    fun openBindAlipay() {
        ActivityHelper.getInstance()
            .build("/splash/BindAlipayActivity")
            .navigation()
    }


    fun openBindPhone() {
        ActivityHelper.getInstance()
                .build("/mine/BindPhoneActivity")
                .navigation()
    }

    fun openBlackList() {
        ActivityHelper.getInstance()
                .build("/mine/BlackListActivity")
                .navigation()
    }

    fun openCertificationCenter() {
        ActivityHelper.getInstance()
                .build("/mine/CertificationCenterActivity")
                .navigation()
    }

    fun openCertifiedConsultant() {
        ActivityHelper.getInstance()
                .build("/mine/CertifiedConsultantActivity")
                .navigation()
    }

    fun openChargeSetting() {
        ActivityHelper.getInstance()
                .build("/mine/ChargeSettingActivity")
                .navigation()
    }

    /**
     * The target id goes under "USER_ID", the same key used by openPersonCenter, openReport and
     * openUpdateNick. is_black and in_visible are sent as Int extras, so the receiver must read
     * them as ints, not strings or booleans.
     */
    fun openConversationSettings(
            mTargetId: String,
            name: String,
            avatar: String,
            remark_name: String,
            is_black: Int,
            in_visible: Int
    ) {
        ActivityHelper.getInstance()
                .build("/message/ConversationSettingActivity")
                .withString("USER_ID", mTargetId)
                .withString("name", name)
                .withString("avatar", avatar)
                .withString("remark_name", remark_name)
                .withInt("is_black", is_black)
                .withInt("in_visible", in_visible)
                .navigation()
    }

    /**
     * The invite code may be null and is sent as is under "invite_code", the same key that
     * openLoginByPhone and openLoginQuick use.
     */
    fun openComplementInfo(code: String?) {
        ActivityHelper.getInstance()
                .build("/login/ComplementInfoActivity")
                .withString("invite_code", code)
                .navigation()
    }

    /**
     * The whole bean is put into the extras as a Parcelable under "item", not just an identifier.
     */
    fun openDynamicDetail(item: DynamicListBean) {
        ActivityHelper.getInstance()
                .build("/circle/DynamicDetailActivity")
                .withParcelable("item", item)
                .navigation()
    }

    fun openDynamicNotice() {
        ActivityHelper.getInstance()
                .build("/circle/DynamicNoticeActivity")
                .navigation()
    }

    fun openEditUserInfo() {
        ActivityHelper.getInstance()
                .build("/mine/EditUserInfoActivity")
                .navigation()
    }

    /**
     * Opens with request code 1 from the given Activity. openUpdateNick uses the same code 1, so
     * an Activity that opens both must tell the results apart some other way.
     */
    fun openEditSign(context: Activity, intro: String) {
        ActivityHelper.getInstance()
                .build("/mine/EditSignActivity")
                .withString("intro", intro)
                .navigation(context, 1)
    }

    fun openExpendDetail() {
        ActivityHelper.getInstance()
                .build("/mine/ExpendDetailActivity")
                .navigation()
    }

    fun openHeartBeat() {
        ActivityHelper.getInstance()
                .build("/mine/HeartBeatActivity")
                .navigation()
    }

    /**
     * Opens [loadUrl], by default the H5 base URL held in StateStore, with the default hasTitle of 0.
     */
    fun openBaseWeb(loadUrl: String = StateStore.getBaseH5Url()) {
        // Delegates to openH5Page, so this lands on /web/H5Activity and not /web/WebActivity.
        openH5Page(loadUrl)
    }

    fun openFaceBeauty() {
        ActivityHelper.getInstance()
                .build("/mine/FaceBeautyActivity")
                .navigation()
    }

    /**
     * Sends the same two extras under the same keys as openWeb but to a different route,
     * /web/H5Activity instead of /web/WebActivity. hasTitle is an Int flag that defaults to 0.
     */
    fun openH5Page(loadUrl: String, hasTitle: Int = 0) {
        ActivityHelper.getInstance()
                .build("/web/H5Activity")
                .withString("load_web_url", loadUrl)
                .withInt("has_title", hasTitle)
                .navigation()
    }

    /**
     * type is forwarded unchanged as an Int extra; nothing here limits its values.
     */
    fun openIncomeExpendDetails(type: Int) {
        ActivityHelper.getInstance()
                .build("/mine/IncomeAndExpendDetailsActivity")
                .withInt("type", type)
                .navigation()
    }

    fun openImagePhoto() {
        ActivityHelper.getInstance()
                .build("/mine/ImagePhotoActivity")
                .navigation()
    }

    /**
     * The head URLs use the keys "headUrlSelf" and "headUrlOther" here, while openLoverZone sends
     * the same kind of values as "mineHeadUrl" and "otherHeadUrl".
     */
    fun openLevelInformation(headUrlSelf: String, headUrlOther: String, level: Int) {
        ActivityHelper.getInstance()
                .build("/message/LevelInformationActivity")
                .withString("headUrlSelf", headUrlSelf)
                .withString("headUrlOther", headUrlOther)
                .withInt("level", level)
                .navigation()
    }

    fun openLoginByPhone(code: String?) {
        ActivityHelper.getInstance()
                .build("/login/LoginByPhoneActivity")
                .withString("invite_code", code)
                .navigation()
    }

    fun openLikeMine() {
        ActivityHelper.getInstance()
                .build("/mine/LikeMineActivity")
                .navigation()
    }

    fun openLoginOutReason() {
        ActivityHelper.getInstance()
                .build("/mine/LoginOutReasonActivity")
                .navigation()
    }

    fun openLoginOutTip() {
        ActivityHelper.getInstance()
                .build("/mine/LoginOutTipActivity")
                .navigation()
    }

    /**
     * uid may be null and is sent under "USER_ID" without a check.
     */
    fun openPersonCenter(uid: String?) {
        ActivityHelper.getInstance()
                .build("/mine/PersonCenterActivity")
                .withString("USER_ID", uid)
                .navigation()
    }

    fun openMaleFeeSetting() {
        ActivityHelper.getInstance()
                .build("/mine/MaleFeeSettingActivity")
                .navigation()
    }

    fun openLoginQuick(code: String?) {
        ActivityHelper.getInstance()
                .build("/login/LoginQuickActivity")
                .withString("invite_code", code)
                .navigation()
    }

    /**
     * The parameter order is uid, level, own head, other head, unlike openLevelInformation.
     * Because extras are keyed by name, only the call sites depend on this order.
     */
    fun openLoverZone(uid: String, level: Int, mineHeadUrl: String, otherHeadUrl: String) {
        ActivityHelper.getInstance()
                .build("/message/LoverZoneActivity")
                .withString("uid", uid)
                .withString("mineHeadUrl", mineHeadUrl)
                .withString("otherHeadUrl", otherHeadUrl)
                .withInt("level", level)
                .navigation()
    }

    fun openMain() {
        ActivityHelper.getInstance()
                .build("/home/MainActivity")
                .navigation()
    }

    fun openMineLike() {
        ActivityHelper.getInstance()
            .build("/mine/MineLikeActivity")
            .navigation()
    }

    /**
     * Both report detail methods send the id under "report_id" and differ only in route.
     */
    fun openMyReportDetail(reportId: Int) {
        ActivityHelper.getInstance()
            .build("/mine/MyReportDetailActivity")
            .withInt("report_id", reportId)
            .navigation()
    }

    fun openNoticeSetting() {
        ActivityHelper.getInstance()
            .build("/mine/NoticeSettingActivity")
            .navigation()
    }
    fun openMyTaskCenter() {
        ActivityHelper.getInstance()
            .build("/mine/MyTaskCenterActivity")
            .navigation()
    }

    fun openOtherReportDetail(reportId: Int) {
        ActivityHelper.getInstance()
            .build("/mine/OtherReportDetailActivity")
            .withInt("report_id", reportId)
            .navigation()
    }

    fun openRechargeSuccess() {
        ActivityHelper.getInstance()
                .build("/mine/RechargeSuccessActivity")
                .navigation()
    }

    fun openRealCertification() {
        ActivityHelper.getInstance()
                .build("/mine/RealCertificationActivity")
                .navigation()
    }

    fun openPrivacySetting() {
        ActivityHelper.getInstance()
                .build("/mine/PrivacySettingActivity")
                .navigation()
    }

    fun openPopData() {
        ActivityHelper.getInstance()
                .build("/mine/PopDataActivity")
                .navigation()
    }

    fun openPublish() {
        ActivityHelper.getInstance()
                .build("/circle/PublishActivity")
                .navigation()
    }

    fun openRechargeCoins() {
        ActivityHelper.getInstance()
                .build("/mine/RechargeCoinsActivity")
                .navigation()
    }

    fun openReport(userID: String) {
        ActivityHelper.getInstance()
                .build("/mine/ReportActivity")
                .withString("USER_ID", userID)
                .navigation()
    }

    fun openReportCenter() {
        ActivityHelper.getInstance()
            .build("/mine/ReportCenterActivity")
            .navigation()
    }

    fun openSearch() {
        ActivityHelper.getInstance()
                .build("/home/SearchActivity")
                .navigation()
    }

    fun openSeeMine() {
        ActivityHelper.getInstance()
                .build("/mine/SeeMineActivity")
                .navigation()
    }

    /**
     * The flag is sent under the key "isClose".
     */
    fun openSetAgentPwd(close: Boolean) {
        ActivityHelper.getInstance()
                .build("/mine/SetAgentPwdActivity")
                .withBoolean("isClose", close)
                .navigation()
    }

    fun openSetAgentPwdTwo(
            pwd: String
    ) {
        // The password is put into the extras as a plain string.
        ActivityHelper.getInstance()
                .build("/mine/SetAgentPwdTwoActivity")
                .withString("pwd", pwd)
                .navigation()
    }

    fun openSettings() {
        ActivityHelper.getInstance()
                .build("/mine/SettingActivity")
                .navigation()
    }

    /**
     * position is meant to index into list, which is sent as "picUrls". It is not checked against
     * the list size here, so position 3 with two URLs is passed through unchanged.
     */
    fun openShowImages(
            position: Int,
            list: ArrayList<String>,
            uid: String?
    ) {
        ActivityHelper.getInstance()
                .build("/mine/ShowImageActivity")
                .withInt("position", position)
                .withStringArrayList("picUrls", list)
                .withString("uid", uid)
                .navigation()
    }

    fun openSplash() {
        ActivityHelper.getInstance()
                .build("/splash/SplashActivity")
                .navigation()
    }

    fun openSupplyBindRecord() {
        ActivityHelper.getInstance()
            .build("/mine/SupplyBindRecordActivity")
            .navigation()
    }

    fun openSupplyBind() {
        ActivityHelper.getInstance()
            .build("/mine/SupplyBindActivity")
            .navigation()
    }

    /**
     * Opens with request code 1. isRemark is sent as "remark" and defaults to false. uid defaults
     * to null and is sent under "USER_ID".
     */
    fun openUpdateNick(context: Activity, nick: String, isRemark: Boolean = false, uid: String? = null) {
        ActivityHelper.getInstance()
                .build("/mine/UpdateNickActivity")
                .withString("nick", nick)
                .withBoolean("remark", isRemark)
                .withString("USER_ID", uid)
                .navigation(context, 1)
    }

    /**
     * Opens with request code 272. isGreet is sent under the key "audio", not "isGreet". audioId
     * is always added, even when the default is used.
     */
    fun openRecordVoiceGreet(context: Activity, isGreet: Boolean = false, isUpdate: Boolean = false, audioId: String = "") {
        ActivityHelper.getInstance()
                .build("/mine/RecordVoiceGreetActivity")
                .withBoolean("audio", isGreet)
                .withBoolean("isUpdate", isUpdate)
                .withString("audioId", audioId)
                .navigation(context, 272)
    }

    /**
     * Sends the tapped item, the list it came from and the current page number to the shared video
     * dynamic detail route.
     */
    fun openVideoDynamicDetail(item: DynamicListBean, list: ArrayList<DynamicListBean>, mCurrentPage: Int) {
        ActivityHelper.getInstance()
                .build("/circle/VideoDynamicDetailActivity")
                .withParcelable("item", item)
                .withParcelableArrayList("list", list)
                .withInt("page", mCurrentPage)
                .navigation()
    }

    /**
     * Reaches the same route as openVideoDynamicDetail but sends only "uid", with no item, list or
     * page.
     */
    fun openVideoDynamicDetailByUid(uid: String) {
        ActivityHelper.getInstance()
                .build("/circle/VideoDynamicDetailActivity")
                .withString("uid", uid)
                .navigation()
    }

    /**
     * label may be null. The page goes under "page", the same key that openVideoDynamicDetail
     * uses.
     */
    fun openVideoRecommendDetail(item: VideoListBean, list: ArrayList<VideoListBean>, label: String?, mCurrentPage: Int) {
        ActivityHelper.getInstance()
                .build("/home/VideoRecommendDetailActivity")
                .withParcelable("item", item)
                .withParcelableArrayList("list", list)
                .withString("label", label)
                .withInt("page", mCurrentPage)
                .navigation()
    }

    fun openWealthCharmLevel(type: Int) {
        ActivityHelper.getInstance()
                .build("/mine/WealthCharmLevelActivity")
                .withInt("type", type)
                .navigation()
    }

    fun openExploreLabels() {
        ActivityHelper.getInstance()
            .build("/home/ExploreLabelsActivity")
            .navigation()
    }

    /**
     * hasTitle defaults to 0 here as well, so callers that omit it get the same flag value on
     * either web route.
     */
    fun openWeb(loadUrl: String, hasTitle: Int = 0) {
        ActivityHelper.getInstance()
                .build("/web/WebActivity")
                .withString("load_web_url", loadUrl)
                .withInt("has_title", hasTitle)
                .navigation()
    }

    fun openUploadVideo() {
        ActivityHelper.getInstance()
            .build("/mine/UploadVideoActivity")
            .navigation()
    }

    /**
     * Sends the item together with "single" set to true, and no list or page, to the shared video
     * dynamic detail route.
     */
    fun openVideoDynamicDetailSingle(item: DynamicListBean) {
        ActivityHelper.getInstance()
            .build("/circle/VideoDynamicDetailActivity")
            .withParcelable("item", item)
            .withBoolean("single", true)
            .navigation()
    }
}
