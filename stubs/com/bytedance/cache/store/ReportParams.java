// Stand-in for the bundled ad SDK class com.bytedance.cache.store.ReportParams, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.cache.store;

public class ReportParams {
    public java.util.Map<String, Object> getExtra() { return null; }
}
