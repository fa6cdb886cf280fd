// Stands in for the hidden-string table: decodes nothing, and gives each field's key as text.
package app.assets;

public final class EncodedStrings {
    public static final String encodedString6 = "6";
    public static final String encodedString7 = "7";
    public static final String encodedString8 = "8";

    private EncodedStrings() {
    }
}
