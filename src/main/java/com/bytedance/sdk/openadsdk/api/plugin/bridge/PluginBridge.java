/*
 * Dispatches plugin requests that arrive as a SparseArray. handle wraps the array in a ValueSet,
 * reads an operation code from key -99999987 and a plugin name from key 0, then forwards the
 * request to Zeus, PluginManager or the Plugin found by that name. apply is the Function entry
 * point and only delegates to handle, while getInstance hands out one shared, lazily created
 * bridge. Unknown codes return null; code -99999986, and a code 13 lookup that finds no plugin,
 * return a new SparseArray holding 4 under key 10000.
 */
package com.bytedance.sdk.openadsdk.api.plugin.bridge;

import internal.bridge.values.builder.proto.impl.ValueSetBuilder;
import internal.text.codec.strings.impl.TextDecoder;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginManager;

import java.util.function.Function;

/**
 * Holds no per-call state, so the one shared instance can serve every request.
 */
public final class PluginBridge implements Function<SparseArray<Object>, Object> {

    /**
     * Null input returns null before any lookup; every case takes its name argument from key 0 of
     * the same array.
     */
    public Object handle(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        ValueSet valueSet = new ValueSetBuilder(args).build();
        // The cast relies on build() producing a SparseValueSet, which supplies the keyed getters
        // used below.
        ValueSetBuilder.SparseValueSet values = (ValueSetBuilder.SparseValueSet) valueSet;
        // The operation code is stored apart from the argument keys, under -99999987.
        switch (values.intValue(-99999987)){
            case 4:
                return Zeus.getPlugin(values.stringValue(0)).mClassLoader;
            case 5:
                return Zeus.loadPlugin(values.stringValue(0));
            case 6:
                return Zeus.isPluginInstalled(values.stringValue(0));
            case 7:
                return Zeus.isPluginLoaded(values.stringValue(0));
            case 8: {
                String ob = values.stringValue(0);
                // Starts empty, so a null or empty name skips both queries and falls through to
                // the decoded default.
                String ulr = "";
                if (! TextUtils.isEmpty(ob)) {
                    ulr = PluginManager.queryPluginInfo(ob);
                    if (TextUtils.isEmpty(ulr)) {
                        // The fallback query runs only when the primary query gives null or empty
                        // text.
                        ulr = PluginManager.queryPluginInfoFallback(ob);
                    }
                }
                if (TextUtils.isEmpty(ulr)) {
                    return TextDecoder.decode(new byte[]{}, 244);
                } else {
                    return ulr;
                }
            }
            case 13: {
                // findPlugin returns null for an empty name or an unknown plugin; execution then
                // leaves the switch and returns the status map built below.
                Plugin plugin = findPlugin(valueSet);
                if (plugin != null) {
                    return plugin.getJsonConfig();
                }
                break;
            }
            // Breaks out to the same status map as a failed code 13 lookup.
            case -99999986:
                break;
            case 100:
                // Uninstalls by name and returns null whatever the outcome.
                Zeus.unInstallPlugin(values.stringValue(0));
                return null;
            case 101: {
                // Unlike code 13, a missing plugin here yields null rather than the status map.
                Plugin plugin2 = findPlugin(valueSet);
                if (plugin2 != null) {
                    return plugin2.getApiVersionCode();
                }
                return null;
            }
            case 102: {
                Plugin plugin3 = findPlugin(valueSet);
                if (plugin3 != null) {
                    return plugin3.getInternalVersionCode();
                }
                return null;
            }
            case 103: {
                Plugin plugin4 = findPlugin(valueSet);
                if (plugin4 != null) {
                    return plugin4.getVersion();
                }
                return null;
            }
            // Codes 104 and 105 give the same answers as 7 and 6.
            case 104:
                return Zeus.isPluginLoaded(values.stringValue(0));
            case 105:
                return Zeus.isPluginInstalled(values.stringValue(0));
            case 106: {
                // The listener at key 0 is registered with the manager for the app context only
                // when it is non-null.
                TTPluginListener listener = values.objectValue(0, TTPluginListener.class);
                if (listener != null) {
                    PluginManager.getInstance(TTAppContextHolder.getContext()).addPluginListener(listener);
                }
                return null;
            }
            default:
                return null;
        }

        // Result carrying code 4 under key 10000
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putInt(10000, 4);
        // Returns the raw SparseArray, the same form the caller passed in.
        return ((ValueSetBuilder.SparseValueSet) builder.build()).sparseArray();
    }

    @Override
    public Object apply(SparseArray<Object> sparseArray) {
        return handle(sparseArray);
    }


    /**
     * Returns null on a null set or an empty name without asking Zeus.
     */
    private Plugin findPlugin(ValueSet valueSet) {
        if (valueSet == null) {
            return null;
        }
        String name = valueSet.stringValue(0);
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return Zeus.getPlugin(name);
    }

    /**
     * volatile makes a fully built instance visible to threads that skip the lock in getInstance.
     */
    private static volatile PluginBridge instance;

    /**
     * Double-checked locking: the second null test inside the lock stops two racing threads from
     * each creating an instance.
     */
    public static PluginBridge getInstance() {
        if (instance == null) {
            synchronized (PluginBridge.class) {
                if (instance == null) {
                    instance = new PluginBridge();
                }
            }
        }
        return instance;
    }

}
