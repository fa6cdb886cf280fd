// Stand-in for the bundled ad SDK class runtime.plugin.proto.value.builder.api.AdInteractionListener, which this repository lacks: builds a
// value set from the values put in, read through the program's own app.plugin.AdInteractionListener (only the members its callers use).
package runtime.plugin.proto.value.builder.api;

import android.util.SparseArray;

public class AdInteractionListener {
    private final SparseArray<Object> values = new SparseArray<>();

    public void put(int p0, Object p1) { values.put(p0, p1); }
    public com.bykv.vk.openvk.api.proto.PluginValueSet build() { return new app.plugin.AdInteractionListener(values).build(); }
    public static runtime.plugin.proto.value.builder.api.AdInteractionListener from(com.bykv.vk.openvk.api.proto.PluginValueSet p0) {
        AdInteractionListener builder = new AdInteractionListener();
        SparseArray<Object> source = p0 != null ? p0.sparseArray() : null;
        for (int i = 0; source != null && i < source.size(); i++) builder.put(source.keyAt(i), source.valueAt(i));
        return builder;
    }
}
