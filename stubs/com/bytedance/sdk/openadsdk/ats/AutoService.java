// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.AutoService, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;
import com.bytedance.sdk.openadsdk.core.pitaya.PluginRunner;
import com.bytedance.sdk.openadsdk.core.pitaya.PitayaConfig;
import com.bytedance.sdk.component.property.PropertyProvider;

public class AutoService {
    public static <T> T get(java.lang.Class<T> p0) { return null; }
    public android.content.SharedPreferences getSharedPreferences(java.lang.String p0) { return null; }
    public static <T> T getService(Class<T> p0) { return null; }
    public static <T> T load(Class<T> p0) { return null; }
}
