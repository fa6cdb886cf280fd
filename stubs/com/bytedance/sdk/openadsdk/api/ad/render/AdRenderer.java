// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.ad.render.AdRenderer, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.ad.render;

public class AdRenderer {
}
