// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.model.CacheItem (one row of the
// template-material cache), which this repository lacks: a plain class with only the members its callers use.
// The cache files of two versions name the same columns differently (id/templateId, newKey/name, oldKey/version,
// separateKey/url, ext/md5, subEnd/path); both names reach the same value.
package com.bytedance.sdk.component.adexpress.model;

public class CacheItem {
    private String id;
    private String newKey;
    private String oldKey;
    private String separateKey;
    private String ext;
    private String subEnd;
    private long updateTime;

    public Object getKey() { return null; }
    public Object getValue() { return null; }

    public String getId() { return id; }
    public String getNewKey() { return newKey; }
    public String getName() { return newKey; }
    public String getOldKey() { return oldKey; }
    public String getSeparateKey() { return separateKey; }
    public String getExt() { return ext; }
    public String getSubEnd() { return subEnd; }
    public long getUpdateTime() { return updateTime; }

    public CacheItem setId(String id) { this.id = id; return this; }
    public CacheItem setTemplateId(String id) { this.id = id; return this; }
    public CacheItem setNewKey(String newKey) { this.newKey = newKey; return this; }
    public CacheItem setName(String name) { this.newKey = name; return this; }
    public CacheItem setOldKey(String oldKey) { this.oldKey = oldKey; return this; }
    public CacheItem setVersion(String version) { this.oldKey = version; return this; }
    public CacheItem setSeparateKey(String separateKey) { this.separateKey = separateKey; return this; }
    public CacheItem setUrl(String url) { this.separateKey = url; return this; }
    public CacheItem setExt(String ext) { this.ext = ext; return this; }
    public CacheItem setMd5(String md5) { this.ext = md5; return this; }
    public CacheItem setSubEnd(String subEnd) { this.subEnd = subEnd; return this; }
    public CacheItem setPath(String path) { this.subEnd = path; return this; }
    public CacheItem setUpdateTime(long updateTime) { this.updateTime = updateTime; return this; }
    public String getPath() { return subEnd; }
}
