// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.format;

/**
 * Each method appends the key's decimal text and then the value to the caller's builder; those
 * returning String also give back its whole content.
 */
public final class LogFormatter {
    /**
     * Key 4 and value 10 add "410", so the two numbers run together with no separator.
     */
    public static String appendEnd(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendFirst(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * An Object value is written through String.valueOf, so null becomes "null".
     */
    public static String appendLast(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendStart(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendText(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendTextEnd(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
