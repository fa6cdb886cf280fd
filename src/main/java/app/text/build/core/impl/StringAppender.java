// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text.build.core.impl;

public final class StringAppender {
    public static void appendDecoded(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
