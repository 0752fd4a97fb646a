/*
 * Registers the mine group's forty-six activity routes into the map handed to loadInto. Each put
 * pairs a mixed-case path key with a RouteMeta carrying the route type, the activity class, the
 * lowercase path, the group name "mine" and an optional parameter-name-to-code map. All keys are
 * distinct, so put order does not affect which entries end up in the map. A key already present in
 * the caller's map is overwritten.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvolio.berich.mvvm.view.beauty.FaceBeautyActivity;
import com.ixvolio.berich.mvvm.view.mine.AboutUsActivity;
import com.ixvolio.berich.mvvm.view.mine.AgentActivity;
import com.ixvolio.berich.mvvm.view.mine.BindBeforeChargeActivity;
import com.ixvolio.berich.mvvm.view.mine.BindPhoneActivity;
import com.ixvolio.berich.mvvm.view.mine.BlackListActivity;
import com.ixvolio.berich.mvvm.view.mine.CertainHeadActivity;
import com.ixvolio.berich.mvvm.view.mine.CertificationCenterActivity;
import com.ixvolio.berich.mvvm.view.mine.CertifiedConsultantActivity;
import com.ixvolio.berich.mvvm.view.mine.ChargeSettingActivity;
import com.ixvolio.berich.mvvm.view.mine.EditSignActivity;
import com.ixvolio.berich.mvvm.view.mine.EditUserInfoActivity;
import com.ixvolio.berich.mvvm.view.mine.ExpendDetailActivity;
import com.ixvolio.berich.mvvm.view.mine.HeartBeatActivity;
import com.ixvolio.berich.mvvm.view.mine.ImagePhotoActivity;
import com.ixvolio.berich.mvvm.view.mine.IncomeAndExpendDetailsActivity;
import com.ixvolio.berich.mvvm.view.mine.LikeMineActivity;
import com.ixvolio.berich.mvvm.view.mine.LoginOutReasonActivity;
import com.ixvolio.berich.mvvm.view.mine.LoginOutTipActivity;
import com.ixvolio.berich.mvvm.view.mine.MaleFeeSettingActivity;
import com.ixvolio.berich.mvvm.view.mine.MineLikeActivity;
import com.ixvolio.berich.mvvm.view.mine.MyReportDetailActivity;
import com.ixvolio.berich.mvvm.view.mine.MyTaskCenterActivity;
import com.ixvolio.berich.mvvm.view.mine.NoticeSettingActivity;
import com.ixvolio.berich.mvvm.view.mine.OtherReportDetailActivity;
import com.ixvolio.berich.mvvm.view.mine.PersonCenterActivity;
import com.ixvolio.berich.mvvm.view.mine.PopDataActivity;
import com.ixvolio.berich.mvvm.view.mine.PrivacySettingActivity;
import com.ixvolio.berich.mvvm.view.mine.RealCertificationActivity;
import com.ixvolio.berich.mvvm.view.mine.RechargeCoinsActivity;
import com.ixvolio.berich.mvvm.view.mine.RechargeSuccessActivity;
import com.ixvolio.berich.mvvm.view.mine.RecordVoiceGreetActivity;
import com.ixvolio.berich.mvvm.view.mine.ReportActivity;
import com.ixvolio.berich.mvvm.view.mine.ReportCenterActivity;
import com.ixvolio.berich.mvvm.view.mine.RucksackActivity;
import com.ixvolio.berich.mvvm.view.mine.SeeMineActivity;
import com.ixvolio.berich.mvvm.view.mine.SetAgentPwdActivity;
import com.ixvolio.berich.mvvm.view.mine.SetAgentPwdTwoActivity;
import com.ixvolio.berich.mvvm.view.mine.SettingActivity;
import com.ixvolio.berich.mvvm.view.mine.ShowImageActivity;
import com.ixvolio.berich.mvvm.view.mine.SupplyBindActivity;
import com.ixvolio.berich.mvvm.view.mine.SupplyBindRecordActivity;
import com.ixvolio.berich.mvvm.view.mine.UnbindPhoneActivity;
import com.ixvolio.berich.mvvm.view.mine.UpdateNickActivity;
import com.ixvolio.berich.mvvm.view.mine.UploadVideoActivity;
import com.ixvolio.berich.mvvm.view.mine.WealthCharmLevelActivity;

import java.util.Map;

/**
 * Has no fields. Each call to loadInto calls RouteMeta.build again and creates new parameter maps.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * atlas must be non-null; otherwise the first put throws NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null fifth argument means no declared parameters; 34 of the 46 routes here take that form.
    atlas.put("/mine/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/mine/aboutusactivity", "mine", null, -1, -2147483648));
    // All 46 routes pass -1 as priority and -2147483648, equal to Integer.MIN_VALUE, as extra. A
    // route needing other values would be the only one that differs.
    atlas.put("/mine/AgentActivity", RouteMeta.build(RouteType.ACTIVITY, AgentActivity.class, "/mine/agentactivity", "mine", null, -1, -2147483648));
    // The third argument repeats the key in lower case, so the RouteMeta receives
    // /mine/bindbeforechargeactivity while the map key is /mine/BindBeforeChargeActivity.
    atlas.put("/mine/BindBeforeChargeActivity", RouteMeta.build(RouteType.ACTIVITY, BindBeforeChargeActivity.class, "/mine/bindbeforechargeactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/mine/bindphoneactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/BlackListActivity", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/mine/blacklistactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/CertainHeadActivity", RouteMeta.build(RouteType.ACTIVITY, CertainHeadActivity.class, "/mine/certainheadactivity", "mine", null, -1, -2147483648));
    // Entries appear in ascending key order; for example, CertainHead precedes Certification
    // because a sorts before i. The map itself does not depend on this order.
    atlas.put("/mine/CertificationCenterActivity", RouteMeta.build(RouteType.ACTIVITY, CertificationCenterActivity.class, "/mine/certificationcenteractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/CertifiedConsultantActivity", RouteMeta.build(RouteType.ACTIVITY, CertifiedConsultantActivity.class, "/mine/certifiedconsultantactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/ChargeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ChargeSettingActivity.class, "/mine/chargesettingactivity", "mine", null, -1, -2147483648));
    // One parameter, intro. Its code matches the one used for USER_ID and pwd elsewhere in this
    // group.
    atlas.put("/mine/EditSignActivity", RouteMeta.build(RouteType.ACTIVITY, EditSignActivity.class, "/mine/editsignactivity", "mine", new java.util.HashMap<String, Integer>(){{put("intro", 8); }}, -1, -2147483648));
    // Declares no parameters even though EditSignActivity above takes intro; parameters are listed
    // per route.
    atlas.put("/mine/EditUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/mine/edituserinfoactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/ExpendDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ExpendDetailActivity.class, "/mine/expenddetailactivity", "mine", null, -1, -2147483648));
    // FaceBeautyActivity is imported from a beauty package but is still registered under group
    // mine, because the group string and path prefix are written here rather than taken from the
    // package.
    atlas.put("/mine/FaceBeautyActivity", RouteMeta.build(RouteType.ACTIVITY, FaceBeautyActivity.class, "/mine/facebeautyactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/HeartBeatActivity", RouteMeta.build(RouteType.ACTIVITY, HeartBeatActivity.class, "/mine/heartbeatactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/ImagePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, ImagePhotoActivity.class, "/mine/imagephotoactivity", "mine", null, -1, -2147483648));
    // type has the same code as report_id and position below.
    atlas.put("/mine/IncomeAndExpendDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, IncomeAndExpendDetailsActivity.class, "/mine/incomeandexpenddetailsactivity", "mine", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/mine/LikeMineActivity", RouteMeta.build(RouteType.ACTIVITY, LikeMineActivity.class, "/mine/likemineactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/LoginOutReasonActivity", RouteMeta.build(RouteType.ACTIVITY, LoginOutReasonActivity.class, "/mine/loginoutreasonactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/LoginOutTipActivity", RouteMeta.build(RouteType.ACTIVITY, LoginOutTipActivity.class, "/mine/loginouttipactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/MaleFeeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MaleFeeSettingActivity.class, "/mine/malefeesettingactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/MineLikeActivity", RouteMeta.build(RouteType.ACTIVITY, MineLikeActivity.class, "/mine/minelikeactivity", "mine", null, -1, -2147483648));
    // MyReportDetailActivity and OtherReportDetailActivity declare the same single report_id
    // entry, yet each gets its own HashMap instance.
    atlas.put("/mine/MyReportDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyReportDetailActivity.class, "/mine/myreportdetailactivity", "mine", new java.util.HashMap<String, Integer>(){{put("report_id", 3); }}, -1, -2147483648));
    atlas.put("/mine/MyTaskCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MyTaskCenterActivity.class, "/mine/mytaskcenteractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/NoticeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeSettingActivity.class, "/mine/noticesettingactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/OtherReportDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OtherReportDetailActivity.class, "/mine/otherreportdetailactivity", "mine", new java.util.HashMap<String, Integer>(){{put("report_id", 3); }}, -1, -2147483648));
    // PersonCenterActivity, ReportActivity and the message-group WordsActivity each declare
    // exactly one parameter, USER_ID.
    atlas.put("/mine/PersonCenterActivity", RouteMeta.build(RouteType.ACTIVITY, PersonCenterActivity.class, "/mine/personcenteractivity", "mine", new java.util.HashMap<String, Integer>(){{put("USER_ID", 8); }}, -1, -2147483648));
    atlas.put("/mine/PopDataActivity", RouteMeta.build(RouteType.ACTIVITY, PopDataActivity.class, "/mine/popdataactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/PrivacySettingActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacySettingActivity.class, "/mine/privacysettingactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/RealCertificationActivity", RouteMeta.build(RouteType.ACTIVITY, RealCertificationActivity.class, "/mine/realcertificationactivity", "mine", null, -1, -2147483648));
    // Both recharge routes pass null, so no parameter names are recorded for them.
    atlas.put("/mine/RechargeCoinsActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeCoinsActivity.class, "/mine/rechargecoinsactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/RechargeSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeSuccessActivity.class, "/mine/rechargesuccessactivity", "mine", null, -1, -2147483648));
    // Three parameters: audio and isUpdate share one code, and audioId has another. HashMap does
    // not keep insertion order, so iterating this map may not follow the put order.
    atlas.put("/mine/RecordVoiceGreetActivity", RouteMeta.build(RouteType.ACTIVITY, RecordVoiceGreetActivity.class, "/mine/recordvoicegreetactivity", "mine", new java.util.HashMap<String, Integer>(){{put("audioId", 8); put("audio", 0); put("isUpdate", 0); }}, -1, -2147483648));
    atlas.put("/mine/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/mine/reportactivity", "mine", new java.util.HashMap<String, Integer>(){{put("USER_ID", 8); }}, -1, -2147483648));
    // Declares nothing, unlike ReportActivity just above with its USER_ID entry.
    atlas.put("/mine/ReportCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ReportCenterActivity.class, "/mine/reportcenteractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/RucksackActivity", RouteMeta.build(RouteType.ACTIVITY, RucksackActivity.class, "/mine/rucksackactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/SeeMineActivity", RouteMeta.build(RouteType.ACTIVITY, SeeMineActivity.class, "/mine/seemineactivity", "mine", null, -1, -2147483648));
    // SetAgentPwdActivity takes isClose, while the following SetAgentPwdTwoActivity takes pwd; the
    // two routes share only the group.
    atlas.put("/mine/SetAgentPwdActivity", RouteMeta.build(RouteType.ACTIVITY, SetAgentPwdActivity.class, "/mine/setagentpwdactivity", "mine", new java.util.HashMap<String, Integer>(){{put("isClose", 0); }}, -1, -2147483648));
    atlas.put("/mine/SetAgentPwdTwoActivity", RouteMeta.build(RouteType.ACTIVITY, SetAgentPwdTwoActivity.class, "/mine/setagentpwdtwoactivity", "mine", new java.util.HashMap<String, Integer>(){{put("pwd", 8); }}, -1, -2147483648));
    // The SettingActivity key sorts after both SetAgentPwd keys because uppercase A precedes
    // lowercase t in character order.
    atlas.put("/mine/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/settingactivity", "mine", null, -1, -2147483648));
    // Three parameters with three distinct codes. picUrls shares its code with list on the home
    // and circle routes.
    atlas.put("/mine/ShowImageActivity", RouteMeta.build(RouteType.ACTIVITY, ShowImageActivity.class, "/mine/showimageactivity", "mine", new java.util.HashMap<String, Integer>(){{put("uid", 8); put("position", 3); put("picUrls", 9); }}, -1, -2147483648));
    atlas.put("/mine/SupplyBindActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyBindActivity.class, "/mine/supplybindactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/SupplyBindRecordActivity", RouteMeta.build(RouteType.ACTIVITY, SupplyBindRecordActivity.class, "/mine/supplybindrecordactivity", "mine", null, -1, -2147483648));
    // reason and phone use the same code; a further parameter would be another put inside the same
    // initializer block.
    atlas.put("/mine/UnbindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, UnbindPhoneActivity.class, "/mine/unbindphoneactivity", "mine", new java.util.HashMap<String, Integer>(){{put("reason", 8); put("phone", 8); }}, -1, -2147483648));
    // nick and USER_ID share a code, and remark takes the code used by isClose and audio.
    atlas.put("/mine/UpdateNickActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateNickActivity.class, "/mine/updatenickactivity", "mine", new java.util.HashMap<String, Integer>(){{put("nick", 8); put("USER_ID", 8); put("remark", 0); }}, -1, -2147483648));
    atlas.put("/mine/UploadVideoActivity", RouteMeta.build(RouteType.ACTIVITY, UploadVideoActivity.class, "/mine/uploadvideoactivity", "mine", null, -1, -2147483648));
    // Last entry. A new route for this group needs a key unique among these paths; otherwise its
    // put replaces the existing RouteMeta without any error.
    atlas.put("/mine/WealthCharmLevelActivity", RouteMeta.build(RouteType.ACTIVITY, WealthCharmLevelActivity.class, "/mine/wealthcharmlevelactivity", "mine", null, -1, -2147483648));
  }
}
