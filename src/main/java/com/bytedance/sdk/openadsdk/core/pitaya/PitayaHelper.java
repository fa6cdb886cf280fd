/*
 * Decides whether the pitaya feature is on and starts the pitaya plugin when the settings allow
 * it. The two switch checks read an integer from the settings' extra config JSON and treat only
 * the value 1 as on. initPlugin runs a chain of gates: the plugin flag in settings, then a Boolean
 * lookup with request id 6 through the settings function, then a lookup with id 7 that falls back
 * to FeatureGate. Only after all of these pass does it fetch the PitayaService and call init,
 * passing a bridge that forwards each plugin result to the caller's callback.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.FeatureGate;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.AdConfig;
import com.bytedance.sdk.openadsdk.core.plugin2.PluginFunction;

import java.util.function.Function;

import org.json.JSONObject;

/**
 * pitaya 开关判断以及 pitaya 插件的初始化入口
 */
public class PitayaHelper {

    /**
     * Only a debug level of exactly 1 counts as enabled; 0, 2 or any other level returns false.
     */
    public static boolean isPitayaEnabled() {
        return AdConfig.getInstance().getDebugLevel() == 1;
    }

    /**
     * 是否打开
     *
     * @return true, 已打开
     */
    public static boolean isSwitchOn() {
        final JSONObject troughObj = SdkContext.getSettings().getExtraConfig();
        // A missing extra config counts as off, so the optInt below is never reached on a null
        // object.
        if (troughObj == null) {
            return false;
        }

        // optInt returns the default 0 when the key is absent or not numeric, so only an explicit
        // 1 turns the switch on; values such as 2 or -1 stay off.
        return troughObj
                .optInt(StringDecoder.decode(new byte[]{}, 147), 0) == 1;
    }

    /**
     * Same rule as isSwitchOn, applied to a different encoded key.
     */
    public static boolean isFeatureOn() {
        final JSONObject troughObj = SdkContext.getSettings().getExtraConfig();
        if (troughObj == null) {
            return false;
        }

        return troughObj
                .optInt(StringDecoder.decode(new byte[]{}, 121), 0) == 1;
    }

    /**
     * 初始化 pitaya 框架，callback 可能为null
     */
    public static void initPlugin(final Function<SparseArray<Object>, Object> callback) {
        // This settings function is the channel for both Boolean lookups below.
        final Function<SparseArray<Object>, Object> af = AdSdkManager.getInstance().getSettingsFunction();

        if (!SdkContext.getSettings().isPluginFlagEnabled()) {
            return;
        }

        // Lookup with request id 6 and result type Boolean; a null reply counts as false, so init
        // goes on only when the reply is exactly true.
        final Object pitayaConfigHit = af.apply(
                RequestBuilder.create().setId(6).setType(Boolean.class)
                        .put(
                                0,
                                StringDecoder.decode(new byte[]{}, 185)
                        )
                        .build()
        );
        if (!(pitayaConfigHit != null ? (Boolean)pitayaConfigHit : false)) {
            return;
        }

        // Second lookup with request id 7; a null or false reply is not final, because FeatureGate
        // gets the last word below.
        final Object pitayaFeatureConfigHit = af.apply(
                RequestBuilder.create().setId(7).setType(Boolean.class)
                        .put(
                                0,
                                StringDecoder.decode(new byte[]{}, 68)
                        )
                        .build()
        );
        if (!(pitayaFeatureConfigHit != null ? (Boolean)pitayaFeatureConfigHit : false)) {
            // Reached only when lookup 7 missed, and FeatureGate is called with a default of
            // false. Example: lookup 7 returns null and the gate returns false, so init is
            // skipped; if the gate returns true, init proceeds.
            if (!FeatureGate.getInstance().isEnabled( af, false)) {
                return;
            }
        }

        // AutoService may find no registered implementation, and a null result skips init without
        // notice.
        final PitayaService plugin = AutoService.get(PitayaService.class);
        if (plugin != null) {
            // Adapter that turns the plugin's calls, given as a what code and a value set, into
            // the SparseArray request shape the caller's Function expects.
            plugin.init(SdkContext.getContext(), new PluginFunction() {
                @Override
                public <T> T applyFunction(int what, PluginValueSet obj, Class<T> classType) {
                    if (callback != null) {
                        // The payload is read from the reserved key -99999979 and wrapped again
                        // under the same key, with the plugin's what code as the request id.
                        final SparseArray<Object> sparkArray =
                                obj.objectValue(
                                        -99999979,
                                        SparseArray.class
                                );
                        callback.apply(
                                RequestBuilder
                                        .create()
                                        .setId(what)
                                        .setType(Void.class)
                                        .put(
                                                -99999979,
                                                sparkArray
                                        ).build()
                        );
                    }
                    // Always returns null, so the plugin gets no value back through this bridge
                    // whether or not a callback was given.
                    return null;
                }
            });
        }
    }
}
