// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache2.AdapterRegistry, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache2;

public class AdapterRegistry {
    public com.bytedance.sdk.component.cache2.AdapterRegistry.Adapter getAdapter(int p0) { return null; }
    private static final com.bytedance.sdk.component.cache2.AdapterRegistry INSTANCE = new com.bytedance.sdk.component.cache2.AdapterRegistry();
    public static com.bytedance.sdk.component.cache2.AdapterRegistry getInstance() { return INSTANCE; }
    public static class Adapter {
        public com.bytedance.sdk.component.cache2.AdapterRegistry.Adapter.Storage getStorage() { return null; }
        public static class Storage {
            public String get(android.content.Context p0, java.lang.String p1, java.lang.String p2) { return null; }
            public void save(android.content.Context p0, java.util.Map p1) {  }
        }
    }
    public Guard getGuard(int p0) { return new Guard(); }
    public com.bytedance.sdk.component.cache2.RemoteConfigFetcher getFetcher(int p0, android.content.Context p1) { return null; }
    public static class Guard {
        public Config getConfig() { return null; }
        public com.bytedance.sdk.component.cache2.ConfigManager getController() { return null; }
    }
    public static class Config {
        public String[] getUrls() { return null; }
        public android.location.Address getLocation(android.content.Context p0) { return null; }
        public int getVersion() { return 0; }
        public String getPackageName() { return null; }
        public String getAppName() { return null; }
        public int getDeviceType() { return 0; }
        public String getUserAgent() { return null; }
    }
}
