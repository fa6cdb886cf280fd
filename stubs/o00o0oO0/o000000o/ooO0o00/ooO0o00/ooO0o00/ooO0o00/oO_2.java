// Stand-in for the bundled ad SDK class o00o0oO0.o000000o.ooO0o00.ooO0o00.ooO0o00.ooO0o00.oO_2, which this repository lacks: hands the given
// values on as a value set, read through the program's own ValueSetBuilder (only the members its callers use).
package o00o0oO0.o000000o.ooO0o00.ooO0o00.ooO0o00.ooO0o00;

public class oO_2 {
    private android.util.SparseArray<Object> values;

    public static oO_2 oO0OoOOO(android.util.SparseArray p0) { oO_2 set = new oO_2(); set.values = p0; return set; }
    public com.bykv.vk.openvk.api.proto.ValueSet ooOoOo() { return new internal.bridge.values.builder.proto.impl.ValueSetBuilder(values).build(); }
}
