// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

/**
 * Chainable holder of seven cache fields. setKey, setUrl, setType, setPageName and setUpdateTime
 * write id, version, category, extra and time, and getTable returns category while table is null.
 */
public class CacheEntry {
    private String id;
    private String version;
    private String content;
    private String category;
    private String table;
    private String extra;
    private Long time;
    public String getKey() { return id; }
    public Object getValue() { return content; }
    public String getId() { return id; }
    public String getVersion() { return version; }
    public String getContent() { return content; }
    public String getCategory() { return category; }
    public String getTable() { return table != null ? table : category; }
    public String getExtra() { return extra; }
    public Long getTime() { return time; }
    public CacheEntry setId(String id) { this.id = id; return this; }
    public CacheEntry setVersion(String version) { this.version = version; return this; }
    public CacheEntry setContent(String content) { this.content = content; return this; }
    public CacheEntry setCategory(String category) { this.category = category; return this; }
    public CacheEntry setTable(String table) { this.table = table; return this; }
    public CacheEntry setExtra(String extra) { this.extra = extra; return this; }
    public CacheEntry setTime(Long time) { this.time = time; return this; }
    // The express-template cache names the same fields key, url, type, page name and update time.
    public CacheEntry setKey(String key) { return setId(key); }
    public CacheEntry setUrl(String url) { return setVersion(url); }
    public CacheEntry setType(String type) { return setCategory(type); }
    public CacheEntry setPageName(String pageName) { return setExtra(pageName); }
    public CacheEntry setUpdateTime(Long updateTime) { return setTime(updateTime); }
    public String getPageName() { return extra; }
    public Long getUpdateTime() { return time; }
}
