// Stand-in for the bundled ad SDK class com.bytedance.cache.ActivityNameResolver, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.cache;

public class ActivityNameResolver {
    public String resolveName(android.app.Activity p0) { return null; }
}
