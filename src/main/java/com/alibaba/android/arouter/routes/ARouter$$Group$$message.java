/*
 * Registers the five message-group activity routes into the map passed to loadInto. Every route
 * declares parameters here, each name mapped to an integer code. Keys are distinct, so the order
 * of the puts does not change which entries end up present.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvolio.berich.mvvm.view.message.AddWordsActivity;
import com.ixvolio.berich.mvvm.view.message.ConversationSettingActivity;
import com.ixvolio.berich.mvvm.view.message.LevelInformationActivity;
import com.ixvolio.berich.mvvm.view.message.LoverZoneActivity;
import com.ixvolio.berich.mvvm.view.message.WordsActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two parameters, id and content, under one code. HashMap keys are case-sensitive, so callers
    // must use these exact spellings.
    atlas.put("/message/AddWordsActivity", RouteMeta.build(RouteType.ACTIVITY, AddWordsActivity.class, "/message/addwordsactivity", "message", new java.util.HashMap<String, Integer>(){{put("id", 8); put("content", 8); }}, -1, -2147483648));
    // Six parameters: in_visible and is_black share one code, and the other four share another.
    // USER_ID is upper case, the same spelling used by WordsActivity and several mine routes.
    atlas.put("/message/ConversationSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ConversationSettingActivity.class, "/message/conversationsettingactivity", "message", new java.util.HashMap<String, Integer>(){{put("in_visible", 3); put("is_black", 3); put("name", 8); put("USER_ID", 8); put("avatar", 8); put("remark_name", 8); }}, -1, -2147483648));
    // level has the same code here as on the LoverZoneActivity route below.
    atlas.put("/message/LevelInformationActivity", RouteMeta.build(RouteType.ACTIVITY, LevelInformationActivity.class, "/message/levelinformationactivity", "message", new java.util.HashMap<String, Integer>(){{put("headUrlSelf", 8); put("level", 3); put("headUrlOther", 8); }}, -1, -2147483648));
    atlas.put("/message/LoverZoneActivity", RouteMeta.build(RouteType.ACTIVITY, LoverZoneActivity.class, "/message/loverzoneactivity", "message", new java.util.HashMap<String, Integer>(){{put("uid", 8); put("mineHeadUrl", 8); put("level", 3); put("otherHeadUrl", 8); }}, -1, -2147483648));
    // A single parameter, USER_ID, with the same code it has on ConversationSettingActivity.
    atlas.put("/message/WordsActivity", RouteMeta.build(RouteType.ACTIVITY, WordsActivity.class, "/message/wordsactivity", "message", new java.util.HashMap<String, Integer>(){{put("USER_ID", 8); }}, -1, -2147483648));
  }
}
