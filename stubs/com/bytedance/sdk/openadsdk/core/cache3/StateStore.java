// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache3.StateStore, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache3;

public class StateStore {
    public static void getInstance() { }
}
