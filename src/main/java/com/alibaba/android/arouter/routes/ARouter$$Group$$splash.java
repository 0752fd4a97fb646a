/*
 * Registers the routes of the splash group. Each path maps to a RouteMeta that names the activity
 * class to start, the lower-cased path and the group name. Both routes open activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvolio.berich.mvvm.view.SplashActivity;
import com.ixvolio.berich.mvvm.view.mine.BindAlipayActivity;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Neither route records parameter types (null). The map key keeps its mixed case, while the
    // path stored in the RouteMeta is lower-cased.
    atlas.put("/splash/BindAlipayActivity", RouteMeta.build(RouteType.ACTIVITY, BindAlipayActivity.class, "/splash/bindalipayactivity", "splash", null, -1, -2147483648));
    atlas.put("/splash/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/splashactivity", "splash", null, -1, -2147483648));
  }
}
