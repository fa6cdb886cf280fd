// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.text.format.log.builder;

/**
 * Every method appends String.valueOf(key) and then the value to the caller's builder; the data
 * array is never read.
 */
public final class LogFormatter {
    /**
     * Booleans go in as "true" or "false", so key 2 and true append "2true".
     */
    public static void appendBoolean(byte[] data, int key, StringBuilder builder, boolean value) { builder.append(String.valueOf(key)).append(value); }
    public static void appendInt(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * The AndBuild and appendString variants also return the builder's whole text; a builder
     * holding "x" with key 7 and value 3 gives "x73".
     */
    public static String appendIntAndBuild(byte[] data, int key, StringBuilder builder, int value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static void appendIntField(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    public static String appendObjectAndBuild(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendString(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    public static String appendValueAndBuild(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
}
