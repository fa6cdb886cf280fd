/*
 * Keeps a process-wide plugin state in an AtomicInteger that is loaded once from shared
 * preferences at class load and persisted on each accepted change. State 1 means enabled. A move
 * from 2 to 1 initialises a held plugin with its stored value set, and that pair is cleared only
 * after a successful init.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.BaseAdView;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.plugin2.PluginCallDispatcher;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import text.protect.codec.decode.runtime.StringCodec;

public class PluginSwitch {
    private static PluginValueSet pendingValueSet;
    private static BaseAdView pendingPlugin;
    private static final AtomicInteger state;

    static {
        // A missing preference yields 1, so the plugin counts as enabled until a 2 is stored.
        state = new AtomicInteger(PluginDirs.getSharedPreferences(SdkContext.getContext(), StringCodec.decode(new byte[]{}, 131), 0).getInt(StringCodec.decode(new byte[]{}, 138), 1));
    }

    public static boolean isPluginEnabled() {
        return state.get() == 1;
    }

    public static void setPluginState(int i) {
        // Only 1 and 2 are accepted; any other value leaves both the preference and the in-memory
        // state unchanged.
        if (i != 1 && i != 2) {
            return;
        }
        // apply() writes asynchronously, so the stored value can briefly lag behind the in-memory
        // state.
        PluginDirs.getSharedPreferences(SdkContext.getContext(), StringCodec.decode(new byte[]{}, 184), 0).edit().putInt(StringCodec.decode(new byte[]{}, 198), i).apply();
        int previous = state.get();
        state.set(i);
        // Going from state 2 back to 1 runs the plugin setup that was held back.
        if (previous == 2 && i == 1 && pendingPlugin != null && !pendingPlugin.isInitialized()) {
            try {
                pendingPlugin.init(SdkContext.getContext(), pendingValueSet, new PluginCallDispatcher(pendingValueSet.objectValue(15, Function.class)));
                // Cleared only on success. On failure the error is logged and both stay set, so a
                // later change from 2 to 1 tries again.
                pendingPlugin = null;
                pendingValueSet = null;
            } catch (Throwable t) {
                LogUtils2.logError(StringCodec.decode(new byte[]{}, 88), StringCodec.decode(new byte[]{}, 57), t);
            }
        }
    }
}
