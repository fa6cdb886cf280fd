// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.format;

public final class MessageBuilder {
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static String appendDecodedAndFinish(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static void appendDecodedLong(byte[] data, int key, StringBuilder builder, long value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendDecodedWithLong(byte[] data, int key, StringBuilder builder, long value) { builder.append(String.valueOf(key)).append(value); }
}
