/*
 * Holds application-wide string constants, each decoded once when the class is first initialized.
 * Every later read returns the stored value without decoding again.
 */
package app.data.keys.text.constants;

import com.alvotec.text.util.StringDecoder;

import app.util.codec.text.decode.TextDecoder;

public class ResourceKeys {

	/**
	 * Two decoders are used, StringDecoder and TextDecoder, each given a byte array and an
	 * integer. Most field names repeat that integer, but this field's name does not.
	 */
	public static String decodedString4 = StringDecoder.decode(new byte[] {}, 253);

	public static String decodedString156 = StringDecoder.decode(new byte[] {}, 156);

	public static String decodedString102 = StringDecoder.decode(new byte[] {}, 102);

    public static String decodedString75 = TextDecoder.decode(new byte[] {}, 75);

	public static String decodedString255 = StringDecoder.decode(new byte[] {}, 255);

    /**
     * These three fields start as null. All fields here are public and non-final, so any code can
     * reassign them, and readers cannot assume a value is present.
     */
    public static String  decodedStringNull1= null;

	public static String decodedString240 = StringDecoder.decode(new byte[] {}, 240);

	public static String decodedString225 = StringDecoder.decode(new byte[] {}, 225);

	public static String decodedString169 = StringDecoder.decode(new byte[] {}, 169);

    public static String decodedString50 = TextDecoder.decode(new byte[] {}, 50);

    public static String decodedStringNull2= null;

    public static String decodedStringNull3 = null;

	public static String decodedString115 = StringDecoder.decode(new byte[] {}, 115);

    public static String decodedString134 = StringDecoder.decode(new byte[] {}, 134);

    public static String decodedString111 = TextDecoder.decode(new byte[] {}, 111);
	
	public static String decodedString14 = TextDecoder.decode(new byte[] {}, 14);

	public static String decodedString66 = StringDecoder.decode(new byte[] {}, 66);

	public static String decodedString62 = StringDecoder.decode(new byte[] {}, 62);
}
