package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The routes of group "router", in the form ARouter's route compiler writes them. */
public class ARouter$$Group$$router implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/router/service/path", RouteMeta.build(RouteType.PROVIDER, app.router.core.center.RoutePathService.class, "/router/service/path", "router", null, -1, -2147483648));
    }
}
