/*
 * Turns a string into the hex text of a MessageDigest hash. The two methods build the hex
 * differently and fail differently: digest returns the input copy or null, while digestToHex
 * returns an empty string.
 */
package app.binding.util;

import app.codec.text.core.StringDecoder;
import com.guard.text.codec.TextDecoder;

import java.security.MessageDigest;

/** 
 * 散列工具，输出十六进制字符串。
 */ 
public final class HashUtil { 

	private static final int SIGN_EXTEND_MASK = 0xffffff00;
	private static final int BYTE_MASK = 255;
	private static final int HEX_SUBSTRING_START = 6;

	private HashUtil() {
	}
	
    /**
     * Sixteen lookup strings indexed by a nibble value from 0 to 15; byteToHex joins two of them
     * for each byte.
     */
    private static final String HEX_CHARS[] = { StringDecoder.decode(new byte[]{}, 151),
			TextDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 222),
			TextDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 167),
			StringDecoder.decode(new byte[]{}, 94), TextDecoder.decode(new byte[]{}, 238), TextDecoder.decode(new byte[]{}, 39),
			StringDecoder.decode(new byte[]{}, 240), TextDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 122),
			TextDecoder.decode(new byte[]{}, 86), TextDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 162), TextDecoder.decode(new byte[]{}, 182) };
    
    
    private static String byteToHex(byte b) { 
    	int i = b;
        // Maps the signed byte into 0..255. For example, -1 becomes 255, giving indices 255/16 =
        // 15 and 255%16 = 15.
        if (i < 0)
            i += 256; 
        return HEX_CHARS[i / 16] + HEX_CHARS[i % 16]; 
    } 


	private static String bytesToHex(byte bytes[]) { 
        StringBuffer sb = new StringBuffer(); 
        for (int i = 0; i < bytes.length; i++) { 
            sb.append(byteToHex(bytes[i])); 
        } 
        return sb.toString(); 
    } 

	/**
	 * 返回字符串摘要的十六进制形式；摘要失败时返回原字符串的副本，原字符串为 null 时返回 null。
	 * 
	 * @param original 原字符串
	 * @return 十六进制摘要
	 */
    public static String digest(String original) { 
        String result = null; 
        try {
			// A null original makes this constructor throw, and the catch swallows it, so null is
			// returned; if a later digest step fails, result still holds this copy.
			String inStr = new String(original); 
			result = inStr;
            MessageDigest md = MessageDigest.getInstance(TextDecoder.decode(new byte[]{}, 49)); 
            // getBytes() uses the platform default charset, so the hash of non-ASCII text depends
            // on that charset.
            byte[] byteArray = inStr.getBytes();
            byte digestBytes[] = md.digest(byteArray); 
            result = bytesToHex(digestBytes); 
        } catch (Exception e) { 
        } 
        return result; 
    }

	/**
	 * 返回字符串摘要的十六进制形式，出错时返回空字符串。
	 *
	 * @param keyString 原字符串
	 * @return 十六进制摘要
	 */
	public static String digestToHex(String keyString) {
		try {
			byte[] encoded = new byte[] { 51, 90, 109, 117, 10 };
			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(encoded, 50));
			byte[] key = md.digest(keyString.getBytes());
			StringBuilder sb = new StringBuilder();
			for (byte b : key) {
				// OR-ing with 0xffffff00 forces an eight-digit hex string, so substring(6) keeps
				// exactly two digits with a leading zero. For example, byte 0x0A gives ffffff0a,
				// which becomes 0a.
				sb.append(Integer.toHexString(SIGN_EXTEND_MASK | (b & BYTE_MASK)).substring(HEX_SUBSTRING_START));
			}
			keyString = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			keyString = "";
		}
		return keyString;
	}
}
