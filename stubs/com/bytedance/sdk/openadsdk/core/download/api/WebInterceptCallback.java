// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback, which this repository lacks: the download controller that a landing page hands a deep link or download to (only the members its callers use).
package com.bytedance.sdk.openadsdk.core.download.api;

public interface WebInterceptCallback {
    default void release() { }
    default Object setStatusCallback(com.bytedance.sdk.openadsdk.core.download.api.AdStatusCallback p0) { return null; }
    default void setActive(boolean p0) { }
    default void bindActivity(android.app.Activity p0) { }
    default void resume() { }
    default void start(Object adModel, boolean autoOpen) { }
}
