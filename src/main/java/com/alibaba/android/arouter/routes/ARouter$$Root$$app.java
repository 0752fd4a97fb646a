package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root of the app's routes: each group name to the class that loads its routes, as ARouter's
 * compiler writes it. ProApp registers it, since ARouter finds no generated classes without the dex.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("circle", ARouter$$Group$$circle.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
