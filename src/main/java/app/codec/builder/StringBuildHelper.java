// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.builder;

public final class StringBuildHelper {
    public static String appendDecodedStringBuild(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
