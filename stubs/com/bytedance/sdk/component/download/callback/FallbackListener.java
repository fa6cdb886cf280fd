// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.download.callback.FallbackListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.download.callback;

public class FallbackListener {
    public void onFallback(java.util.Map p0) { }
}
