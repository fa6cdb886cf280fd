// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package o00o0oO0.o000O0.oO.ooO0o00.ooO0o00;

public final class ooO0o00 {
    public static String ooO0o00(byte[] data, int key) { return String.valueOf(key); }
}
