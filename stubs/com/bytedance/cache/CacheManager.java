// Stand-in for the bundled ad SDK class com.bytedance.cache.CacheManager, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.cache;

public class CacheManager {
    public static com.bytedance.cache.CacheManager.Config getConfig() { return null; }
    public static android.content.Context getContext() { return null; }
    public static com.bytedance.cache.CacheManager.Tracker getTracker() { return null; }
    public static class Config {
        public boolean isDebug() { return false; }
        public java.util.Map<String, Object> getValues() { return null; }
    }
    public static class Tracker {
        public com.bytedance.cache.CacheListener getContext() { return null; }
        public java.util.List<Object> getTracker() { return null; }
        public java.util.List<Object> getStore() { return new java.util.ArrayList<>(); }
    }
    public static com.bytedance.cache.store.ReportParams getCachedParams() { return null; }
    public static com.bytedance.cache.CacheManager.PrimaryStore getPrimaryStore() { return null; }
    public static com.bytedance.cache.CacheManager.Store getStore() { return null; }
    public static com.bytedance.cache.CacheManager.UserSupply getUserSupply() { return null; }
    public static class PrimaryStore {
        public java.lang.String getValue() { return null; }
    }
    public static class Store {
        public String getUuid() { return null; }
        public java.lang.String getValue() { return null; }
    }
    public static class UserSupply {
        public java.util.Map<String, Object> getUserSupplyMap() { return null; }
    }
}
