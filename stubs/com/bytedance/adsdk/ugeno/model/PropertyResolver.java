// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.PropertyResolver, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class PropertyResolver {
    public static com.bytedance.adsdk.ugeno.model.PropertyResolver fromName(java.lang.String p0) { return null; }
    public int getType() { return 0; }
}
