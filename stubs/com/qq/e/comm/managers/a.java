// Stand-in for the Tencent GDT ad SDK: the short-named form of its manager, over ManagerHolder.
package com.qq.e.comm.managers;

import java.util.concurrent.ExecutorService;

public class a {
    public static final ExecutorService g = ManagerHolder.executor;
    private static final a INSTANCE = new a();

    public static a b() { return INSTANCE; }

    public String a() { return ManagerHolder.getInstance().getAppId(); }

    public ManagerHolder.PluginManager c() { return ManagerHolder.getInstance().getPluginManager(); }

    public boolean d() { return ManagerHolder.getInstance().isInitialized(); }
}
