// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec;

public final class TimingAppender {
    public static void appendCost(byte[] data, int key, StringBuilder builder, long value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendElapsed(byte[] data, int key, StringBuilder builder, long value) { builder.append(String.valueOf(key)).append(value); }
}
