/*
 * Holds one constant, key, set once by the static initializer; the other two decode calls there
 * keep no result.
 */
package app.config6;

import com.guard.strings.codec.TextDecoder;

public final class Constants {

    public static final Constants INSTANCE = new Constants();

    public static final String key;

    static {
        app.util.codec.text.decode.StringDecoder.decode(new byte[]{}, 136);
        key = TextDecoder.decode(new byte[]{}, 144);
        TextDecoder.decode(new byte[]{}, 153);
    }
}
