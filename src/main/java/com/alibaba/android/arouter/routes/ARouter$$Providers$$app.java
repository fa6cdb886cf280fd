/*
 * Maps service interface names to provider routes, so ARouter can find a service by its type
 * instead of by path. Each entry repeats the class, path and group of its route in proxy, router
 * or wallpaper, so both lookups give the same provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/** The app's services found by type, in the form ARouter's route compiler writes them. */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The key is the interface name, not the implementing class.
        providers.put("app.binding.route.RouteService", RouteMeta.build(RouteType.PROVIDER, app.cache.sync.AdapterListener.class, "/proxy/web/scroll/callback", "proxy", null, -1, -2147483648));
        // Registered under ARouter's PathReplaceService, RoutePathService can rewrite paths before
        // they are resolved.
        providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, app.router.core.center.RoutePathService.class, "/router/service/path", "router", null, -1, -2147483648));
        providers.put("app.databinding5.DrawableProvider", RouteMeta.build(RouteType.PROVIDER, wallpaper.provider.res.WallpaperResProvider.class, "/wallpaper/provider/res", "wallpaper", null, -1, -2147483648));
    }
}
