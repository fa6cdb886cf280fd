// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.AutoService, which this repository lacks: hands out the registered implementation of an SDK service (only the members its callers use).
package com.bytedance.sdk.openadsdk.ats;
import com.bytedance.sdk.openadsdk.core.pitaya.PluginRunner;
import com.bytedance.sdk.openadsdk.core.pitaya.PitayaConfig;
import com.bytedance.sdk.component.property.PropertyProvider;

public class AutoService {
    // The @ATS(single = true) implementations of the SDK's services, one instance each, made when first asked for.
    private static final java.util.Map<Class<?>, String> IMPLEMENTATIONS = new java.util.HashMap<>();
    private static final java.util.Map<Class<?>, Object> SINGLES = new java.util.concurrent.ConcurrentHashMap<>();
    static {
        IMPLEMENTATIONS.put(com.bytedance.sdk.openadsdk.core.pitaya.PitayaService.class, "com.bytedance.sdk.openadsdk.core.pitaya.PitayaPlugin");
    }
    public static <T> T get(java.lang.Class<T> p0) {
        String name = IMPLEMENTATIONS.get(p0);
        if (name == null) return null;
        return p0.cast(SINGLES.computeIfAbsent(p0, k -> {
            try { return Class.forName(name).getDeclaredConstructor().newInstance(); } catch (ReflectiveOperationException e) { return null; }
        }));
    }
    public android.content.SharedPreferences getSharedPreferences(java.lang.String p0) { return null; }
    public static <T> T getService(Class<T> p0) { return null; }
    public static <T> T load(Class<T> p0) { return null; }
}
