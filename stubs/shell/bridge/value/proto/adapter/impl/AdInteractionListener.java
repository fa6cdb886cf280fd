// Stand-in for the bundled ad SDK class shell.bridge.value.proto.adapter.impl.AdInteractionListener, which this repository lacks: hands the
// given values on as a value set, read through the program's own app.plugin.AdInteractionListener (only the members its callers use).
package shell.bridge.value.proto.adapter.impl;

public class AdInteractionListener {
    private final android.util.SparseArray<Object> values;

    public AdInteractionListener() { this(null); }
    public AdInteractionListener(android.util.SparseArray p0) { values = p0; }
    public com.bykv.vk.openvk.api.proto.PluginValueSet toValueSet() { return new app.plugin.AdInteractionListener(values).build(); }
}
