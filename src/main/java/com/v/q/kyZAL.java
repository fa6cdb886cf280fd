// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package com.v.q;

public final class kyZAL {
    public static String ooO0o00(byte[] data, int key) { return String.valueOf(key); }
}
