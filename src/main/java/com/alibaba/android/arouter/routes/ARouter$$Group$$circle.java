/*
 * Registers the four circle-group activity routes by putting one RouteMeta per path into the map
 * handed to loadInto. Each RouteMeta holds the route type, the activity class, the lowercase path,
 * the group name and an optional map from parameter name to integer code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvolio.berich.mvvm.view.circle.DynamicDetailActivity;
import com.ixvolio.berich.mvvm.view.circle.DynamicNoticeActivity;
import com.ixvolio.berich.mvvm.view.circle.PublishActivity;
import com.ixvolio.berich.mvvm.view.circle.VideoDynamicDetailActivity;

import java.util.Map;

/**
 * Has no fields, so calling loadInto again only writes the same keys again.
 */
public class ARouter$$Group$$circle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case, while the path passed to the RouteMeta is its lowercase form.
    // The double-brace map is an anonymous HashMap subclass filled by its instance initializer.
    atlas.put("/circle/DynamicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailActivity.class, "/circle/dynamicdetailactivity", "circle", new java.util.HashMap<String, Integer>(){{put("item", 10); }}, -1, -2147483648));
    // A null parameter map means the route declares no parameters.
    atlas.put("/circle/DynamicNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicNoticeActivity.class, "/circle/dynamicnoticeactivity", "circle", null, -1, -2147483648));
    atlas.put("/circle/PublishActivity", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/circle/publishactivity", "circle", null, -1, -2147483648));
    // Five parameters. item has the same code here as on the detail route above.
    atlas.put("/circle/VideoDynamicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VideoDynamicDetailActivity.class, "/circle/videodynamicdetailactivity", "circle", new java.util.HashMap<String, Integer>(){{put("single", 0); put("uid", 8); put("item", 10); put("page", 3); put("list", 9); }}, -1, -2147483648));
  }
}
