package app.assets;

public final class Base64Strings {

    private Base64Strings() {
    }

    public static String encode(String data) {
        // Convert the string to bytes with the default platform charset
        byte[] bytes = data.getBytes();

        String encodedString = Base642.encode(bytes);

        return encodedString;
    }

    public static String decode(String data) {
        byte[] decodedBytes = Base642.decode(data);
        if (decodedBytes == null) {
            return "";
        }
        return new String(decodedBytes);
    }
}
