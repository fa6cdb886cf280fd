// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.builder.core;

public final class BuilderDecoder {
    public static String appendAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String appendAndFinish(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
