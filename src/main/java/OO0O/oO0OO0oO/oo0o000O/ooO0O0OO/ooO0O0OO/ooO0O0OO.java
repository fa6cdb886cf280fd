// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO;

public final class ooO0O0OO {
    public static String ooO0O0OO(byte[] data, int key) { return String.valueOf(key); }
}
