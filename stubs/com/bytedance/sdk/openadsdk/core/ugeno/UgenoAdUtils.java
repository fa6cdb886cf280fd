// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class UgenoAdUtils {
    public static void render(String p0, String p1, com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressCallback p2) { }
    public static void registerSource(String p0, String p1) { }
    public static void prepareTemplate(com.bytedance.sdk.openadsdk.core.settings.ExpressTemplateInfo p0) { }
    public static void registerLabel(String p0, String p1) { }
    public static boolean hasTemplate(Object p0) { return false; }
    public static boolean hasLandingTemplate(Object p0) { return false; }
    public static boolean isUgenoEnabled(Object p0) { return false; }
    public static boolean canRender(android.content.Context p0, Object p1, String p2) { return false; }
    public static int getRenderStatus(android.content.Context p0, Object p1, String p2) { return 0; }
    public static String appendRenderInfo(android.content.Context p0, String p1, Object p2, String p3) { return null; }
    public static boolean isTitleStyle(Object p0) { return false; }
    public static boolean isUgenoAd(Object p0) { return false; }
    public static boolean isUgenoTemplate(Object p0) { return false; }
    public static boolean isUgenoRendered(Object p0) { return false; }
    // no template is cached or fetched in the stand-in: nothing reaches the network
    public static org.json.JSONObject getCachedTemplate(String url, String name) { return null; }
    public static void loadTemplate(String url, String name, TemplateCallback callback) { }
    // the ugeno reward styles: countdown and retain are told by the ad's ugeno meta
    public static boolean isCountdownStyle(Object p0) { return ugenoStyle(p0) == 1; }
    public static boolean isRetainStyle(Object p0) { return ugenoStyle(p0) == 2; }
    private static int ugenoStyle(Object p0) {
        if (!(p0 instanceof com.bytedance.sdk.openadsdk.core.settings.AdModel)) return 0;
        com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoMeta meta = ((com.bytedance.sdk.openadsdk.core.settings.AdModel) p0).getUgenoMeta();
        return meta != null ? meta.getStyle() : 0;
    }
    // the slide hint of a ugeno list view: the stand-in's ads ask for none
    public static boolean isHintEnabled(Object p0) { return false; }
    // how many of a ugeno list's ads were shown before: none in the stand-in
    public static int getShownCount(Object p0) { return 0; }
    // the component settings a ugeno list item carries: none in the stand-in
    public static org.json.JSONObject buildExtraConfig() { return new org.json.JSONObject(); }
}
