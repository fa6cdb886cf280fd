// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package text.codec.builder.impl;

public final class BuilderDecoder {
    public static String appendAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
