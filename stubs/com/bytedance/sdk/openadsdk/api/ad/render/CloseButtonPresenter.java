// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.ad.render.CloseButtonPresenter, which this repository lacks: a plain class with only the members its callers use.
// The native ad that a load hands to the host (the native renderers are of this type).
package com.bytedance.sdk.openadsdk.api.ad.render;

public class CloseButtonPresenter {
}
