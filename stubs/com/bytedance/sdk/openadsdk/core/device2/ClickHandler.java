// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.ClickHandler, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class ClickHandler {
    public static class DialogCallback extends com.bytedance.sdk.openadsdk.core.download.DialogCallback { }
    public static Object showDialog(android.content.Context p0, String p1, String p2, String p3, String p4, String p5, com.bytedance.sdk.openadsdk.core.download.DialogCallback p6) { return null; }
    public static void handle(android.content.Context p0, Object p1, boolean p2, Object p3) { }
    public static void openAppDetail(Object p0, Object p1) { }
    /** Opens the landing page URL in whatever activity views it. */
    public static void openLanding(Object p0, String p1) {
        android.content.Context context = p0 instanceof android.content.Context ? (android.content.Context) p0 : com.bytedance.sdk.openadsdk.core.SdkContext.getContext();
        if (context == null || p1 == null || p1.isEmpty()) return;
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(p1));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try { context.startActivity(intent); } catch (RuntimeException ignored) { }
    }
    public static void showDialog(android.content.Context p0, String p1, String p2, String p3, com.bytedance.sdk.openadsdk.core.download.DialogCallback p4, com.bytedance.sdk.openadsdk.core.settings.AdModel p5) { }
    public static void showDialogWithCallback(android.content.Context p0, String p1, String p2, String p3, com.bytedance.sdk.openadsdk.core.download.DialogCallback p4, com.bytedance.sdk.openadsdk.core.ugeno.uv.RenderCallback p5, com.bytedance.sdk.openadsdk.core.settings.AdModel p6) { }
    public static void handleClick(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdModel p1) { }
}
