// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.builder;

public final class StringAppender {
    public static void appendFlag(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendFlagEntry(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
}
