// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.sqlite.CacheEntry, which this repository lacks: one stored entry
// (key, tag or url, directory or random flag, type or retry count, JSON value or policy, zip flag).
package com.bytedance.sdk.component.cache.sqlite;

import org.json.JSONObject;

public class CacheEntry {
    private String key;
    private String tag;
    private boolean dir;
    private int type;
    private JSONObject value;
    private int zip;

    public CacheEntry(java.lang.String p0, java.lang.String p1, boolean p2, int p3, org.json.JSONObject p4, int p5) {
        key = p0;
        tag = p1;
        dir = p2;
        type = p3;
        value = p4;
        zip = p5;
    }
    public CacheEntry() {}
    public String getKey() { return key; }
    public String getTag() { return tag; }
    public boolean isDir() { return dir; }
    public int getType() { return type; }
    public JSONObject getValue() { return value; }
    public org.json.JSONObject getPolicy() { return value; }
    public int getRetryCount() { return type; }
    public String getUrl() { return tag; }
    public boolean isNeedRandom() { return dir; }
    public void setRetryCount(int p0) { type = p0; }
}
