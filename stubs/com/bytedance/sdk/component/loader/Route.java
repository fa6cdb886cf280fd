// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.loader.Route, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.loader;

public interface Route {
    String getTypeName();
    void route(com.bytedance.sdk.component.fetch.core.Request p0);
}
