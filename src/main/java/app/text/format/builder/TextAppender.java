// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text.format.builder;

public final class TextAppender {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
