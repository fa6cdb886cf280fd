// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package com.app.strings.codec;

public final class StringRequest {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
