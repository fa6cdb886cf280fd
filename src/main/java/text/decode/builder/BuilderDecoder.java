// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package text.decode.builder;

/**
 * Every method writes the key's decimal text into the given builder, adds the value after it where
 * one is passed, and returns the builder's whole text.
 */
public final class BuilderDecoder {
    public static String appendAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String completeAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * For key 8 and value "x", an empty builder yields "8x".
     */
    public static String formatLabeled(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String formatTagged(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Starts a builder with the value already in it.
     */
    public static StringBuilder newBuilder(String value) { return new StringBuilder().append(value); }
}
