/*
 * Registers the web group's routes. Both /web/H5Activity and /web/WebActivity open H5Activity with
 * the same two extra keys. A caller using either path therefore reaches the same screen with the
 * same arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvolio.berich.mvvm.view.h5.H5Activity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap subclass fills its key-to-type-code map in an initializer block.
    // Changing a key here without changing it in the other entry makes the two paths disagree.
    atlas.put("/web/H5Activity", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/web/h5activity", "web", new java.util.HashMap<String, Integer>(){{put("load_web_url", 8); put("has_title", 3); }}, -1, -2147483648));
    // openWeb sends the same two keys to /web/WebActivity: the same screen.
    atlas.put("/web/WebActivity", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/web/webactivity", "web", new java.util.HashMap<String, Integer>(){{put("load_web_url", 8); put("has_title", 3); }}, -1, -2147483648));
  }
}
