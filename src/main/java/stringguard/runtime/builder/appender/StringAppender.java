// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package stringguard.runtime.builder.appender;

/**
 * Appends a key's decimal text followed by a value onto the caller's builder, so key 12 with value
 * 5 makes the builder gain "125".
 */
public final class StringAppender {
    /**
     * The void variants change the builder in place and return nothing, so callers read the
     * builder afterwards.
     */
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedLong(byte[] data, int key, StringBuilder builder, long value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedNumber(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * Returns the builder's entire contents after the append, including any text that was already
     * there.
     */
    public static String appendDecodedToString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Starts a new builder holding the value, or "null" when the value is null.
     */
    public static StringBuilder newBuilder(String value) { return new StringBuilder().append(value); }
}
