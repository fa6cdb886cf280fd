// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package OO0O.oO0OO0oO.OO0O.ooO0O0OO;

public final class ooO0O0OO {
    /**
     * Appends the key as decimal text, then the int value. The data array is not read.
     */
    public static void OOOO00(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * Appends the key as decimal text and returns the builder's whole text.
     */
    public static String o000O0O(byte[] data, int key, StringBuilder builder) { return builder.append(String.valueOf(key)).toString(); }
    /**
     * Returns a new builder that starts with the given text.
     */
    public static StringBuilder o0o0O00o(String value) { return new StringBuilder().append(value); }
    /**
     * Does the same as OOOO00: the key's text, then the int value.
     */
    public static void oO0000O(byte[] data, int key, StringBuilder builder, int value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * Appends true or false, then the char, and returns the whole text.
     */
    public static String oO00O0O0(StringBuilder builder, boolean value1, char value2) { return builder.append(value1).append(value2).toString(); }
    /**
     * Appends the int, then the string. No key is involved.
     */
    public static void oO0oO0O0(StringBuilder builder, int value1, String value2) { builder.append(value1).append(value2); }
    /**
     * Appends the key's text, then the string, and returns nothing.
     */
    public static void oOoOoo0(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
    /**
     * Works like oOoOoo0 but returns the builder's whole text.
     */
    public static String oo0O0ooo(byte[] data, int key, StringBuilder builder, String value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * The value goes through append(Object), so a null value becomes the text "null".
     */
    public static String oo0OOoo0(byte[] data, int key, StringBuilder builder, Object value) { return builder.append(String.valueOf(key)).append(value).toString(); }
    /**
     * Does the same as oOoOoo0.
     */
    public static void ooOOOOo(byte[] data, int key, StringBuilder builder, String value) { builder.append(String.valueOf(key)).append(value); }
}
