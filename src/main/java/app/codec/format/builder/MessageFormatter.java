// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.format.builder;

/**
 * Each method appends the key as decimal text and then the value to the caller's builder; every
 * method but appendWithInt then returns the builder's whole content.
 */
public final class MessageFormatter {
    /**
     * With an empty builder, key 7 and value 42 leave "742" in the builder.
     */
    public static void appendWithInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * A boolean value appends as true or false, so key 3 with true gives "3true".
     */
    public static String build(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildWithInt(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildWithIntValue(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildWithLong(byte[] data, int key, StringBuilder builder, long value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildWithLongValue(byte[] data, int key, StringBuilder builder, long value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
