// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.web.WebInterceptCallback, which this repository lacks: the download controller a deep-link handler falls back to (only the members its callers use).
package com.bytedance.sdk.openadsdk.core.download.web;

public interface WebInterceptCallback {
    default void setEnabled(boolean enabled) { }
    default void onIntercept(com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, boolean autoOpen) { }
}
