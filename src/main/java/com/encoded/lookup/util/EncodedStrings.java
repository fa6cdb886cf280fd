// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package com.encoded.lookup.util;

public final class EncodedStrings {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
