/*
 * Resolves layout resource ids and root-view tags to binding objects for 143 layouts, and lists
 * two further mappers from other modules. A layout id is first turned into a small positive index
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that index, requires the root
 * view's tag to equal that layout's "layout/<name>_0" string, and constructs the matching
 * BindingImpl with the given component and view. getLayoutId runs the other way, from such a tag
 * string back to a layout id, through InnerLayoutIdLookup, while convertBrIdToString reads
 * InnerBrLookup. All three tables are filled by static initializers and are only read by the
 * methods here; no method keeps state between calls.
 */
package com.ixvolio.berich;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.databinding.ActivityAboutUsBindingImpl;
import com.ixvolio.berich.databinding.ActivityAddWordsBindingImpl;
import com.ixvolio.berich.databinding.ActivityAgentBindingImpl;
import com.ixvolio.berich.databinding.ActivityBindAlipayBindingImpl;
import com.ixvolio.berich.databinding.ActivityBindPhoneBindingImpl;
import com.ixvolio.berich.databinding.ActivityBindbeforeChargeBindingImpl;
import com.ixvolio.berich.databinding.ActivityBlackListBindingImpl;
import com.ixvolio.berich.databinding.ActivityCertainHeadBindingImpl;
import com.ixvolio.berich.databinding.ActivityCertificationCenterBindingImpl;
import com.ixvolio.berich.databinding.ActivityCertifiedConsultantBindingImpl;
import com.ixvolio.berich.databinding.ActivityChargeSettingBindingImpl;
import com.ixvolio.berich.databinding.ActivityComplementInfoBindingImpl;
import com.ixvolio.berich.databinding.ActivityConversationBindingImpl;
import com.ixvolio.berich.databinding.ActivityConversationSettingBindingImpl;
import com.ixvolio.berich.databinding.ActivityDynamicDetailBindingImpl;
import com.ixvolio.berich.databinding.ActivityDynamicNoticeBindingImpl;
import com.ixvolio.berich.databinding.ActivityEditInfoBindingImpl;
import com.ixvolio.berich.databinding.ActivityEditSignBindingImpl;
import com.ixvolio.berich.databinding.ActivityExpandDetailBindingImpl;
import com.ixvolio.berich.databinding.ActivityExploreLabelsBindingImpl;
import com.ixvolio.berich.databinding.ActivityHeartBeatBindingImpl;
import com.ixvolio.berich.databinding.ActivityImagePhotoBindingImpl;
import com.ixvolio.berich.databinding.ActivityIncomeAndExpendDetailBindingImpl;
import com.ixvolio.berich.databinding.ActivityLevelInformationBindingImpl;
import com.ixvolio.berich.databinding.ActivityLikeMineBindingImpl;
import com.ixvolio.berich.databinding.ActivityLiveMainBindingImpl;
import com.ixvolio.berich.databinding.ActivityLoginByPhoneBindingImpl;
import com.ixvolio.berich.databinding.ActivityLoginQuickBindingImpl;
import com.ixvolio.berich.databinding.ActivityLoginoutReasonBindingImpl;
import com.ixvolio.berich.databinding.ActivityLoginoutTipBindingImpl;
import com.ixvolio.berich.databinding.ActivityLoverZoneBindingImpl;
import com.ixvolio.berich.databinding.ActivityMainBindingImpl;
import com.ixvolio.berich.databinding.ActivityMaleFeeSettingBindingImpl;
import com.ixvolio.berich.databinding.ActivityMatchPlayIntroduceBindingImpl;
import com.ixvolio.berich.databinding.ActivityMatchWaitBindingImpl;
import com.ixvolio.berich.databinding.ActivityMineLikeBindingImpl;
import com.ixvolio.berich.databinding.ActivityMyReportBindingImpl;
import com.ixvolio.berich.databinding.ActivityMyreportDetailBindingImpl;
import com.ixvolio.berich.databinding.ActivityNoticeSettingBindingImpl;
import com.ixvolio.berich.databinding.ActivityOtherreportDetailBindingImpl;
import com.ixvolio.berich.databinding.ActivityPersonCenterBindingImpl;
import com.ixvolio.berich.databinding.ActivityPlayListBindingImpl;
import com.ixvolio.berich.databinding.ActivityPopDataBindingImpl;
import com.ixvolio.berich.databinding.ActivityPrivacySettingBindingImpl;
import com.ixvolio.berich.databinding.ActivityPublishBindingImpl;
import com.ixvolio.berich.databinding.ActivityRealCertificationBindingImpl;
import com.ixvolio.berich.databinding.ActivityRechargeCoinsBindingImpl;
import com.ixvolio.berich.databinding.ActivityRechargeSuccessBindingImpl;
import com.ixvolio.berich.databinding.ActivityRecordVoiceGreetBindingImpl;
import com.ixvolio.berich.databinding.ActivityReportBindingImpl;
import com.ixvolio.berich.databinding.ActivityRucksackBindingImpl;
import com.ixvolio.berich.databinding.ActivitySearchBindingImpl;
import com.ixvolio.berich.databinding.ActivitySeeMineBindingImpl;
import com.ixvolio.berich.databinding.ActivitySetAgentPwd2BindingImpl;
import com.ixvolio.berich.databinding.ActivitySetAgentPwdBindingImpl;
import com.ixvolio.berich.databinding.ActivitySettingBindingImpl;
import com.ixvolio.berich.databinding.ActivityShowImageBindingImpl;
import com.ixvolio.berich.databinding.ActivityShowVideoBindingImpl;
import com.ixvolio.berich.databinding.ActivitySplashBindingImpl;
import com.ixvolio.berich.databinding.ActivitySupplyBindBindingImpl;
import com.ixvolio.berich.databinding.ActivitySupplyRecordActivityBindingImpl;
import com.ixvolio.berich.databinding.ActivityTaskCenterBindingImpl;
import com.ixvolio.berich.databinding.ActivityUnbindPhoneBindingImpl;
import com.ixvolio.berich.databinding.ActivityUpdateNickBindingImpl;
import com.ixvolio.berich.databinding.ActivityUploadVideoBindingImpl;
import com.ixvolio.berich.databinding.ActivityVideoDynimicDetailBindingImpl;
import com.ixvolio.berich.databinding.ActivityWealthCharmLevelBindingImpl;
import com.ixvolio.berich.databinding.ActivityWordsBindingImpl;
import com.ixvolio.berich.databinding.FragmentAboutPersonBindingImpl;
import com.ixvolio.berich.databinding.FragmentAlbumBindingImpl;
import com.ixvolio.berich.databinding.FragmentBagGiftBindingImpl;
import com.ixvolio.berich.databinding.FragmentBindRecordBindingImpl;
import com.ixvolio.berich.databinding.FragmentCallRecordBindingImpl;
import com.ixvolio.berich.databinding.FragmentCallRecordListBindingImpl;
import com.ixvolio.berich.databinding.FragmentCharmLevelBindingImpl;
import com.ixvolio.berich.databinding.FragmentChatClickMoreBindingImpl;
import com.ixvolio.berich.databinding.FragmentCloseFriendBindingImpl;
import com.ixvolio.berich.databinding.FragmentDiscoveryBindingImpl;
import com.ixvolio.berich.databinding.FragmentDynamicBindingImpl;
import com.ixvolio.berich.databinding.FragmentDynamicStateOrLikeBindingImpl;
import com.ixvolio.berich.databinding.FragmentFriendBindingImpl;
import com.ixvolio.berich.databinding.FragmentGiftShopBindingImpl;
import com.ixvolio.berich.databinding.FragmentGiftShopPagerBindingImpl;
import com.ixvolio.berich.databinding.FragmentGiftShopSubPagerBindingImpl;
import com.ixvolio.berich.databinding.FragmentHomeBindingImpl;
import com.ixvolio.berich.databinding.FragmentLoverSignBindingImpl;
import com.ixvolio.berich.databinding.FragmentLoverTaskBindingImpl;
import com.ixvolio.berich.databinding.FragmentMineBindingImpl;
import com.ixvolio.berich.databinding.FragmentMyReportBindingImpl;
import com.ixvolio.berich.databinding.FragmentNewsBindingImpl;
import com.ixvolio.berich.databinding.FragmentOftenWordBindingImpl;
import com.ixvolio.berich.databinding.FragmentPersonDynamicBindingImpl;
import com.ixvolio.berich.databinding.FragmentPopDataBindingImpl;
import com.ixvolio.berich.databinding.FragmentRechargeBindingImpl;
import com.ixvolio.berich.databinding.FragmentRecommendBindingImpl;
import com.ixvolio.berich.databinding.FragmentRecommendChatBindingImpl;
import com.ixvolio.berich.databinding.FragmentRecommendVideoCallBindingImpl;
import com.ixvolio.berich.databinding.FragmentTopicsBindingImpl;
import com.ixvolio.berich.databinding.FragmentVideoDynamicDetailBindingImpl;
import com.ixvolio.berich.databinding.FragmentVideoRecommendDetailBindingImpl;
import com.ixvolio.berich.databinding.FragmentWealthLevelBindingImpl;
import com.ixvolio.berich.databinding.H5ActivityBindingImpl;
import com.ixvolio.berich.databinding.ItemBindRecordBindingImpl;
import com.ixvolio.berich.databinding.ItemBindpayRecordBindingImpl;
import com.ixvolio.berich.databinding.ItemCoinsGoodsBindingImpl;
import com.ixvolio.berich.databinding.ItemLevelInformationBindingImpl;
import com.ixvolio.berich.databinding.ItemLoverCalenderBindingImpl;
import com.ixvolio.berich.databinding.ItemLoverTask1BindingImpl;
import com.ixvolio.berich.databinding.ItemLoverTask2BindingImpl;
import com.ixvolio.berich.databinding.ItemMyProessReportBindingImpl;
import com.ixvolio.berich.databinding.ItemProessReportBindingImpl;
import com.ixvolio.berich.databinding.ItemReportRecordBindingImpl;
import com.ixvolio.berich.databinding.ItmeLoverAlbumBindingImpl;
import com.ixvolio.berich.databinding.LayoutBlackListBindingImpl;
import com.ixvolio.berich.databinding.LayoutCallRecordItemBindingImpl;
import com.ixvolio.berich.databinding.LayoutDynamicItemBindingImpl;
import com.ixvolio.berich.databinding.LayoutDynamicNoticeEmptyBindingImpl;
import com.ixvolio.berich.databinding.LayoutDynamicNoticeItemBindingImpl;
import com.ixvolio.berich.databinding.LayoutGiftCntBindingImpl;
import com.ixvolio.berich.databinding.LayoutIntimacyItemBindingImpl;
import com.ixvolio.berich.databinding.LayoutItemAccostedDataBindingImpl;
import com.ixvolio.berich.databinding.LayoutItemExpendLogBindingImpl;
import com.ixvolio.berich.databinding.LayoutItemIncomeLogBindingImpl;
import com.ixvolio.berich.databinding.LayoutItemSign1BindingImpl;
import com.ixvolio.berich.databinding.LayoutItemSignBindingImpl;
import com.ixvolio.berich.databinding.LayoutItemSignLast1BindingImpl;
import com.ixvolio.berich.databinding.LayoutItemSignLastBindingImpl;
import com.ixvolio.berich.databinding.LayoutItemTaskBindingImpl;
import com.ixvolio.berich.databinding.LayoutItemWithdrawLogBindingImpl;
import com.ixvolio.berich.databinding.LayoutLoverItemBindingImpl;
import com.ixvolio.berich.databinding.LayoutMineLikeBindingImpl;
import com.ixvolio.berich.databinding.LayoutMomentLikeListBindingImpl;
import com.ixvolio.berich.databinding.LayoutMomentStateListBindingImpl;
import com.ixvolio.berich.databinding.LayoutRecommendVideoCallBindingImpl;
import com.ixvolio.berich.databinding.LayoutRecommendVideoCallBoyBindingImpl;
import com.ixvolio.berich.databinding.LayoutSearchItemBindingImpl;
import com.ixvolio.berich.databinding.LayoutSeeBoyBindingImpl;
import com.ixvolio.berich.databinding.LayoutSeeGirlBindingImpl;
import com.ixvolio.berich.databinding.LayoutUserCommonBindingImpl;
import com.ixvolio.berich.databinding.LayoutVideoDynamicItemBindingImpl;
import com.ixvolio.berich.databinding.TaskSubFragmentBindingImpl;
import com.ixvolio.berich.databinding.ViewHeadNewsBindingImpl;
import com.ixvolio.berich.databinding.ViewMsgListHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in four places that have to agree: a LAYOUT_ index constant, a
 * put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder with its exact tag
 * literal and BindingImpl class, and an entry in InnerLayoutIdLookup. If the constant and its case
 * exist but the lookup put is missing, getDataBinder returns null for that layout. If the case is
 * missing, the index falls through all three switches and also ends in null, while getLayoutId
 * still resolves the tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not a layout of this mapper". If activity_about_us had
   * index 0, it would be indistinguishable from an unknown id and its binding would never be
   * built.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDWORDS = 2;

  private static final int LAYOUT_ACTIVITYAGENT = 3;

  private static final int LAYOUT_ACTIVITYBINDALIPAY = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 5;

  /**
   * The indices rise with the layout names in ascending character order, so
   * activity_bindbefore_charge (6) follows activity_bind_alipay (4) and activity_bind_phone (5),
   * because '_' sorts before 'b'. Nothing in the lookups depends on that order; they only need
   * each index to be unique and greater than 0.
   */
  private static final int LAYOUT_ACTIVITYBINDBEFORECHARGE = 6;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 7;

  private static final int LAYOUT_ACTIVITYCERTAINHEAD = 8;

  private static final int LAYOUT_ACTIVITYCERTIFICATIONCENTER = 9;

  private static final int LAYOUT_ACTIVITYCERTIFIEDCONSULTANT = 10;

  private static final int LAYOUT_ACTIVITYCHARGESETTING = 11;

  private static final int LAYOUT_ACTIVITYCOMPLEMENTINFO = 12;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 13;

  private static final int LAYOUT_ACTIVITYCONVERSATIONSETTING = 14;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 15;

  private static final int LAYOUT_ACTIVITYDYNAMICNOTICE = 16;

  private static final int LAYOUT_ACTIVITYEDITINFO = 17;

  private static final int LAYOUT_ACTIVITYEDITSIGN = 18;

  private static final int LAYOUT_ACTIVITYEXPANDDETAIL = 19;

  private static final int LAYOUT_ACTIVITYEXPLORELABELS = 20;

  private static final int LAYOUT_ACTIVITYHEARTBEAT = 21;

  private static final int LAYOUT_ACTIVITYIMAGEPHOTO = 22;

  private static final int LAYOUT_ACTIVITYINCOMEANDEXPENDDETAIL = 23;

  private static final int LAYOUT_ACTIVITYLEVELINFORMATION = 24;

  /**
   * activity_like_mine (25), activity_mine_like (36) and layout_mine_like (131) are three separate
   * layouts with separate indices, tags and classes. Only the word order separates the first two,
   * so a view from one passed with the other's id is rejected.
   */
  private static final int LAYOUT_ACTIVITYLIKEMINE = 25;

  private static final int LAYOUT_ACTIVITYLIVEMAIN = 26;

  private static final int LAYOUT_ACTIVITYLOGINBYPHONE = 27;

  private static final int LAYOUT_ACTIVITYLOGINQUICK = 28;

  private static final int LAYOUT_ACTIVITYLOGINOUTREASON = 29;

  private static final int LAYOUT_ACTIVITYLOGINOUTTIP = 30;

  private static final int LAYOUT_ACTIVITYLOVERZONE = 31;

  private static final int LAYOUT_ACTIVITYMAIN = 32;

  private static final int LAYOUT_ACTIVITYMALEFEESETTING = 33;

  private static final int LAYOUT_ACTIVITYMATCHPLAYINTRODUCE = 34;

  private static final int LAYOUT_ACTIVITYMATCHWAIT = 35;

  private static final int LAYOUT_ACTIVITYMINELIKE = 36;

  private static final int LAYOUT_ACTIVITYMYREPORT = 37;

  private static final int LAYOUT_ACTIVITYMYREPORTDETAIL = 38;

  private static final int LAYOUT_ACTIVITYNOTICESETTING = 39;

  private static final int LAYOUT_ACTIVITYOTHERREPORTDETAIL = 40;

  private static final int LAYOUT_ACTIVITYPERSONCENTER = 41;

  private static final int LAYOUT_ACTIVITYPLAYLIST = 42;

  private static final int LAYOUT_ACTIVITYPOPDATA = 43;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 44;

  private static final int LAYOUT_ACTIVITYPUBLISH = 45;

  private static final int LAYOUT_ACTIVITYREALCERTIFICATION = 46;

  private static final int LAYOUT_ACTIVITYRECHARGECOINS = 47;

  private static final int LAYOUT_ACTIVITYRECHARGESUCCESS = 48;

  private static final int LAYOUT_ACTIVITYRECORDVOICEGREET = 49;

  /**
   * Index 50 is the last one handled by the first switch in getDataBinder. Indices 51 to 100 are
   * handled in the second block and 101 to 143 in the third, so the value given to a constant
   * decides which block must carry its case.
   */
  private static final int LAYOUT_ACTIVITYREPORT = 50;

  /**
   * First index of the second block. A call for activity_rucksack passes through the first switch
   * without matching anything before the second block serves it.
   */
  private static final int LAYOUT_ACTIVITYRUCKSACK = 51;

  private static final int LAYOUT_ACTIVITYSEARCH = 52;

  private static final int LAYOUT_ACTIVITYSEEMINE = 53;

  /**
   * activity_set_agent_pwd gets 54 and activity_set_agent_pwd2 gets 55. They are separate layouts
   * with separate tag literals and BindingImpl classes, so a view inflated from one is rejected by
   * the other's case.
   */
  private static final int LAYOUT_ACTIVITYSETAGENTPWD = 54;

  private static final int LAYOUT_ACTIVITYSETAGENTPWD2 = 55;

  private static final int LAYOUT_ACTIVITYSETTING = 56;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 57;

  private static final int LAYOUT_ACTIVITYSHOWVIDEO = 58;

  private static final int LAYOUT_ACTIVITYSPLASH = 59;

  private static final int LAYOUT_ACTIVITYSUPPLYBIND = 60;

  /**
   * The layout name itself ends in _activity, so the constant reads
   * LAYOUT_ACTIVITYSUPPLYRECORDACTIVITY and the class ActivitySupplyRecordActivityBindingImpl. The
   * extra word changes nothing in how the case is handled.
   */
  private static final int LAYOUT_ACTIVITYSUPPLYRECORDACTIVITY = 61;

  private static final int LAYOUT_ACTIVITYTASKCENTER = 62;

  private static final int LAYOUT_ACTIVITYUNBINDPHONE = 63;

  private static final int LAYOUT_ACTIVITYUPDATENICK = 64;

  private static final int LAYOUT_ACTIVITYUPLOADVIDEO = 65;

  private static final int LAYOUT_ACTIVITYVIDEODYNIMICDETAIL = 66;

  private static final int LAYOUT_ACTIVITYWEALTHCHARMLEVEL = 67;

  private static final int LAYOUT_ACTIVITYWORDS = 68;

  /**
   * Fragment layouts start at 69, right after activity_words at 68. They share the same numbering
   * space and the same switch blocks as the activity layouts; there is no separate range per kind
   * of layout.
   */
  private static final int LAYOUT_FRAGMENTABOUTPERSON = 69;

  private static final int LAYOUT_FRAGMENTALBUM = 70;

  private static final int LAYOUT_FRAGMENTBAGGIFT = 71;

  /**
   * fragment_bind_record (72), item_bind_record (103) and item_bindpay_record (104) are distinct
   * layouts with distinct indices and tags, spread over the second and third switch blocks.
   */
  private static final int LAYOUT_FRAGMENTBINDRECORD = 72;

  private static final int LAYOUT_FRAGMENTCALLRECORD = 73;

  private static final int LAYOUT_FRAGMENTCALLRECORDLIST = 74;

  private static final int LAYOUT_FRAGMENTCHARMLEVEL = 75;

  private static final int LAYOUT_FRAGMENTCHATCLICKMORE = 76;

  private static final int LAYOUT_FRAGMENTCLOSEFRIEND = 77;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 78;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 79;

  private static final int LAYOUT_FRAGMENTDYNAMICSTATEORLIKE = 80;

  private static final int LAYOUT_FRAGMENTFRIEND = 81;

  private static final int LAYOUT_FRAGMENTGIFTSHOP = 82;

  /**
   * fragment_gift_shop (82), fragment_gift_shop_pager (83) and fragment_gift_shop_sub_pager (84)
   * share a name prefix, but each has its own index. Because the tag comparison is whole-string
   * equality, the prefix never lets one case accept another's view.
   */
  private static final int LAYOUT_FRAGMENTGIFTSHOPPAGER = 83;

  private static final int LAYOUT_FRAGMENTGIFTSHOPSUBPAGER = 84;

  private static final int LAYOUT_FRAGMENTHOME = 85;

  private static final int LAYOUT_FRAGMENTLOVERSIGN = 86;

  private static final int LAYOUT_FRAGMENTLOVERTASK = 87;

  private static final int LAYOUT_FRAGMENTMINE = 88;

  private static final int LAYOUT_FRAGMENTMYREPORT = 89;

  private static final int LAYOUT_FRAGMENTNEWS = 90;

  private static final int LAYOUT_FRAGMENTOFTENWORD = 91;

  private static final int LAYOUT_FRAGMENTPERSONDYNAMIC = 92;

  /**
   * fragment_pop_data (93) and activity_pop_data (43) differ only in their prefix. Their cases sit
   * in different switch blocks, the second and the first, and build different classes.
   */
  private static final int LAYOUT_FRAGMENTPOPDATA = 93;

  private static final int LAYOUT_FRAGMENTRECHARGE = 94;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 95;

  private static final int LAYOUT_FRAGMENTRECOMMENDCHAT = 96;

  private static final int LAYOUT_FRAGMENTRECOMMENDVIDEOCALL = 97;

  private static final int LAYOUT_FRAGMENTTOPICS = 98;

  private static final int LAYOUT_FRAGMENTVIDEODYNAMICDETAIL = 99;

  /**
   * Index 100 closes the second block. LAYOUT_FRAGMENTWEALTHLEVEL at 101 is the first case of the
   * third block.
   */
  private static final int LAYOUT_FRAGMENTVIDEORECOMMENDDETAIL = 100;

  private static final int LAYOUT_FRAGMENTWEALTHLEVEL = 101;

  /**
   * Each constant name is the layout name after a LAYOUT_ prefix, with underscores removed and
   * letters upper-cased. So h5_activity becomes LAYOUT_H5ACTIVITY and layout_black_list becomes
   * LAYOUT_LAYOUTBLACKLIST.
   */
  private static final int LAYOUT_H5ACTIVITY = 102;

  private static final int LAYOUT_ITEMBINDRECORD = 103;

  private static final int LAYOUT_ITEMBINDPAYRECORD = 104;

  private static final int LAYOUT_ITEMCOINSGOODS = 105;

  private static final int LAYOUT_ITEMLEVELINFORMATION = 106;

  private static final int LAYOUT_ITEMLOVERCALENDER = 107;

  private static final int LAYOUT_ITEMLOVERTASK1 = 108;

  private static final int LAYOUT_ITEMLOVERTASK2 = 109;

  private static final int LAYOUT_ITEMMYPROESSREPORT = 110;

  private static final int LAYOUT_ITEMPROESSREPORT = 111;

  private static final int LAYOUT_ITEMREPORTRECORD = 112;

  /**
   * The spelling itme_lover_album is kept here as it is in the R.layout name, the tag literal and
   * ItmeLoverAlbumBindingImpl. All four have to carry the same spelling for the lookups to meet.
   */
  private static final int LAYOUT_ITMELOVERALBUM = 113;

  private static final int LAYOUT_LAYOUTBLACKLIST = 114;

  private static final int LAYOUT_LAYOUTCALLRECORDITEM = 115;

  private static final int LAYOUT_LAYOUTDYNAMICITEM = 116;

  private static final int LAYOUT_LAYOUTDYNAMICNOTICEEMPTY = 117;

  private static final int LAYOUT_LAYOUTDYNAMICNOTICEITEM = 118;

  private static final int LAYOUT_LAYOUTGIFTCNT = 119;

  private static final int LAYOUT_LAYOUTINTIMACYITEM = 120;

  private static final int LAYOUT_LAYOUTITEMACCOSTEDDATA = 121;

  private static final int LAYOUT_LAYOUTITEMEXPENDLOG = 122;

  private static final int LAYOUT_LAYOUTITEMINCOMELOG = 123;

  private static final int LAYOUT_LAYOUTITEMSIGN = 124;

  /**
   * layout_item_sign1 takes 125, between layout_item_sign (124) and layout_item_sign_last (126),
   * because the digit '1' sorts before '_'.
   */
  private static final int LAYOUT_LAYOUTITEMSIGN1 = 125;

  private static final int LAYOUT_LAYOUTITEMSIGNLAST = 126;

  private static final int LAYOUT_LAYOUTITEMSIGNLAST1 = 127;

  private static final int LAYOUT_LAYOUTITEMTASK = 128;

  private static final int LAYOUT_LAYOUTITEMWITHDRAWLOG = 129;

  private static final int LAYOUT_LAYOUTLOVERITEM = 130;

  private static final int LAYOUT_LAYOUTMINELIKE = 131;

  private static final int LAYOUT_LAYOUTMOMENTLIKELIST = 132;

  private static final int LAYOUT_LAYOUTMOMENTSTATELIST = 133;

  /**
   * layout_recommend_video_call (134) and fragment_recommend_video_call (97) are different layouts
   * despite the shared words. They are served by the third and second blocks, with
   * LayoutRecommendVideoCallBindingImpl and FragmentRecommendVideoCallBindingImpl respectively.
   */
  private static final int LAYOUT_LAYOUTRECOMMENDVIDEOCALL = 134;

  private static final int LAYOUT_LAYOUTRECOMMENDVIDEOCALLBOY = 135;

  private static final int LAYOUT_LAYOUTSEARCHITEM = 136;

  private static final int LAYOUT_LAYOUTSEEBOY = 137;

  private static final int LAYOUT_LAYOUTSEEGIRL = 138;

  private static final int LAYOUT_LAYOUTUSERCOMMON = 139;

  private static final int LAYOUT_LAYOUTVIDEODYNAMICITEM = 140;

  /**
   * task_sub_fragment has neither an activity_ nor a fragment_ prefix, so its constant is
   * LAYOUT_TASKSUBFRAGMENT and its class TaskSubFragmentBindingImpl. The prefix plays no role in
   * the lookup or the tag check.
   */
  private static final int LAYOUT_TASKSUBFRAGMENT = 141;

  private static final int LAYOUT_VIEWHEADNEWS = 142;

  /**
   * The highest index, 143, equals the number of constants and the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWMSGLISTHEAD = 143;

  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(143);

  static {
    // Runs once, when the class is initialized, and the JVM finishes this block before any thread
    // can read the table. Keys are R.layout ids and values are the local indices. SparseIntArray
    // keeps its keys sorted and finds them by binary search, so the order of these puts does not
    // change any lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_words, LAYOUT_ACTIVITYADDWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent, LAYOUT_ACTIVITYAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_alipay, LAYOUT_ACTIVITYBINDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    // A put with a key already present would overwrite its value, so two layouts mapped from the
    // same id would leave one of them unreachable. Every key here is a different R.layout field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bindbefore_charge, LAYOUT_ACTIVITYBINDBEFORECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certain_head, LAYOUT_ACTIVITYCERTAINHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certification_center, LAYOUT_ACTIVITYCERTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certified_consultant, LAYOUT_ACTIVITYCERTIFIEDCONSULTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_setting, LAYOUT_ACTIVITYCHARGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complement_info, LAYOUT_ACTIVITYCOMPLEMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation_setting, LAYOUT_ACTIVITYCONVERSATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_notice, LAYOUT_ACTIVITYDYNAMICNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_sign, LAYOUT_ACTIVITYEDITSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expand_detail, LAYOUT_ACTIVITYEXPANDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore_labels, LAYOUT_ACTIVITYEXPLORELABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_beat, LAYOUT_ACTIVITYHEARTBEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_photo, LAYOUT_ACTIVITYIMAGEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_and_expend_detail, LAYOUT_ACTIVITYINCOMEANDEXPENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_level_information, LAYOUT_ACTIVITYLEVELINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like_mine, LAYOUT_ACTIVITYLIKEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_main, LAYOUT_ACTIVITYLIVEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_phone, LAYOUT_ACTIVITYLOGINBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_quick, LAYOUT_ACTIVITYLOGINQUICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loginout_reason, LAYOUT_ACTIVITYLOGINOUTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loginout_tip, LAYOUT_ACTIVITYLOGINOUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lover_zone, LAYOUT_ACTIVITYLOVERZONE);
    // activity_main maps to 32. A call with R.layout.activity_main therefore looks up 32, enters
    // the first switch, and accepts only the tag "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_male_fee_setting, LAYOUT_ACTIVITYMALEFEESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_play_introduce, LAYOUT_ACTIVITYMATCHPLAYINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_wait, LAYOUT_ACTIVITYMATCHWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_like, LAYOUT_ACTIVITYMINELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_report, LAYOUT_ACTIVITYMYREPORT);
    // activity_my_report (37) and activity_myreport_detail (38) are different layout ids, so each
    // maps to its own index and its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myreport_detail, LAYOUT_ACTIVITYMYREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_setting, LAYOUT_ACTIVITYNOTICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otherreport_detail, LAYOUT_ACTIVITYOTHERREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_center, LAYOUT_ACTIVITYPERSONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_list, LAYOUT_ACTIVITYPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pop_data, LAYOUT_ACTIVITYPOPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_certification, LAYOUT_ACTIVITYREALCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_coins, LAYOUT_ACTIVITYRECHARGECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_success, LAYOUT_ACTIVITYRECHARGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_voice_greet, LAYOUT_ACTIVITYRECORDVOICEGREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rucksack, LAYOUT_ACTIVITYRUCKSACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_mine, LAYOUT_ACTIVITYSEEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_agent_pwd, LAYOUT_ACTIVITYSETAGENTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_agent_pwd2, LAYOUT_ACTIVITYSETAGENTPWD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_video, LAYOUT_ACTIVITYSHOWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_bind, LAYOUT_ACTIVITYSUPPLYBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_record_activity, LAYOUT_ACTIVITYSUPPLYRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbind_phone, LAYOUT_ACTIVITYUNBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_nick, LAYOUT_ACTIVITYUPDATENICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_video, LAYOUT_ACTIVITYUPLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_dynimic_detail, LAYOUT_ACTIVITYVIDEODYNIMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wealth_charm_level, LAYOUT_ACTIVITYWEALTHCHARMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_words, LAYOUT_ACTIVITYWORDS);
    // The first fragment layout. Its id maps to 69, which the second switch block serves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_person, LAYOUT_FRAGMENTABOUTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bag_gift, LAYOUT_FRAGMENTBAGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_record, LAYOUT_FRAGMENTBINDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_record, LAYOUT_FRAGMENTCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_record_list, LAYOUT_FRAGMENTCALLRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charm_level, LAYOUT_FRAGMENTCHARMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_click_more, LAYOUT_FRAGMENTCHATCLICKMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_close_friend, LAYOUT_FRAGMENTCLOSEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_state_or_like, LAYOUT_FRAGMENTDYNAMICSTATEORLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_shop, LAYOUT_FRAGMENTGIFTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_shop_pager, LAYOUT_FRAGMENTGIFTSHOPPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_shop_sub_pager, LAYOUT_FRAGMENTGIFTSHOPSUBPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lover_sign, LAYOUT_FRAGMENTLOVERSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lover_task, LAYOUT_FRAGMENTLOVERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_report, LAYOUT_FRAGMENTMYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_often_word, LAYOUT_FRAGMENTOFTENWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_dynamic, LAYOUT_FRAGMENTPERSONDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pop_data, LAYOUT_FRAGMENTPOPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_chat, LAYOUT_FRAGMENTRECOMMENDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_video_call, LAYOUT_FRAGMENTRECOMMENDVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topics, LAYOUT_FRAGMENTTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_dynamic_detail, LAYOUT_FRAGMENTVIDEODYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_recommend_detail, LAYOUT_FRAGMENTVIDEORECOMMENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wealth_level, LAYOUT_FRAGMENTWEALTHLEVEL);
    // h5_activity maps to 101, the first index of the third switch block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_activity, LAYOUT_H5ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bind_record, LAYOUT_ITEMBINDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bindpay_record, LAYOUT_ITEMBINDPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coins_goods, LAYOUT_ITEMCOINSGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_information, LAYOUT_ITEMLEVELINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lover_calender, LAYOUT_ITEMLOVERCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lover_task1, LAYOUT_ITEMLOVERTASK1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lover_task2, LAYOUT_ITEMLOVERTASK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_proess_report, LAYOUT_ITEMMYPROESSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_proess_report, LAYOUT_ITEMPROESSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_record, LAYOUT_ITEMREPORTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itme_lover_album, LAYOUT_ITMELOVERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_black_list, LAYOUT_LAYOUTBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_call_record_item, LAYOUT_LAYOUTCALLRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_item, LAYOUT_LAYOUTDYNAMICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_notice_empty, LAYOUT_LAYOUTDYNAMICNOTICEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_notice_item, LAYOUT_LAYOUTDYNAMICNOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gift_cnt, LAYOUT_LAYOUTGIFTCNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intimacy_item, LAYOUT_LAYOUTINTIMACYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_accosted_data, LAYOUT_LAYOUTITEMACCOSTEDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_expend_log, LAYOUT_LAYOUTITEMEXPENDLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_income_log, LAYOUT_LAYOUTITEMINCOMELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sign, LAYOUT_LAYOUTITEMSIGN);
    // layout_item_sign1 is a separate key from layout_item_sign one line above, mapping to 125
    // rather than 124.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sign1, LAYOUT_LAYOUTITEMSIGN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sign_last, LAYOUT_LAYOUTITEMSIGNLAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sign_last1, LAYOUT_LAYOUTITEMSIGNLAST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_task, LAYOUT_LAYOUTITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_withdraw_log, LAYOUT_LAYOUTITEMWITHDRAWLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lover_item, LAYOUT_LAYOUTLOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_like, LAYOUT_LAYOUTMINELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moment_like_list, LAYOUT_LAYOUTMOMENTLIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moment_state_list, LAYOUT_LAYOUTMOMENTSTATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_video_call, LAYOUT_LAYOUTRECOMMENDVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_video_call_boy, LAYOUT_LAYOUTRECOMMENDVIDEOCALLBOY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_item, LAYOUT_LAYOUTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_see_boy, LAYOUT_LAYOUTSEEBOY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_see_girl, LAYOUT_LAYOUTSEEGIRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_common, LAYOUT_LAYOUTUSERCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_dynamic_item, LAYOUT_LAYOUTVIDEODYNAMICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_sub_fragment, LAYOUT_TASKSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_head_news, LAYOUT_VIEWHEADNEWS);
    // Last of the 143 puts. The table now holds one entry per LAYOUT_ constant, and 143 is the
    // largest value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msg_list_head, LAYOUT_VIEWMSGLISTHEAD);
  }

  /**
   * Lists the mappers of the androidx baseAdapters library and of com.example.libbase so the data
   * binding runtime can consult them as well. This class's own tables cover only the 143 layouts
   * above, so bindings and BR names those modules own are resolved by their mappers, not here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. A new ArrayList and new mapper instances are
    // created on every call; nothing is cached in a field.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both entries use full package names because each class has the same simple name,
    // DataBinderMapperImpl, as this one, and an import could not tell them apart.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.libbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout whose root is a single view. A known layout whose root has no
   * tag throws RuntimeException, and one with a wrong tag throws IllegalArgumentException.
   * Otherwise the method returns a new BindingImpl on every call, with no caching. It returns null
   * only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table comes back as 0. It skips all three blocks and
    // reaches the final return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The 143 cases are spread over three blocks with the same guard. A switch with no matching
    // case just ends, so index 70 passes the first block untouched and the second block serves it.
    // Every matched case either returns or throws, so no index is handled twice.
    if(localizedLayoutId > 0) {
      // The tag is read before the case is chosen, so every known layout needs a non-null tag on
      // its root. view itself must be non-null here, or getTag throws NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs for any positive index, including those served by the second or third
        // block. A missing tag is therefore reported here, before any specific tag comparison.
        throw new RuntimeException("view must have a tag");
      }
      // The first switch covers indices 1 to 50, from activity_about_us to activity_report.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal, not on tag, so a tag that is not a String simply
          // compares false and leads to the IllegalArgumentException below rather than a
          // ClassCastException. The comparison is exact: "layout/activity_about_us" without the
          // "_0" suffix is rejected.
          if ("layout/activity_about_us_0".equals(tag)) {
            // component is handed to the constructor unchanged; this method neither checks it for
            // null nor keeps it.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Reached when the root carries another layout's tag, for example a view inflated from
          // activity_add_words passed with R.layout.activity_about_us. String concatenation puts
          // the received tag's toString into the message.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWORDS: {
          if ("layout/activity_add_words_0".equals(tag)) {
            return new ActivityAddWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_words is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENT: {
          if ("layout/activity_agent_0".equals(tag)) {
            return new ActivityAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDALIPAY: {
          if ("layout/activity_bind_alipay_0".equals(tag)) {
            return new ActivityBindAlipayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDBEFORECHARGE: {
          // The class name capitalizes each underscore-separated part of the layout name.
          // activity_bindbefore_charge therefore gives ActivityBindbeforeChargeBindingImpl, with
          // no capital inside "bindbefore".
          if ("layout/activity_bindbefore_charge_0".equals(tag)) {
            return new ActivityBindbeforeChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bindbefore_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTAINHEAD: {
          if ("layout/activity_certain_head_0".equals(tag)) {
            return new ActivityCertainHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certain_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATIONCENTER: {
          if ("layout/activity_certification_center_0".equals(tag)) {
            return new ActivityCertificationCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFIEDCONSULTANT: {
          if ("layout/activity_certified_consultant_0".equals(tag)) {
            return new ActivityCertifiedConsultantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certified_consultant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGESETTING: {
          if ("layout/activity_charge_setting_0".equals(tag)) {
            return new ActivityChargeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLEMENTINFO: {
          if ("layout/activity_complement_info_0".equals(tag)) {
            return new ActivityComplementInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complement_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATION: {
          // activity_conversation and activity_conversation_setting (next case) share a prefix,
          // but a root tagged "layout/activity_conversation_setting_0" is not equal to this
          // literal and fails here.
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATIONSETTING: {
          if ("layout/activity_conversation_setting_0".equals(tag)) {
            return new ActivityConversationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
          if ("layout/activity_dynamic_detail_0".equals(tag)) {
            return new ActivityDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICNOTICE: {
          if ("layout/activity_dynamic_notice_0".equals(tag)) {
            return new ActivityDynamicNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFO: {
          if ("layout/activity_edit_info_0".equals(tag)) {
            return new ActivityEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSIGN: {
          if ("layout/activity_edit_sign_0".equals(tag)) {
            return new ActivityEditSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPANDDETAIL: {
          if ("layout/activity_expand_detail_0".equals(tag)) {
            return new ActivityExpandDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expand_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLORELABELS: {
          if ("layout/activity_explore_labels_0".equals(tag)) {
            return new ActivityExploreLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explore_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEARTBEAT: {
          if ("layout/activity_heart_beat_0".equals(tag)) {
            return new ActivityHeartBeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_beat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPHOTO: {
          if ("layout/activity_image_photo_0".equals(tag)) {
            return new ActivityImagePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMEANDEXPENDDETAIL: {
          if ("layout/activity_income_and_expend_detail_0".equals(tag)) {
            return new ActivityIncomeAndExpendDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_and_expend_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVELINFORMATION: {
          if ("layout/activity_level_information_0".equals(tag)) {
            return new ActivityLevelInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_level_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKEMINE: {
          if ("layout/activity_like_mine_0".equals(tag)) {
            return new ActivityLikeMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEMAIN: {
          if ("layout/activity_live_main_0".equals(tag)) {
            return new ActivityLiveMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYPHONE: {
          // activity_login_by_phone and activity_login_quick are handled by separate cases, 27 and
          // 28. Each accepts only its own literal, so passing the wrong id for an inflated view
          // throws rather than building the other binding.
          if ("layout/activity_login_by_phone_0".equals(tag)) {
            return new ActivityLoginByPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINQUICK: {
          if ("layout/activity_login_quick_0".equals(tag)) {
            return new ActivityLoginQuickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_quick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOUTREASON: {
          if ("layout/activity_loginout_reason_0".equals(tag)) {
            return new ActivityLoginoutReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loginout_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOUTTIP: {
          if ("layout/activity_loginout_tip_0".equals(tag)) {
            return new ActivityLoginoutTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loginout_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOVERZONE: {
          if ("layout/activity_lover_zone_0".equals(tag)) {
            return new ActivityLoverZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lover_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // Worked case: for R.layout.activity_main the lookup yields 32 and this case is chosen.
          // A root tagged "layout/activity_main_0" produces a new ActivityMainBindingImpl, while
          // any other string, such as "layout/activity_mine_like_0", reaches the exception below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALEFEESETTING: {
          if ("layout/activity_male_fee_setting_0".equals(tag)) {
            return new ActivityMaleFeeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_male_fee_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHPLAYINTRODUCE: {
          if ("layout/activity_match_play_introduce_0".equals(tag)) {
            return new ActivityMatchPlayIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_play_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHWAIT: {
          if ("layout/activity_match_wait_0".equals(tag)) {
            return new ActivityMatchWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELIKE: {
          if ("layout/activity_mine_like_0".equals(tag)) {
            return new ActivityMineLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYREPORT: {
          // activity_my_report and activity_myreport_detail (index 38) are separate cases with
          // separate tags. The tag of one never satisfies the other because the comparison is
          // whole-string equality.
          if ("layout/activity_my_report_0".equals(tag)) {
            return new ActivityMyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYREPORTDETAIL: {
          if ("layout/activity_myreport_detail_0".equals(tag)) {
            return new ActivityMyreportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myreport_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICESETTING: {
          if ("layout/activity_notice_setting_0".equals(tag)) {
            return new ActivityNoticeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERREPORTDETAIL: {
          if ("layout/activity_otherreport_detail_0".equals(tag)) {
            return new ActivityOtherreportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otherreport_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONCENTER: {
          if ("layout/activity_person_center_0".equals(tag)) {
            return new ActivityPersonCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLIST: {
          if ("layout/activity_play_list_0".equals(tag)) {
            return new ActivityPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPDATA: {
          if ("layout/activity_pop_data_0".equals(tag)) {
            return new ActivityPopDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pop_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISH: {
          if ("layout/activity_publish_0".equals(tag)) {
            return new ActivityPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALCERTIFICATION: {
          if ("layout/activity_real_certification_0".equals(tag)) {
            return new ActivityRealCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGECOINS: {
          // activity_recharge_coins (47) and activity_recharge_success (48) are neighbouring
          // cases. Each builds its own class, ActivityRechargeCoinsBindingImpl or
          // ActivityRechargeSuccessBindingImpl.
          if ("layout/activity_recharge_coins_0".equals(tag)) {
            return new ActivityRechargeCoinsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGESUCCESS: {
          if ("layout/activity_recharge_success_0".equals(tag)) {
            return new ActivityRechargeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDVOICEGREET: {
          if ("layout/activity_record_voice_greet_0".equals(tag)) {
            return new ActivityRecordVoiceGreetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_voice_greet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          // Last case of the first switch. An index above 50 leaves this switch without a match
          // and continues to the second block.
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when no case of the first switch matched: indices 51 and above, or 0, which
    // fails this guard too. The tag is fetched again because the first block's variable is out of
    // scope; its null check has already passed for the same view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The second switch covers indices 51 to 100, from activity_rucksack to
      // fragment_video_recommend_detail.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRUCKSACK: {
          if ("layout/activity_rucksack_0".equals(tag)) {
            return new ActivityRucksackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rucksack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEMINE: {
          if ("layout/activity_see_mine_0".equals(tag)) {
            return new ActivitySeeMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETAGENTPWD: {
          if ("layout/activity_set_agent_pwd_0".equals(tag)) {
            return new ActivitySetAgentPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_agent_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETAGENTPWD2: {
          // This tag literal differs from the activity_set_agent_pwd one only by the "2". A view
          // from one layout passed with the other's id therefore fails with
          // IllegalArgumentException.
          if ("layout/activity_set_agent_pwd2_0".equals(tag)) {
            return new ActivitySetAgentPwd2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_agent_pwd2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWIMAGE: {
          if ("layout/activity_show_image_0".equals(tag)) {
            return new ActivityShowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWVIDEO: {
          if ("layout/activity_show_video_0".equals(tag)) {
            return new ActivityShowVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLYBIND: {
          if ("layout/activity_supply_bind_0".equals(tag)) {
            return new ActivitySupplyBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supply_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLYRECORDACTIVITY: {
          if ("layout/activity_supply_record_activity_0".equals(tag)) {
            return new ActivitySupplyRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supply_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKCENTER: {
          if ("layout/activity_task_center_0".equals(tag)) {
            return new ActivityTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNBINDPHONE: {
          if ("layout/activity_unbind_phone_0".equals(tag)) {
            return new ActivityUnbindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATENICK: {
          if ("layout/activity_update_nick_0".equals(tag)) {
            return new ActivityUpdateNickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_nick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADVIDEO: {
          if ("layout/activity_upload_video_0".equals(tag)) {
            return new ActivityUploadVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODYNIMICDETAIL: {
          // The tag literal and the class ActivityVideoDynimicDetailBindingImpl both keep the
          // spelling of the R.layout name; a tag spelled any other way would not match.
          if ("layout/activity_video_dynimic_detail_0".equals(tag)) {
            return new ActivityVideoDynimicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_dynimic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEALTHCHARMLEVEL: {
          if ("layout/activity_wealth_charm_level_0".equals(tag)) {
            return new ActivityWealthCharmLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wealth_charm_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDS: {
          if ("layout/activity_words_0".equals(tag)) {
            return new ActivityWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_words is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTPERSON: {
          // First fragment case, index 69. Fragment cases use exactly the same tag check as
          // activity cases.
          if ("layout/fragment_about_person_0".equals(tag)) {
            return new FragmentAboutPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBAGGIFT: {
          if ("layout/fragment_bag_gift_0".equals(tag)) {
            return new FragmentBagGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bag_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDRECORD: {
          if ("layout/fragment_bind_record_0".equals(tag)) {
            return new FragmentBindRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLRECORD: {
          if ("layout/fragment_call_record_0".equals(tag)) {
            return new FragmentCallRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLRECORDLIST: {
          if ("layout/fragment_call_record_list_0".equals(tag)) {
            return new FragmentCallRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARMLEVEL: {
          if ("layout/fragment_charm_level_0".equals(tag)) {
            return new FragmentCharmLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charm_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATCLICKMORE: {
          if ("layout/fragment_chat_click_more_0".equals(tag)) {
            return new FragmentChatClickMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_click_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOSEFRIEND: {
          if ("layout/fragment_close_friend_0".equals(tag)) {
            return new FragmentCloseFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_close_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERY: {
          if ("layout/fragment_discovery_0".equals(tag)) {
            return new FragmentDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMIC: {
          if ("layout/fragment_dynamic_0".equals(tag)) {
            return new FragmentDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICSTATEORLIKE: {
          if ("layout/fragment_dynamic_state_or_like_0".equals(tag)) {
            return new FragmentDynamicStateOrLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_state_or_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIEND: {
          if ("layout/fragment_friend_0".equals(tag)) {
            return new FragmentFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTSHOP: {
          // fragment_gift_shop is index 82. Its two pager layouts follow as cases 83 and 84, each
          // demanding its own full tag string.
          if ("layout/fragment_gift_shop_0".equals(tag)) {
            return new FragmentGiftShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTSHOPPAGER: {
          if ("layout/fragment_gift_shop_pager_0".equals(tag)) {
            return new FragmentGiftShopPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_shop_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTSHOPSUBPAGER: {
          if ("layout/fragment_gift_shop_sub_pager_0".equals(tag)) {
            return new FragmentGiftShopSubPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_shop_sub_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOVERSIGN: {
          if ("layout/fragment_lover_sign_0".equals(tag)) {
            return new FragmentLoverSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lover_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOVERTASK: {
          if ("layout/fragment_lover_task_0".equals(tag)) {
            return new FragmentLoverTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lover_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREPORT: {
          // fragment_my_report (89) and activity_my_report (37) are distinct layouts handled in
          // different blocks, with the classes FragmentMyReportBindingImpl and
          // ActivityMyReportBindingImpl.
          if ("layout/fragment_my_report_0".equals(tag)) {
            return new FragmentMyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFTENWORD: {
          if ("layout/fragment_often_word_0".equals(tag)) {
            return new FragmentOftenWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_often_word is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONDYNAMIC: {
          if ("layout/fragment_person_dynamic_0".equals(tag)) {
            return new FragmentPersonDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPDATA: {
          if ("layout/fragment_pop_data_0".equals(tag)) {
            return new FragmentPopDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pop_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          // fragment_recharge (94) is unrelated, as far as this method goes, to
          // activity_recharge_coins (47). The two are matched by different literals in different
          // blocks.
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new FragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDCHAT: {
          if ("layout/fragment_recommend_chat_0".equals(tag)) {
            return new FragmentRecommendChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDVIDEOCALL: {
          if ("layout/fragment_recommend_video_call_0".equals(tag)) {
            return new FragmentRecommendVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICS: {
          if ("layout/fragment_topics_0".equals(tag)) {
            return new FragmentTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODYNAMICDETAIL: {
          if ("layout/fragment_video_dynamic_detail_0".equals(tag)) {
            return new FragmentVideoDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEORECOMMENDDETAIL: {
          // Last case of the second switch, index 100. Higher indices continue to the third block.
          if ("layout/fragment_video_recommend_detail_0".equals(tag)) {
            return new FragmentVideoRecommendDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_recommend_detail is invalid. Received: " + tag);
        }
      }
    }
    // Third and last block, reached for indices 101 to 143 after both earlier switches found no
    // case. As in the second block, the tag is fetched anew under the same guard.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The third switch covers indices 101 to 143, from fragment_wealth_level to
      // view_msg_list_head.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWEALTHLEVEL: {
          if ("layout/fragment_wealth_level_0".equals(tag)) {
            return new FragmentWealthLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wealth_level is invalid. Received: " + tag);
        }
        case  LAYOUT_H5ACTIVITY: {
          // A digit in a layout name stays in the class name, giving H5ActivityBindingImpl for
          // h5_activity.
          if ("layout/h5_activity_0".equals(tag)) {
            return new H5ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for h5_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDRECORD: {
          if ("layout/item_bind_record_0".equals(tag)) {
            return new ItemBindRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bind_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDPAYRECORD: {
          if ("layout/item_bindpay_record_0".equals(tag)) {
            return new ItemBindpayRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bindpay_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINSGOODS: {
          // item_coins_goods is index 105. Like the other item_ layouts it is checked against one
          // exact tag, so the same BindingImpl is built for every view whose root carries that
          // tag.
          if ("layout/item_coins_goods_0".equals(tag)) {
            return new ItemCoinsGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coins_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVELINFORMATION: {
          if ("layout/item_level_information_0".equals(tag)) {
            return new ItemLevelInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOVERCALENDER: {
          if ("layout/item_lover_calender_0".equals(tag)) {
            return new ItemLoverCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lover_calender is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOVERTASK1: {
          // item_lover_task1 and item_lover_task2 (next case) are separate layouts. Each case
          // accepts only its own literal, so their views cannot be swapped.
          if ("layout/item_lover_task1_0".equals(tag)) {
            return new ItemLoverTask1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lover_task1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOVERTASK2: {
          if ("layout/item_lover_task2_0".equals(tag)) {
            return new ItemLoverTask2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lover_task2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPROESSREPORT: {
          if ("layout/item_my_proess_report_0".equals(tag)) {
            return new ItemMyProessReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_proess_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROESSREPORT: {
          if ("layout/item_proess_report_0".equals(tag)) {
            return new ItemProessReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_proess_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTRECORD: {
          if ("layout/item_report_record_0".equals(tag)) {
            return new ItemReportRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITMELOVERALBUM: {
          if ("layout/itme_lover_album_0".equals(tag)) {
            return new ItmeLoverAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itme_lover_album is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLACKLIST: {
          if ("layout/layout_black_list_0".equals(tag)) {
            return new LayoutBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALLRECORDITEM: {
          if ("layout/layout_call_record_item_0".equals(tag)) {
            return new LayoutCallRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_call_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDYNAMICITEM: {
          if ("layout/layout_dynamic_item_0".equals(tag)) {
            return new LayoutDynamicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dynamic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDYNAMICNOTICEEMPTY: {
          // layout_dynamic_notice_empty (117) and layout_dynamic_notice_item (118, next case)
          // differ only in their last word. Each builds its own class,
          // LayoutDynamicNoticeEmptyBindingImpl or LayoutDynamicNoticeItemBindingImpl.
          if ("layout/layout_dynamic_notice_empty_0".equals(tag)) {
            return new LayoutDynamicNoticeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dynamic_notice_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDYNAMICNOTICEITEM: {
          if ("layout/layout_dynamic_notice_item_0".equals(tag)) {
            return new LayoutDynamicNoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dynamic_notice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFTCNT: {
          if ("layout/layout_gift_cnt_0".equals(tag)) {
            return new LayoutGiftCntBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gift_cnt is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTIMACYITEM: {
          if ("layout/layout_intimacy_item_0".equals(tag)) {
            return new LayoutIntimacyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_intimacy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMACCOSTEDDATA: {
          if ("layout/layout_item_accosted_data_0".equals(tag)) {
            return new LayoutItemAccostedDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_accosted_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMEXPENDLOG: {
          if ("layout/layout_item_expend_log_0".equals(tag)) {
            return new LayoutItemExpendLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_expend_log is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMINCOMELOG: {
          if ("layout/layout_item_income_log_0".equals(tag)) {
            return new LayoutItemIncomeLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_income_log is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSIGN: {
          // Tags are matched whole. A root tagged "layout/layout_item_sign1_0" fails this case
          // even though it starts with "layout/layout_item_sign"; only the LAYOUT_LAYOUTITEMSIGN1
          // case accepts it, when layoutId names layout_item_sign1.
          if ("layout/layout_item_sign_0".equals(tag)) {
            return new LayoutItemSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSIGN1: {
          if ("layout/layout_item_sign1_0".equals(tag)) {
            return new LayoutItemSign1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_sign1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSIGNLAST: {
          if ("layout/layout_item_sign_last_0".equals(tag)) {
            return new LayoutItemSignLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_sign_last is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSIGNLAST1: {
          if ("layout/layout_item_sign_last1_0".equals(tag)) {
            return new LayoutItemSignLast1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_sign_last1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMTASK: {
          if ("layout/layout_item_task_0".equals(tag)) {
            return new LayoutItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMWITHDRAWLOG: {
          if ("layout/layout_item_withdraw_log_0".equals(tag)) {
            return new LayoutItemWithdrawLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_withdraw_log is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOVERITEM: {
          if ("layout/layout_lover_item_0".equals(tag)) {
            return new LayoutLoverItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lover_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINELIKE: {
          if ("layout/layout_mine_like_0".equals(tag)) {
            return new LayoutMineLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_like is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOMENTLIKELIST: {
          if ("layout/layout_moment_like_list_0".equals(tag)) {
            return new LayoutMomentLikeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_moment_like_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOMENTSTATELIST: {
          if ("layout/layout_moment_state_list_0".equals(tag)) {
            return new LayoutMomentStateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_moment_state_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDVIDEOCALL: {
          if ("layout/layout_recommend_video_call_0".equals(tag)) {
            return new LayoutRecommendVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDVIDEOCALLBOY: {
          // layout_recommend_video_call_boy (135) is a layout of its own next to
          // layout_recommend_video_call (134). This method picks between them only by layoutId and
          // tag, never by view content.
          if ("layout/layout_recommend_video_call_boy_0".equals(tag)) {
            return new LayoutRecommendVideoCallBoyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_video_call_boy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHITEM: {
          if ("layout/layout_search_item_0".equals(tag)) {
            return new LayoutSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEEBOY: {
          // layout_see_boy (137) and layout_see_girl (138) are two cases with two literals. A root
          // inflated from one and passed with the other's id throws IllegalArgumentException.
          if ("layout/layout_see_boy_0".equals(tag)) {
            return new LayoutSeeBoyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_see_boy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEEGIRL: {
          if ("layout/layout_see_girl_0".equals(tag)) {
            return new LayoutSeeGirlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_see_girl is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERCOMMON: {
          if ("layout/layout_user_common_0".equals(tag)) {
            return new LayoutUserCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_common is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEODYNAMICITEM: {
          if ("layout/layout_video_dynamic_item_0".equals(tag)) {
            return new LayoutVideoDynamicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_dynamic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKSUBFRAGMENT: {
          // task_sub_fragment is handled in the third block at 141, alongside the item and layout_
          // entries, because its index follows its name order.
          if ("layout/task_sub_fragment_0".equals(tag)) {
            return new TaskSubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_sub_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADNEWS: {
          if ("layout/view_head_news_0".equals(tag)) {
            return new ViewHeadNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_head_news is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMSGLISTHEAD: {
          // Last of the 143 cases. Once it is passed, every index the lookup can produce has been
          // handled.
          if ("layout/view_msg_list_head_0".equals(tag)) {
            return new ViewMsgListHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_msg_list_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, since every index from 1 to 143 has a case that
    // returns or throws. The caller then receives null, and no tag has been read.
    return null;
  }

  /**
   * Handles layouts bound from several root views. Only views[0] supplies the tag, and the switch
   * holds no cases. For a known layout the method therefore either throws on a null tag or returns
   * null, so none of the 143 layouts here gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method. An id not in the table yields 0, and the method
    // returns null without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; views[0] must be non-null for getTag to run.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this mapper is registered as multi-root, so this switch is empty and every
      // known index falls through to the return below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for every input that does not throw, whether the layout is known or not.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag such as "layout/activity_main_0" to
   * R.layout.activity_main through InnerLayoutIdLookup. A null or unknown tag maps to 0, the same
   * value INTERNAL_LAYOUT_ID_LOOKUP yields for an unknown id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. Otherwise the first call reaches InnerLayoutIdLookup and
    // triggers its static block with all 143 puts.
    if (tag == null) {
      return 0;
    }
    // HashMap compares keys with String.equals, so matching is exact and case-sensitive.
    // "layout/activity_main" without its suffix, or "Layout/activity_main_0", both give null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because auto-unboxing a null Integer into the int
    // return would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup. Id 0 gives "_all", and any other id gives null because
   * SparseArray.get returns null for absent keys; nothing here checks the id range.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder for the BR names this mapper knows. As a nested class, its static block runs on the
   * first access to sKeys from convertBrIdToString, not when DataBinderMapperImpl itself is
   * initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Only id 0 has a name; every other id, positive or negative, has none in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout-id table that getLayoutId uses. Like InnerBrLookup, it is
   * initialized on first access, here the first getLayoutId call with a non-null tag. It is
   * public, so other classes can reach the table as well.
   */
  public static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 143 in all. Each key is exactly the literal the matching getDataBinder
     * case compares against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps
     * to that case's index.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(143);

    static {
      // Round trip: "layout/activity_about_us_0" gives R.layout.activity_about_us here,
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and the first case of getDataBinder accepts
      // the same tag string. All three tables therefore agree for this layout.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_words_0", R.layout.activity_add_words);
      sKeys.put("layout/activity_agent_0", R.layout.activity_agent);
      sKeys.put("layout/activity_bind_alipay_0", R.layout.activity_bind_alipay);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bindbefore_charge_0", R.layout.activity_bindbefore_charge);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_certain_head_0", R.layout.activity_certain_head);
      sKeys.put("layout/activity_certification_center_0", R.layout.activity_certification_center);
      sKeys.put("layout/activity_certified_consultant_0", R.layout.activity_certified_consultant);
      sKeys.put("layout/activity_charge_setting_0", R.layout.activity_charge_setting);
      sKeys.put("layout/activity_complement_info_0", R.layout.activity_complement_info);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_conversation_setting_0", R.layout.activity_conversation_setting);
      sKeys.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_dynamic_notice_0", R.layout.activity_dynamic_notice);
      sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
      sKeys.put("layout/activity_edit_sign_0", R.layout.activity_edit_sign);
      sKeys.put("layout/activity_expand_detail_0", R.layout.activity_expand_detail);
      sKeys.put("layout/activity_explore_labels_0", R.layout.activity_explore_labels);
      sKeys.put("layout/activity_heart_beat_0", R.layout.activity_heart_beat);
      sKeys.put("layout/activity_image_photo_0", R.layout.activity_image_photo);
      sKeys.put("layout/activity_income_and_expend_detail_0", R.layout.activity_income_and_expend_detail);
      sKeys.put("layout/activity_level_information_0", R.layout.activity_level_information);
      sKeys.put("layout/activity_like_mine_0", R.layout.activity_like_mine);
      sKeys.put("layout/activity_live_main_0", R.layout.activity_live_main);
      sKeys.put("layout/activity_login_by_phone_0", R.layout.activity_login_by_phone);
      sKeys.put("layout/activity_login_quick_0", R.layout.activity_login_quick);
      sKeys.put("layout/activity_loginout_reason_0", R.layout.activity_loginout_reason);
      sKeys.put("layout/activity_loginout_tip_0", R.layout.activity_loginout_tip);
      sKeys.put("layout/activity_lover_zone_0", R.layout.activity_lover_zone);
      // "layout/activity_main_0" resolves to R.layout.activity_main, which getDataBinder maps to
      // index 32 and then accepts only with this exact tag.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_male_fee_setting_0", R.layout.activity_male_fee_setting);
      sKeys.put("layout/activity_match_play_introduce_0", R.layout.activity_match_play_introduce);
      sKeys.put("layout/activity_match_wait_0", R.layout.activity_match_wait);
      sKeys.put("layout/activity_mine_like_0", R.layout.activity_mine_like);
      sKeys.put("layout/activity_my_report_0", R.layout.activity_my_report);
      sKeys.put("layout/activity_myreport_detail_0", R.layout.activity_myreport_detail);
      sKeys.put("layout/activity_notice_setting_0", R.layout.activity_notice_setting);
      sKeys.put("layout/activity_otherreport_detail_0", R.layout.activity_otherreport_detail);
      sKeys.put("layout/activity_person_center_0", R.layout.activity_person_center);
      sKeys.put("layout/activity_play_list_0", R.layout.activity_play_list);
      sKeys.put("layout/activity_pop_data_0", R.layout.activity_pop_data);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
      sKeys.put("layout/activity_real_certification_0", R.layout.activity_real_certification);
      sKeys.put("layout/activity_recharge_coins_0", R.layout.activity_recharge_coins);
      sKeys.put("layout/activity_recharge_success_0", R.layout.activity_recharge_success);
      sKeys.put("layout/activity_record_voice_greet_0", R.layout.activity_record_voice_greet);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_rucksack_0", R.layout.activity_rucksack);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_see_mine_0", R.layout.activity_see_mine);
      sKeys.put("layout/activity_set_agent_pwd_0", R.layout.activity_set_agent_pwd);
      // The pwd and pwd2 tags are different keys, so each resolves to its own layout id.
      // HashMap.put with a key already present would replace the earlier value instead of adding a
      // second entry.
      sKeys.put("layout/activity_set_agent_pwd2_0", R.layout.activity_set_agent_pwd2);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_show_image_0", R.layout.activity_show_image);
      sKeys.put("layout/activity_show_video_0", R.layout.activity_show_video);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_supply_bind_0", R.layout.activity_supply_bind);
      sKeys.put("layout/activity_supply_record_activity_0", R.layout.activity_supply_record_activity);
      sKeys.put("layout/activity_task_center_0", R.layout.activity_task_center);
      sKeys.put("layout/activity_unbind_phone_0", R.layout.activity_unbind_phone);
      sKeys.put("layout/activity_update_nick_0", R.layout.activity_update_nick);
      sKeys.put("layout/activity_upload_video_0", R.layout.activity_upload_video);
      sKeys.put("layout/activity_video_dynimic_detail_0", R.layout.activity_video_dynimic_detail);
      sKeys.put("layout/activity_wealth_charm_level_0", R.layout.activity_wealth_charm_level);
      sKeys.put("layout/activity_words_0", R.layout.activity_words);
      // Fragment tags follow the same "layout/<name>_0" pattern as the activity tags above, with
      // the full layout name between the prefix and the suffix.
      sKeys.put("layout/fragment_about_person_0", R.layout.fragment_about_person);
      sKeys.put("layout/fragment_album_0", R.layout.fragment_album);
      sKeys.put("layout/fragment_bag_gift_0", R.layout.fragment_bag_gift);
      sKeys.put("layout/fragment_bind_record_0", R.layout.fragment_bind_record);
      sKeys.put("layout/fragment_call_record_0", R.layout.fragment_call_record);
      sKeys.put("layout/fragment_call_record_list_0", R.layout.fragment_call_record_list);
      sKeys.put("layout/fragment_charm_level_0", R.layout.fragment_charm_level);
      sKeys.put("layout/fragment_chat_click_more_0", R.layout.fragment_chat_click_more);
      sKeys.put("layout/fragment_close_friend_0", R.layout.fragment_close_friend);
      sKeys.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
      sKeys.put("layout/fragment_dynamic_0", R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_dynamic_state_or_like_0", R.layout.fragment_dynamic_state_or_like);
      sKeys.put("layout/fragment_friend_0", R.layout.fragment_friend);
      sKeys.put("layout/fragment_gift_shop_0", R.layout.fragment_gift_shop);
      sKeys.put("layout/fragment_gift_shop_pager_0", R.layout.fragment_gift_shop_pager);
      sKeys.put("layout/fragment_gift_shop_sub_pager_0", R.layout.fragment_gift_shop_sub_pager);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_lover_sign_0", R.layout.fragment_lover_sign);
      sKeys.put("layout/fragment_lover_task_0", R.layout.fragment_lover_task);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_report_0", R.layout.fragment_my_report);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_often_word_0", R.layout.fragment_often_word);
      sKeys.put("layout/fragment_person_dynamic_0", R.layout.fragment_person_dynamic);
      sKeys.put("layout/fragment_pop_data_0", R.layout.fragment_pop_data);
      sKeys.put("layout/fragment_recharge_0", R.layout.fragment_recharge);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_recommend_chat_0", R.layout.fragment_recommend_chat);
      sKeys.put("layout/fragment_recommend_video_call_0", R.layout.fragment_recommend_video_call);
      sKeys.put("layout/fragment_topics_0", R.layout.fragment_topics);
      sKeys.put("layout/fragment_video_dynamic_detail_0", R.layout.fragment_video_dynamic_detail);
      sKeys.put("layout/fragment_video_recommend_detail_0", R.layout.fragment_video_recommend_detail);
      sKeys.put("layout/fragment_wealth_level_0", R.layout.fragment_wealth_level);
      sKeys.put("layout/h5_activity_0", R.layout.h5_activity);
      sKeys.put("layout/item_bind_record_0", R.layout.item_bind_record);
      sKeys.put("layout/item_bindpay_record_0", R.layout.item_bindpay_record);
      sKeys.put("layout/item_coins_goods_0", R.layout.item_coins_goods);
      sKeys.put("layout/item_level_information_0", R.layout.item_level_information);
      sKeys.put("layout/item_lover_calender_0", R.layout.item_lover_calender);
      sKeys.put("layout/item_lover_task1_0", R.layout.item_lover_task1);
      sKeys.put("layout/item_lover_task2_0", R.layout.item_lover_task2);
      sKeys.put("layout/item_my_proess_report_0", R.layout.item_my_proess_report);
      sKeys.put("layout/item_proess_report_0", R.layout.item_proess_report);
      sKeys.put("layout/item_report_record_0", R.layout.item_report_record);
      // Key, value and the getDataBinder literal all keep the layout's own spelling,
      // itme_lover_album.
      sKeys.put("layout/itme_lover_album_0", R.layout.itme_lover_album);
      sKeys.put("layout/layout_black_list_0", R.layout.layout_black_list);
      sKeys.put("layout/layout_call_record_item_0", R.layout.layout_call_record_item);
      sKeys.put("layout/layout_dynamic_item_0", R.layout.layout_dynamic_item);
      sKeys.put("layout/layout_dynamic_notice_empty_0", R.layout.layout_dynamic_notice_empty);
      sKeys.put("layout/layout_dynamic_notice_item_0", R.layout.layout_dynamic_notice_item);
      sKeys.put("layout/layout_gift_cnt_0", R.layout.layout_gift_cnt);
      sKeys.put("layout/layout_intimacy_item_0", R.layout.layout_intimacy_item);
      sKeys.put("layout/layout_item_accosted_data_0", R.layout.layout_item_accosted_data);
      sKeys.put("layout/layout_item_expend_log_0", R.layout.layout_item_expend_log);
      sKeys.put("layout/layout_item_income_log_0", R.layout.layout_item_income_log);
      sKeys.put("layout/layout_item_sign_0", R.layout.layout_item_sign);
      // This key differs from "layout/layout_item_sign_0" one entry above. Since HashMap matches
      // whole keys, neither can be found through the other.
      sKeys.put("layout/layout_item_sign1_0", R.layout.layout_item_sign1);
      sKeys.put("layout/layout_item_sign_last_0", R.layout.layout_item_sign_last);
      sKeys.put("layout/layout_item_sign_last1_0", R.layout.layout_item_sign_last1);
      sKeys.put("layout/layout_item_task_0", R.layout.layout_item_task);
      sKeys.put("layout/layout_item_withdraw_log_0", R.layout.layout_item_withdraw_log);
      sKeys.put("layout/layout_lover_item_0", R.layout.layout_lover_item);
      sKeys.put("layout/layout_mine_like_0", R.layout.layout_mine_like);
      sKeys.put("layout/layout_moment_like_list_0", R.layout.layout_moment_like_list);
      sKeys.put("layout/layout_moment_state_list_0", R.layout.layout_moment_state_list);
      sKeys.put("layout/layout_recommend_video_call_0", R.layout.layout_recommend_video_call);
      sKeys.put("layout/layout_recommend_video_call_boy_0", R.layout.layout_recommend_video_call_boy);
      sKeys.put("layout/layout_search_item_0", R.layout.layout_search_item);
      sKeys.put("layout/layout_see_boy_0", R.layout.layout_see_boy);
      sKeys.put("layout/layout_see_girl_0", R.layout.layout_see_girl);
      sKeys.put("layout/layout_user_common_0", R.layout.layout_user_common);
      sKeys.put("layout/layout_video_dynamic_item_0", R.layout.layout_video_dynamic_item);
      sKeys.put("layout/task_sub_fragment_0", R.layout.task_sub_fragment);
      sKeys.put("layout/view_head_news_0", R.layout.view_head_news);
      // Last of the 143 entries, matching index 143 in INTERNAL_LAYOUT_ID_LOOKUP and the last case
      // of getDataBinder.
      sKeys.put("layout/view_msg_list_head_0", R.layout.view_msg_list_head);
    }
  }
}
