// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package fog.strings.concat.core.impl;

/**
 * Appends a key's decimal text to a caller's StringBuilder, sometimes followed by an int or string
 * value, and most methods return the builder's whole text; the builder itself is changed in place.
 */
public final class MessageConcat {
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * Returns nothing, so the caller reads the builder later; key 7 and value 3 leave "73"
     * appended.
     */
    public static void appendDecodedInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedIntAndBuild(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedStringAndBuild(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * The new builder starts with the value; a null value gives the text "null", as
     * StringBuilder.append does.
     */
    public static StringBuilder builderOf(String value) { return new StringBuilder().append(value); }
}
