// Stand-in for the Tencent GDT ad SDK: the SDK's manager (app id, session, plugin factory). The plugin
// factory hands out no delegates: the app's shells fall back to their own paths.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.pi.POFactory;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ManagerHolder {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final ManagerHolder INSTANCE = new ManagerHolder();
    private volatile boolean initialized;
    private String appId;
    private Context context;
    private final String sessionId = UUID.randomUUID().toString();
    private final PluginManager pluginManager = new PluginManager();

    public static ManagerHolder getInstance() { return INSTANCE; }

    public synchronized void init(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
        this.initialized = appId != null && !appId.isEmpty();
    }

    public boolean isInitialized() { return initialized; }

    public String getAppId() { return appId; }

    public String getSessionId() { return sessionId; }

    public Context getAppContext() { return context; }

    public PluginManager getPluginManager() { return pluginManager; }

    public PluginManager getSdkContext() { return pluginManager; }

    public static class PluginManager {
        private final POFactory factory = new POFactory() {};

        public POFactory getPOFactory() { return factory; }
    }
}
