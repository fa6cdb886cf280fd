// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.shared.util.text;

public final class TextUtils2 {
    public static String appendDecodedStrBuild(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static StringBuilder newBuilderWithString(String value) { return new StringBuilder().append(value); }
}
