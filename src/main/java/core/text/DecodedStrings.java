// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package core.text;

/**
 * Each method writes the key's decimal text into the caller's StringBuilder and then the given
 * value, if there is one, so the builder passed in is changed in place.
 */
public final class DecodedStrings {
    /**
     * Returns nothing, so the caller reads the result from its own builder; with key 7 and value
     * true on an empty builder, it holds "7true".
     */
    public static void appendDecodedBool(byte[] data, int key, StringBuilder builder, boolean value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * Does the same append, and also returns the builder's whole text, including anything it held
     * before the call.
     */
    public static String appendDecodedBoolBuild(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedStrBuild(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendDecodedStrVoid(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedStringBuild(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Appends only the key's text; a builder holding "a" with key 12 returns "a12".
     */
    public static String appendDecodedText(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String buildDecodedText(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * Starts a new builder with the value's text, so a null value gives "null".
     */
    public static StringBuilder newBuilderWithString(Object value) { return new StringBuilder().append(value); }
}
