// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ContextUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;
import android.graphics.drawable.Drawable;
import android.content.Context;

public class ContextUtils {
    public static void applyDrawable(android.content.Context p0, java.lang.String p1, android.view.View p2) {  }
    public static void applyDrawable(android.content.Context p0, java.lang.String p1, android.widget.ImageView p2) {  }
    public static void applyDrawable(android.content.Context p0, java.lang.String p1, android.widget.LinearLayout p2) {  }
    public static void applyDrawable(android.content.Context p0, java.lang.String p1, android.widget.RelativeLayout p2) {  }
    public static com.bytedance.sdk.component.utils.ContextUtils.Resources getResources(android.content.Context p0) { return null; }
    public static int getStringId(android.content.Context p0, java.lang.String p1) { return 0; }
    public static class Resources {
        public com.bytedance.sdk.component.utils.ContextUtils.Resources.Configuration getConfiguration() { return null; }
        public static class Configuration {
            public com.bytedance.sdk.component.utils.ContextUtils.Resources.Configuration.Locales getLocales() { return null; }
            public static class Locales {
                public java.util.Locale get(int p0) { return null; }
            }
        }
    }
    public static int getColor(Context p0, String p1) { return 0; }
    public static Drawable getDrawable(Context p0, String p1) { return null; }
    public static String getString(Context p0, String p1) { return null; }
    public static String resolve(Context p0, String p1) { return null; }
    // the image service is not rebuilt: no image is fetched into the view
    public static void loadImage(Context p0, String url, android.widget.ImageView p2) { }
}
