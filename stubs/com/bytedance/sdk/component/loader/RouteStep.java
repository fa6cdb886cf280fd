// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.loader.RouteStep, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.loader;

public class RouteStep {
    public String getTypeName() { return null; }
    public void route(com.bytedance.sdk.component.fetch.core.Request p0) {  }
    public void route(com.bytedance.sdk.component.image.core.ImageRequest p0) {  }
}
