// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text;

/**
 * Each method that takes a builder appends to the caller's builder in place and returns the
 * builder's whole text, not only the part it added.
 */
public final class StringParts {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String appendDecodedPart(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * String concatenation turns a null first argument into the text "null"; appendInt("a", 5)
     * gives "a5".
     */
    public static String appendInt(String value1, int value2) { return "" + value1 + value2; }
    public static String appendString(String value1, String value2) { return "" + value1 + value2; }
    public static String joinDecoded(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * A null value is appended as the text "null".
     */
    public static StringBuilder newBuilder(Object value) { return new StringBuilder().append(value); }
}
