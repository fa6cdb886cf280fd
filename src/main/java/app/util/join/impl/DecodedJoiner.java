// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.util.join.impl;

public final class DecodedJoiner {
    public static String join(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
