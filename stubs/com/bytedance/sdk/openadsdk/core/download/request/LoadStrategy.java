// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.request.LoadStrategy, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.request;

public class LoadStrategy {
    public void onItemClick() { }
}
