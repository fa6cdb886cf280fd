// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.model.CacheIndex, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.model;

public class CacheIndex {
    private String table;
    private String key;
    private String value;
    public CacheIndex() { }
    public CacheIndex(String table, String key, String value) { this.table = table; this.key = key; this.value = value; }
    public String getTable() { return table; }
    public Object getKey() { return key; }
    public Object getValue() { return value; }
    public String getId() { return table; }
    public String getNewKey() { return key; }
}
