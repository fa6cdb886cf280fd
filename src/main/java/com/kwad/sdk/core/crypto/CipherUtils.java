/*
 * In-memory byte-array helpers for request payloads: gzip compression and decompression, plus
 * single-call AES encryption and decryption with the key given as bytes or as a string.
 * RequestEncryptor chains compress then encryptAes on the way out, and decryptAes then decompress
 * on the way in.
 */
package com.kwad.sdk.core.crypto;

import app.runtime.codec.strings.table.StringDecoder;

import com.kwad.sdk.crash.utils.IoUtils;
import com.support.text.codec.TextDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtils {
    public static final Charset UTF_8 = Charset.forName(StringDecoder.decode(new byte[]{}, 80));

    /**
     * Any failure, such as a key length the algorithm rejects or input the cipher cannot process,
     * returns an empty array instead of throwing, so callers get a zero-length result.
     */
    private static byte[] doAesCipher(byte[] key, byte[] data, int mode) {
        try {
            SecretKeySpec spec = new SecretKeySpec(key, StringDecoder.decode(new byte[]{}, 88));
            Cipher cipher = Cipher.getInstance(TextDecoder.decode(new byte[]{}, 156));
            cipher.init(mode, spec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] compress(byte[] input) throws IOException {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        try {
            bais = new ByteArrayInputStream(input);
            baos = new ByteArrayOutputStream();
            gzipTo(bais, baos);
            // gzipTo has already finished and closed the gzip stream, so the buffer holds the
            // complete gzip data; flush on a ByteArrayOutputStream has no effect.
            byte[] result = baos.toByteArray();
            baos.flush();
            return result;
        } finally {
            // Closing in-memory streams does not discard their contents, so the array returned
            // above stays valid.
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(bais);
        }
    }

    private static void gzipTo(InputStream from, OutputStream to) throws IOException {
        GZIPOutputStream gzos = null;
        try {
            gzos = new GZIPOutputStream(to);
            int pos;
            byte[] buf = new byte[1024];
            while ((pos = from.read(buf, 0, buf.length)) != -1) {
                gzos.write(buf, 0, pos);
            }
            // finish writes the remaining deflated data and the gzip trailer to the target before
            // the close in finally.
            gzos.finish();
            gzos.flush();
        } finally {
            // Closing the gzip stream also closes the target stream, which for the in-memory
            // stream used by compress leaves its bytes readable.
            IoUtils.closeQuietly(gzos);
        }
    }

    public static byte[] encryptAes(byte[] key, byte[] data) {
        return doAesCipher(key, data, Cipher.ENCRYPT_MODE);
    }

    private static void gunzipTo(InputStream from, OutputStream to) throws IOException {
        GZIPInputStream gzis = null;
        try {
            gzis = new GZIPInputStream(from);
            int pos;
            byte[] buf = new byte[1024];
            // Copies decompressed bytes in 1024-byte chunks until end of stream; empty or non-gzip
            // input makes the GZIPInputStream constructor throw an IOException that propagates to
            // decompress's caller.
            while ((pos = gzis.read(buf, 0, buf.length)) != -1) {
                to.write(buf, 0, pos);
            }
        } finally {
            IoUtils.closeQuietly(gzis);
        }
    }

    /**
     * The string key is turned into bytes with the charset held in UTF_8, while encryptAes takes
     * key bytes prepared by its caller.
     */
    public static byte[] decryptAes(String key, byte[] data) {
        return doAesCipher(key.getBytes(UTF_8), data, Cipher.DECRYPT_MODE);
    }

    public static byte[] decompress(byte[] input) throws IOException {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        try {
            bais = new ByteArrayInputStream(input);
            baos = new ByteArrayOutputStream();
            gunzipTo(bais, baos);
            byte[] dst = baos.toByteArray();
            baos.flush();
            return dst;
        } finally {
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(bais);
        }
    }
}
