// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text.format.log;

public final class LogFormat {
    public static void appendField(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendNextField(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
}
