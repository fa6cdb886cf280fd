// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package com.alvotec.util;

public final class StringAppender {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
}
