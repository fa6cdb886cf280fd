/*
 * Fills ARouter's route map with the seven routes of group "open". Each route maps its full path
 * to a target class tagged as either ACTIVITY or FRAGMENT. ARouter reaches this class through the
 * root table, which maps "open" to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The routes of group "open", in the form ARouter's route compiler writes them. */
public class ARouter$$Group$$open implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each key repeats the path passed to RouteMeta.build, and "open" is the path's first
        // segment. Priority -1 and extra -2147483648 are the same on every route here.
        atlas.put("/open/activity/container", RouteMeta.build(RouteType.ACTIVITY, com.quatetix.container.ContainerActivity.class, "/open/activity/container", "open", null, -1, -2147483648));
        atlas.put("/open/activity/container_full", RouteMeta.build(RouteType.ACTIVITY, com.cytezo.FullContainerActivity.class, "/open/activity/container_full", "open", null, -1, -2147483648));
        // From here on the routes are FRAGMENT routes, so ARouter navigation returns an instance
        // instead of starting a page.
        atlas.put("/open/dialog/web", RouteMeta.build(RouteType.FRAGMENT, app.dialog.WebDialogFragment.class, "/open/dialog/web", "open", null, -1, -2147483648));
        atlas.put("/open/fragment/setting", RouteMeta.build(RouteType.FRAGMENT, app.settings.fragment.SettingFragment.class, "/open/fragment/setting", "open", null, -1, -2147483648));
        // A path can nest under another route's path, but each full path is its own key. So
        // /open/fragment/setting and its more_card child map to different classes.
        atlas.put("/open/fragment/setting/more_card", RouteMeta.build(RouteType.FRAGMENT, app.setting.fragment.CardSettingFragment.class, "/open/fragment/setting/more_card", "open", null, -1, -2147483648));
        atlas.put("/open/fragment/setting/more_lcs", RouteMeta.build(RouteType.FRAGMENT, app.setting.fragment.LcsSettingFragment.class, "/open/fragment/setting/more_lcs", "open", null, -1, -2147483648));
        atlas.put("/open/fragment/wallpaper", RouteMeta.build(RouteType.FRAGMENT, app.wallpaper.fragment.WallpaperFragment.class, "/open/fragment/wallpaper", "open", null, -1, -2147483648));
    }
}
