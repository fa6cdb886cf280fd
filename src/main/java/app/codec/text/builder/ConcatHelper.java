// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.text.builder;

public final class ConcatHelper {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static StringBuilder builderOf(int value) { return new StringBuilder().append(value); }
}
