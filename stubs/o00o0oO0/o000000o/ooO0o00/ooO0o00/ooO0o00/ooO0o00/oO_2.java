// Stand-in for the bundled ad SDK class o00o0oO0.o000000o.ooO0o00.ooO0o00.ooO0o00.ooO0o00.oO_2, which the first commit lacks: a plain class with only the members its callers use.
package o00o0oO0.o000000o.ooO0o00.ooO0o00.ooO0o00.ooO0o00;

public class oO_2 {
    public static oO_2 oO0OoOOO(android.util.SparseArray p0) { return new oO_2(); }
    public com.bykv.vk.openvk.api.proto.ValueSet ooOoOo() { return new com.bykv.vk.openvk.api.proto.ValueSet(); }
}
