package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The routes of group "proxy", in the form ARouter's route compiler writes them. */
public class ARouter$$Group$$proxy implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/proxy/web/scroll/callback", RouteMeta.build(RouteType.PROVIDER, app.cache.sync.AdapterListener.class, "/proxy/web/scroll/callback", "proxy", null, -1, -2147483648));
    }
}
