// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package com.ooo.ooOo.O;

public final class OO {
    public static String ooO0O0OO(byte[] data, int key) { return String.valueOf(key); }
}
