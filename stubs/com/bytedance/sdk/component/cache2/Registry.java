// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache2.Registry, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache2;

public class Registry {
    public com.bytedance.sdk.component.cache2.Registry.Get get(int p0) { return null; }
    public static com.bytedance.sdk.component.cache2.Registry getInstance() { return null; }
    public static class Get {
        public Object getSpName() { return null; }
        public boolean isEnabled() { return false; }
        public void reset() {  }
    }
}
