// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.core.config.AdConfigManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.core.config;

public class AdConfigManager {
    public com.bytedance.sdk.component.adexpress.core.config.AdConfigManager.AdContext getAdContext() { return null; }
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    public static com.bytedance.sdk.component.adexpress.core.config.AdConfigManager getInstance() { return INSTANCE; }
    public Config getConfig() { return null; }
    public static class Config {
        private int width;
        public int getWidth() { return width; }
    }
    public static class AdContext {
        public com.bytedance.sdk.component.adexpress.core.config.AdConfigManager.AdContext.MainHandler getMainHandler() { return null; }
        public static class MainHandler {
            public void post(Object p0) {  }
        }
    }
}
