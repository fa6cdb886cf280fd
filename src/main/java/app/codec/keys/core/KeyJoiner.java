// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.keys.core;

public final class KeyJoiner {
    public static String buildDispatchedKey(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildKey(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
