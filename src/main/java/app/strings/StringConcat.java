// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings;

/**
 * Each method taking data and key appends the key's decimal text first and then any value, so key
 * 12 and value "ab" add "12ab".
 */
public final class StringConcat {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * Returns nothing and changes the passed builder in place, so the caller keeps using its own
     * builder.
     */
    public static void appendDecodedPart(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedString(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * Appends the int and then the string with no separator: 5 and "s" add "5s" after what the
     * builder already held.
     */
    public static String appendIntAndBuild(StringBuilder builder, int value1, String value2) { return builder.append(value1).append(value2).toString(); }
    public static String build(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String buildWithInt(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildWithSuffix(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String buildWithText(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Null arguments appear as the text null, as Java's string concatenation writes them; "a" and
     * 3 give "a3".
     */
    public static String concat(String value1, Object value2) { return "" + value1 + value2; }
    /**
     * Starts a new builder holding value, which the other methods here can then extend.
     */
    public static StringBuilder newBuilder(String value) { return new StringBuilder().append(value); }
}
