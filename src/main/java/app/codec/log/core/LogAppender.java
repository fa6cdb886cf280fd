// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.log.core;

public final class LogAppender {
    public static void appendBoolean(byte[] data, int key, StringBuilder builder, boolean value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
