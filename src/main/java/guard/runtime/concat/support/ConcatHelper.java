// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package guard.runtime.concat.support;

public final class ConcatHelper {
    public static String appendAndFinish(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    public static void appendWith(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static StringBuilder startBuilder(String value) { return new StringBuilder().append(value); }
}
