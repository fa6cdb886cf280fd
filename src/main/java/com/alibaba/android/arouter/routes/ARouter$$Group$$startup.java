package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The routes of group "startup", in the form ARouter's route compiler writes them. */
public class ARouter$$Group$$startup implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/startup/page/main", RouteMeta.build(RouteType.ACTIVITY, com.app.startup.main.MainActivity.class, "/startup/page/main", "startup", null, -1, -2147483648));
    }
}
