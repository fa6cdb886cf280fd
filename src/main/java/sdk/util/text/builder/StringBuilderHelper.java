// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package sdk.util.text.builder;

/**
 * Each key-taking method appends the key's decimal text and then the value, so key 7 with value 3
 * adds "73" to the builder.
 */
public final class StringBuilderHelper {
    public static void appendDecodedInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * Both String-returning variants give back the builder's entire text after the append, not
     * only the part just added.
     */
    public static String appendDecodedString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedStringBuild(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Appends the object's string form and then the char, then returns the full text.
     */
    public static String appendIntCharAndBuild(StringBuilder builder, Object value1, char value2) { return builder.append(value1).append(value2).toString(); }
    public static String appendTwoAndBuild(StringBuilder builder, String value1, String value2) { return builder.append(value1).append(value2).toString(); }
    /**
     * Starts a fresh builder holding the given text; a null value appends "null".
     */
    public static StringBuilder newBuilderWithString(String value) { return new StringBuilder().append(value); }
}
