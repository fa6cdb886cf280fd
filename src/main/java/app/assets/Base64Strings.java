/*
 * Converts strings to and from Base64 text through Base64Codec, using the platform default charset
 * for both byte conversions.
 */
package app.assets;

public final class Base64Strings {

    private Base64Strings() {
    }

    public static String encode(String data) {
        // Convert the string to bytes with the default platform charset
        byte[] bytes = data.getBytes();

        String encodedString = Base64Codec.encode(bytes);

        return encodedString;
    }

    public static String decode(String data) {
        byte[] decodedBytes = Base64Codec.decode(data);
        // A null decode result yields an empty string rather than null.
        if (decodedBytes == null) {
            return "";
        }
        return new String(decodedBytes);
    }
}
