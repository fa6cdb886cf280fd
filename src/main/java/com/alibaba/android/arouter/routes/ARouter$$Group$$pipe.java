/*
 * Fills the map with group "pipe". It holds one web page activity and three web fragments under
 * /pipe/sense/web. ARouter looks each one up by its full path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The routes of group "pipe", in the form ARouter's route compiler writes them. */
public class ARouter$$Group$$pipe implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/pipe/page/web", RouteMeta.build(RouteType.ACTIVITY, com.ixletro.WebPageActivity.class, "/pipe/page/web", "pipe", null, -1, -2147483648));
        // The paths below share this prefix but map to different classes. A second put with a key
        // already in the map would replace that entry, so each path must stay unique.
        atlas.put("/pipe/sense/web", RouteMeta.build(RouteType.FRAGMENT, app.nav.launch.WebFragment.class, "/pipe/sense/web", "pipe", null, -1, -2147483648));
        atlas.put("/pipe/sense/web/embed", RouteMeta.build(RouteType.FRAGMENT, app.nav.launch.WebEmbedFragment.class, "/pipe/sense/web/embed", "pipe", null, -1, -2147483648));
        atlas.put("/pipe/sense/webToolbar", RouteMeta.build(RouteType.FRAGMENT, app.nav.launch.WebToolbarFragment.class, "/pipe/sense/webToolbar", "pipe", null, -1, -2147483648));
    }
}
