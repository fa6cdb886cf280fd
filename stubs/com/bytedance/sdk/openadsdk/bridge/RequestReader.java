// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.RequestReader, which this repository lacks: reads the arguments of a bridge call as a value set.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

public class RequestReader {
    private final SparseArray<Object> data;

    public RequestReader(SparseArray<Object> data) { this.data = data; }

    public PluginValueSet getParams() { return new app.plugin.AdInteractionListener(data).build(); }
}
