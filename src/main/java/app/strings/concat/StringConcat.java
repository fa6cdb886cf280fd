// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.strings.concat;

/**
 * appendAndBuild takes no key; the others write the key's decimal text ahead of any value, so key
 * 3 and true add "3true".
 */
public final class StringConcat {
    /**
     * A char is appended as one character, not a number: "ab" and 'c' add "abc".
     */
    public static String appendAndBuild(StringBuilder builder, String value1, char value2) { return builder.append(value1).append(value2).toString(); }
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static void appendDecodedBoolean(byte[] data, int key, StringBuilder builder, boolean value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * value is an Object, so it is written through String.valueOf.
     */
    public static void appendDecodedInt(byte[] data, int key, StringBuilder builder, Object value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedIntAndBuild(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
