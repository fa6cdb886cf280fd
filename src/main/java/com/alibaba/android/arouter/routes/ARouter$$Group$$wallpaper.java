package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The routes of group "wallpaper", in the form ARouter's route compiler writes them. */
public class ARouter$$Group$$wallpaper implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/wallpaper/provider/res", RouteMeta.build(RouteType.PROVIDER, wallpaper.provider.res.WallpaperResProvider.class, "/wallpaper/provider/res", "wallpaper", null, -1, -2147483648));
    }
}
