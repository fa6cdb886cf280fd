// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package com.guard.strings.table;

public final class StringResolver {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
