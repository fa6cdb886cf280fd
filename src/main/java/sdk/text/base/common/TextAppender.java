// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package sdk.text.base.common;

public final class TextAppender {
    public static void appendLabeledInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendLabeledValue(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
}
