/*
 * Receives SparseArray messages through Function.apply and routes them by the action id in the
 * array. Action 123101 passes the Bundle at key 0 to the subclass's onBundle. Action -99999986
 * returns the array of a value set that is built once and then reused. A null array or any other
 * action returns null.
 */
package com.bytedance.sdk.openadsdk.reward.plugin;

import app.bridge.BridgeEventArgs;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

public abstract class PluginBundleFunction implements Function {

    /**
     * Stays null until the first -99999986 request. Later requests return this same set's array.
     */
    private PluginValueSet pluginValues;

    private PluginValueSet createPluginValues() {
        return BridgeEventArgs.create().build();
    }

    @Override
    public Object apply(Object object) {
        // Unchecked cast: an argument that is not a SparseArray fails here with a
        // ClassCastException.
        return dispatch((SparseArray<Object>) object);
    }

    public Object dispatch(SparseArray<Object> args) {
        if (args == null) return null;

        BridgeEventArgs adapter = new BridgeEventArgs(args);
        BridgeEventArgs.ParamValues pv = (BridgeEventArgs.ParamValues) adapter.build();
        // the action id is stored under -99999987, the expected result type under -99999985
        int action = pv.intValue(-99999987);
        pv.objectValue(-99999985, Class.class);
        switch (action) {
            case 123101:
                Object bundle = pv.objectValue(0, Bundle.class);
                onBundle((Bundle) bundle);
                break;
            case -99999986:
                // lazily created value set handed back to the caller
                if (pluginValues != null) {
                    return pluginValues.sparseArray();
                }
                pluginValues = createPluginValues();
                return pluginValues.sparseArray();
        }
        // Reached after onBundle and for unknown actions, so those callers always get null.
        return null;
    }

    public abstract void onBundle(Bundle bundle);
}
