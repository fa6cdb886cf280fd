// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.core.runtime.AdExpressSdk, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.core.runtime;

public class AdExpressSdk {
    public com.bytedance.sdk.component.adexpress.core.runtime.AdExpressSdk.Host getHost() { return null; }
    public static com.bytedance.sdk.component.adexpress.core.runtime.AdExpressSdk getInstance() { return null; }
    public static class Host {
        public android.content.Context getContext() { return null; }
    }
}
