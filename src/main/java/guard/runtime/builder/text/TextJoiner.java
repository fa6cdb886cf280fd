// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package guard.runtime.builder.text;

public final class TextJoiner {
    public static void append(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
}
