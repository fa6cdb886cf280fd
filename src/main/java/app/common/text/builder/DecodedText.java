// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.common.text.builder;

public final class DecodedText {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static StringBuilder builderOf(int value) { return new StringBuilder().append(value); }
    public static String concatDecoded(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
}
