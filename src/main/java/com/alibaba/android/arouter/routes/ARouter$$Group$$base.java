package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The routes of group "base", in the form ARouter's route compiler writes them. */
public class ARouter$$Group$$base implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/base/page/container", RouteMeta.build(RouteType.ACTIVITY, com.base.ui.ContainerActivity.class, "/base/page/container", "base", null, -1, -2147483648));
    }
}
