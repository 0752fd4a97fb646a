/*
 * Registers six home-group activity routes by putting one RouteMeta per path into the caller's
 * map. Under Map.put, any entry already stored under one of these keys is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvolio.berich.mvvm.view.MainActivity;
import com.ixvolio.berich.mvvm.view.home.ExploreLabelsActivity;
import com.ixvolio.berich.mvvm.view.home.MatchPlayIntroduceActivity;
import com.ixvolio.berich.mvvm.view.home.MatchWaitActivity;
import com.ixvolio.berich.mvvm.view.home.SearchActivity;
import com.ixvolio.berich.mvvm.view.home.VideoRecommendDetailActivity;

import java.util.Map;

/**
 * Keeps no state: the caller owns the map and decides when this group is loaded.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/ExploreLabelsActivity", RouteMeta.build(RouteType.ACTIVITY, ExploreLabelsActivity.class, "/home/explorelabelsactivity", "home", null, -1, -2147483648));
    // MainActivity is imported from outside the home package, yet it is registered in group home.
    // This is because both the path prefix and the group string are written here.
    atlas.put("/home/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/mainactivity", "home", null, -1, -2147483648));
    atlas.put("/home/MatchPlayIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, MatchPlayIntroduceActivity.class, "/home/matchplayintroduceactivity", "home", null, -1, -2147483648));
    atlas.put("/home/MatchWaitActivity", RouteMeta.build(RouteType.ACTIVITY, MatchWaitActivity.class, "/home/matchwaitactivity", "home", null, -1, -2147483648));
    atlas.put("/home/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/home/searchactivity", "home", null, -1, -2147483648));
    // Four parameters; this is the only home route that declares any. list has the same code here
    // as on the circle video route.
    atlas.put("/home/VideoRecommendDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VideoRecommendDetailActivity.class, "/home/videorecommenddetailactivity", "home", new java.util.HashMap<String, Integer>(){{put("item", 10); put("label", 8); put("page", 3); put("list", 9); }}, -1, -2147483648));
  }
}
