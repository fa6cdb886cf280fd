// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text.concat.outline;

public final class ConcatHelper {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
