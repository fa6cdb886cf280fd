// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache2.CacheBackend, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache2;

public class CacheBackend {
    public void prepare() { }
    public CacheResult query(String p0, java.util.List p1) { return null; }

    public enum SortType { ASC, DESC }

    /** One cached entry: its data, when it was stored, how long it lives and its tag. */
    public static class CacheResult {
        public String data;
        public long time;
        public long duration;
        public String tag;
        public String adId;
        public int status;
        public String payload;

        public CacheResult(String data, long time, long duration, String tag) {
            this.data = data;
            this.time = time;
            this.duration = duration;
            this.tag = tag;
            this.adId = tag;
            this.payload = data;
        }
    }

    /** Which group a query reads, in which order, and how many entries the group keeps. */
    public static class CacheQuery {
        private final String group;
        private final SortType sortType;
        private final boolean global;
        private final int maxCount;

        public CacheQuery(String group, SortType sortType, boolean global, int maxCount) {
            this.group = group;
            this.sortType = sortType;
            this.global = global;
            this.maxCount = maxCount;
        }

        public String getGroup() { return group; }
        public SortType getSortType() { return sortType; }
        public boolean isGlobal() { return global; }
        public int getMaxCount() { return maxCount; }
    }
    public void save(String p0, CacheResult p1, boolean p2, long p3) { }
    public void remove(String p0, String p1) { }
    public CacheBackend() { }
    public CacheBackend(int p0) { }
}
