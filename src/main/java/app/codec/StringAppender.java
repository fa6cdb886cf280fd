// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec;

public final class StringAppender {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
