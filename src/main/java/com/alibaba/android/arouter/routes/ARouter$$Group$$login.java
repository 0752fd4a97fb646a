/*
 * Registers the three login-group activity routes into the caller's map. Each route declares the
 * same single parameter, invite_code, with the same code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvolio.berich.mvvm.view.login.ComplementInfoActivity;
import com.ixvolio.berich.mvvm.view.login.LoginByPhoneActivity;
import com.ixvolio.berich.mvvm.view.login.LoginQuickActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes -1 as priority and -2147483648, which equals Integer.MIN_VALUE, as extra.
    // These are the last two RouteMeta.build arguments.
    atlas.put("/login/ComplementInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ComplementInfoActivity.class, "/login/complementinfoactivity", "login", new java.util.HashMap<String, Integer>(){{put("invite_code", 8); }}, -1, -2147483648));
    atlas.put("/login/LoginByPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity.class, "/login/loginbyphoneactivity", "login", new java.util.HashMap<String, Integer>(){{put("invite_code", 8); }}, -1, -2147483648));
    // Each route builds its own parameter map, so editing one screen's parameters leaves the other
    // two unchanged.
    atlas.put("/login/LoginQuickActivity", RouteMeta.build(RouteType.ACTIVITY, LoginQuickActivity.class, "/login/loginquickactivity", "login", new java.util.HashMap<String, Integer>(){{put("invite_code", 8); }}, -1, -2147483648));
  }
}
