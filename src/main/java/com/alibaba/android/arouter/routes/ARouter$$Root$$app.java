/*
 * Maps each of the seven group names to the class that holds that group's routes. ARouter loads
 * this table first and loads a group's routes only when a path in that group is used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The app's route groups, in the form ARouter's route compiler writes them. */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Each name matches the group string in that class's RouteMeta entries and the first
        // segment of its paths, which is how ARouter picks the group for a path.
        routes.put("base", ARouter$$Group$$base.class);
        routes.put("open", ARouter$$Group$$open.class);
        routes.put("pipe", ARouter$$Group$$pipe.class);
        routes.put("proxy", ARouter$$Group$$proxy.class);
        routes.put("router", ARouter$$Group$$router.class);
        routes.put("startup", ARouter$$Group$$startup.class);
        routes.put("wallpaper", ARouter$$Group$$wallpaper.class);
    }
}
