// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.JsonAdapter, which this repository lacks: the JSON converter the host hands in; this plain one converts nothing.
package com.bytedance.sdk.component.bridge;

public class JsonAdapter {
    public <T> T fromJson(java.lang.String p0, java.lang.reflect.Type p1) { return null; }
    public String toJson(Object p0) { return null; }
}
