// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package app.codec.res;

public final class ResourceStringCodec {
    public static String getString(byte[] data, int key, android.content.res.Resources resources, int id) { return String.valueOf(key); }
}
