// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.format.decoder;

public final class MessageDecoder {
    public static String appendAndBuild(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendFlag(byte[] data, int key, StringBuilder builder, boolean value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendFlagAndBuild(byte[] data, int key, StringBuilder builder, boolean value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
