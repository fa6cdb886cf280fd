// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.extension.compat.callback.CompletionListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.extension.compat.callback;

public class CompletionListener {
    public void onComplete() { }
}
