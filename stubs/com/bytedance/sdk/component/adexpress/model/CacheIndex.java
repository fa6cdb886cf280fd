// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.model.CacheIndex, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.model;

public class CacheIndex {
    public Object getKey() { return null; }
    public Object getValue() { return null; }
}
