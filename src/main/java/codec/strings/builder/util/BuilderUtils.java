// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package codec.strings.builder.util;

/**
 * The four append methods never read the byte array: each appends the key's decimal text, plus the
 * int where one is given, to the caller's builder and returns the builder's whole contents, not
 * just the new part, so repeated calls on one builder keep growing.
 */
public final class BuilderUtils {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * The key and the int are joined with no separator, so key 12 and value 3 add "123".
     */
    public static String appendDecodedAndInt(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendDecodedSuffix(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * This gives the same result as appendDecodedAndInt, so key 7 and value 4 add "74".
     */
    public static String appendSeparatorAndInt(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static StringBuilder newBuilder(String value) { return new StringBuilder().append(value); }
}
