/*
 * Configures the shared ThreadPoolConfig singleton in two stages. init installs fixed defaults and
 * a thread-name transformer, and only its first call has any effect. applyRemoteSettings then
 * overlays values from the JSON thread-pool settings held by SdkContext, and does nothing when
 * those settings are null. Besides the config, it also sets the public enabled flag and the
 * ThreadPool global switch.
 */
package com.bytedance.sdk.openadsdk.core.threading;

import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.thread.naming.NameTransformer;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.support.text.codec.StringDecoder;

import org.json.JSONObject;

public class SdkSettingsLoader {

    /**
     * Guards init so the defaults and the name transformer are installed only on the first call;
     * every later call returns immediately.
     */
    private static boolean initialized;
    /**
     * Volatile so readers on other threads see the value written by the latest
     * applyRemoteSettings; it stays true until settings say otherwise.
     */
    public static volatile boolean enabled = true;

    public static void applyRemoteSettings() {
        JSONObject settings = SdkContext.getInstance().getThreadPoolSettings();
        if (settings == null) return;

        ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;

        // Sizes are applied only when positive, so a zero or negative value leaves the current
        // config unchanged. A missing core-size or keep-alive key yields 0 and is ignored, while a
        // missing max-size key yields 50, which replaces the count set by init.
        int maxSize = settings.optInt(StringDecoder.decode(new byte[0], 28), 50);
        if (maxSize > 0) {
            config.setMaxPoolSize(maxSize);
        }

        int coreSize = settings.optInt(app.core.codec.text.strings.StringDecoder.decode(new byte[0], 205), 0);
        if (coreSize > 0) {
            config.setCorePoolSize2(coreSize);
        }

        int keepAlive = settings.optInt(StringDecoder.decode(new byte[0], 118), 0);
        if (keepAlive > 0) {
            config.setKeepAliveMillis((long) keepAlive);
        }

        // The booleans and delays below are written unconditionally, so a missing key resets each
        // one to the default given here, whatever init set before.
        config.setPreferCachedPool(settings.optBoolean(StringDecoder.decode(new byte[0], 10), false));
        config.setMonitorEnabled(settings.optBoolean(StringDecoder.decode(new byte[0], 44), true));
        config.setAutoAdjust(settings.optBoolean(StringDecoder.decode(new byte[0], 145), true));
        config.setNamingEnabled(settings.optBoolean(StringDecoder.decode(new byte[0], 73), true));
        enabled = settings.optBoolean(app.core.codec.text.strings.StringDecoder.decode(new byte[0], 134), true);
        ThreadPool.setEnabled(settings.optBoolean(StringDecoder.decode(new byte[0], 139), true));
        config.setFlag(settings.optBoolean(StringDecoder.decode(new byte[0], 95), false));
        // Delays are read as int milliseconds and widened to long; with the keys absent they
        // become 50, 2000 and 6000 ms.
        config.setDelayMillis((long) settings.optInt(StringDecoder.decode(new byte[0], 91), 50));
        config.setShutdownDelayMillis((long) settings.optInt(StringDecoder.decode(new byte[0], 91), 2000));
        config.setCheckDelayMillis((long) settings.optInt(StringDecoder.decode(new byte[0], 196), 6000));
    }

    public static void init() {
        if (initialized) return;
        initialized = true;

        ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
        config.setFeatureFlags(11);
        config.setMaxPoolSize(SdkVersion.getMaxThreadCount());
        config.setMonitorEnabled(true);
        config.setEnabledFlag(true);
        config.setAutoAdjust(true);
        // Adds a decoded prefix to each thread name unless the name already starts with a decoded
        // marker, and returns a fixed decoded name when the input is null.
        config.setCallback(new NameTransformer() {
            @Override
            public String transform(String input) {
                if (input != null) {
                    // names that already carry the prefix are returned unchanged
                    if (input.startsWith(StringDecoder.decode(new byte[0], 168))) {
                        return input;
                    }
                    return app.core.codec.text.strings.StringDecoder.decode(new byte[0], 87) + input;
                }
                return StringDecoder.decode(new byte[0], 167);
            }
        });
    }
}
