// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.support.format.text;

public final class TextJoiner {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedToString(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
