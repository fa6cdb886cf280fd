// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.plugin.LogRegistrar, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin;

public interface LogRegistrar {
    <T> T call(int p0, Object... p1);
    default void registerMethod(int p0, java.lang.reflect.Method p1) { }
    default void setTarget(Object p0) { }
}
