// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.util.strings.builder;

public final class BuilderUtils {
    public static String appendAndBuild(StringBuilder builder, int value1, char value2) { return builder.append(value1).append(value2).toString(); }
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
