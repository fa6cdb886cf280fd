// Stand-in for the bundled ad SDK class runtime.plugin.proto.value.builder.api.AdInteractionListener, which the first commit lacks: a plain class with only the members its callers use.
package runtime.plugin.proto.value.builder.api;

public class AdInteractionListener {
    public void put(int p0, Object p1) { }
    public com.bykv.vk.openvk.api.proto.PluginValueSet build() { return null; }
    public static runtime.plugin.proto.value.builder.api.AdInteractionListener from(com.bykv.vk.openvk.api.proto.PluginValueSet p0) { return null; }
}
