// Stands in for the hidden-string decoder: decodes nothing, and gives each key back as text.
package sdk.res.text.codec.strings;

public final class SDKCfg {
    public static String decode(byte[] data, int key) { return String.valueOf(key); }
}
