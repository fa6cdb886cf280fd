// Stand-in for the bundled ad SDK class shell.bridge.value.proto.adapter.impl.AdInteractionListener, which the first commit lacks: a plain class with only the members its callers use.
package shell.bridge.value.proto.adapter.impl;

public class AdInteractionListener {
    public AdInteractionListener() { }
    public AdInteractionListener(android.util.SparseArray p0) { }
    public com.bykv.vk.openvk.api.proto.PluginValueSet toValueSet() { return null; }
}
