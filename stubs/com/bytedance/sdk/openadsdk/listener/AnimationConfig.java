// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.listener.AnimationConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.listener;

public interface AnimationConfig {
    default Object reportErrorCode(int p0, String p1) { return null; }
    default Object reportStatusCode(int p0, String p1) { return null; }
    default Object reportSummary() { return null; }
    default Object mergeExtra(org.json.JSONObject p0) { return null; }
    default Object reportRange(String p0, long p1, long p2, int p3) { return null; }
    default Object reportPlayRange(String p0, long p1, long p2, int p3) { return null; }
    default Object reportPageUrl(String p0) { return null; }
    default Object reportAdUrl(String p0) { return null; }
    default Object reportStage(String p0) { return null; }
    default Object reportLabel(String p0) { return null; }
    default Object reportInt(int p0, String p1) { return null; }
    default Object reportObject(org.json.JSONObject p0) { return null; }
    default Object reportExtra(org.json.JSONObject p0) { return null; }
    default Object reportTag(String p0) { return null; }
    default Object reportMessage(String p0) { return null; }
    default Object reportEmpty() { return null; }
    default Object submitReport() { return null; }
    default Object markReady() { return null; }
    default Object setForced(boolean p0) { return null; }
    default Object reportLoadTime() { return null; }
    default Object reportTemplate(int p0) { return null; }
    default Object reportPlayStart() { return null; }
    default Object reportPlayError(String p0) { return null; }
    default Object reportLoadSuccess() { return null; }
    default Object reportShow() { return null; }
    default Object reportFirstShow() { return null; }
    default Object reportRenderEnd() { return null; }
    default Object reportFirstFrame() { return null; }
    default Object recordStatus(int p0, int p1, String p2) { return null; }
    default Object recordStateChange(boolean p0, int p1) { return null; }
    default Object sendExtraInfo(boolean p0) { return null; }
}
