// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text.helper.outline;

public final class TextHelpers {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static String buildDecoded(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void reportAppEvent(byte[] data, int key, String value, String name) { app.cache.EventReporter.sendEvent(name, java.util.Collections.singletonMap(value, String.valueOf(key))); }
    public static void reportDecodedEvent(byte[] data, int key, String value, String name) { reportAppEvent(data, key, value, name); }
}
