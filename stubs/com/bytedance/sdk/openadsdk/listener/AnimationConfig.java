// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.listener.AnimationConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.listener;

public interface AnimationConfig {
    default void reportErrorCode(int p0, String p1) { }
    default void reportStatusCode(int p0, String p1) { }
    default void reportSummary() { }
    default void mergeExtra(org.json.JSONObject p0) { }
    default void reportRange(String p0, long p1, long p2, int p3) { }
    default void reportPlayRange(String p0, long p1, long p2, int p3) { }
    default void reportPageUrl(String p0) { }
    default void reportAdUrl(String p0) { }
    default void reportStage(String p0) { }
    default void reportLabel(String p0) { }
    default void reportInt(int p0, String p1) { }
    default void reportObject(org.json.JSONObject p0) { }
    default void reportExtra(org.json.JSONObject p0) { }
    default void reportTag(String p0) { }
    default void reportMessage(String p0) { }
    default void reportEmpty() { }
    default void submitReport() { }
    default void markReady() { }
    default void setForced(boolean p0) { }
    default void reportLoadTime() { }
    default void reportTemplate(int p0) { }
    default void reportPlayStart() { }
    default void reportPlayError(String p0) { }
    default void reportLoadSuccess() { }
    default void reportShow() { }
    default void reportFirstShow() { }
    default void reportRenderEnd() { }
    default void reportFirstFrame() { }
    default void recordStatus(int p0, int p1, String p2) { }
    default void recordStateChange(boolean p0, int p1) { }
    default void sendExtraInfo(boolean p0) { }
}
