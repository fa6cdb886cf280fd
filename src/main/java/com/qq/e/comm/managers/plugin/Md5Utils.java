/*
 * Produces hex digests. fileMd5 streams a file through a MessageDigest in 16 KB chunks, and md5
 * digests the encoded bytes of a string. Both hand the digest to toHex, which maps each byte to
 * two entries of hexDigits. SignatureVerifier.verifyFile uses fileMd5 to get the text that it
 * compares against a decrypted signature.
 */
package com.qq.e.comm.managers.plugin;

import app.codec.text.core.impl.StringDecoder;

import com.alvotec.strings.alt.AltDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Utils {

    /**
     * Each byte is lifted into 0..255, then its high and low four bits index hexDigits. For
     * example, byte -1 becomes 255 and gives hexDigits[15] twice, while 58 gives hexDigits[3] then
     * hexDigits[10].
     */
    public static String toHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        int digital;

        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            md5str.append(hexDigits[digital / 16] + hexDigits[digital % 16]);
        }
        return md5str.toString();
    }

    /**
     * Returns an empty string for a null or missing file and for any exception while reading or
     * digesting, so callers see errors and unopenable files the same way.
     */
    public static String fileMd5(File f) {
        if (f == null || !f.exists()) {
            return "";
        }
        InputStream fin = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance(AltDecoder.decode(new byte[]{}, 146));
            fin = new FileInputStream(f);
            byte[] buffer = new byte[1024 * 16];
            int len;
            // Only the len bytes actually read are fed to the digest, so a short final read adds
            // no stale buffer data.
            while ((len = fin.read(buffer)) > 0) {
                //该对象通过使用 update（）方法处理数据
                md5.update(buffer, 0, len);
            }
            //对于给定数量的更新数据，digest 方法只能被调用一次。在调用 digest 之后，MessageDigest 对象被重新设置成其初始状态。
            return toHex(md5.digest());
        } catch (Exception e) {
            return "";
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * A null input makes the copy throw, and null is returned. If the digest or charset lookup
     * fails after the copy, the input text comes back unchanged instead of a hash.
     */
    public static String md5(String pwd) {
        MessageDigest digest;
        String pwdStr = null;
        try {
            pwdStr = new String(pwd);
            digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 118));
            byte[] pwdByte;
            pwdByte = pwdStr.getBytes(StringDecoder.decode(new byte[]{}, 172));
            digest.update(pwdByte);
            byte[] hasedPwd = digest.digest();
            pwdStr = toHex(hasedPwd);
        } catch (Exception ignore) {
        }

        return pwdStr;
    }

    /**
     * The sixteen entries are indexed by a value 0..15 in toHex. They are initialised with the
     * class, before any of its static methods can run.
     */
    public static final String hexDigits[] = {AltDecoder.decode(new byte[]{}, 48),
            StringDecoder.decode(new byte[]{}, 114), AltDecoder.decode(new byte[]{}, 177),
            StringDecoder.decode(new byte[]{}, 202),
            StringDecoder.decode(new byte[]{}, 169),
            StringDecoder.decode(new byte[]{}, 189), AltDecoder.decode(new byte[]{}, 93),
            AltDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 113),
            AltDecoder.decode(new byte[]{}, 162), AltDecoder.decode(new byte[]{}, 13), AltDecoder.decode(new byte[]{}, 61),
            AltDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 125),
            AltDecoder.decode(new byte[]{}, 0), AltDecoder.decode(new byte[]{}, 231)};
}
