/*
 * Shares one BlockCipher, built once from a fixed key array, to turn ids into Base64 strings and
 * back. encodeToString removes a given string from the text when the text ends with a given
 * suffix, while decodeToLong passes its input unchanged to decode2.
 */
package com.kwad.components.core.cipher;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import com.ooo.ooOo.O.OO;

/**
 * id加密解密
 */
public final class IdCodec {
    private static BlockCipher cipher() {
        return CipherHolder.getInstance();
    }

    public static String encodeToString(long id) {
        String encoded = cipher().encode(id);
        if (encoded.endsWith(OO.ooO0O0OO(new byte[]{-19}, 138))) {
            return encoded.replace(ooO0O0OO.ooO0O0OO(new byte[]{}, 161), "");
        }
        return encoded;
    }

    public static long decodeToLong(String str) {
        return cipher().decode2(str);
    }

    public static final class CipherHolder {
        /**
         * Created once when CipherHolder is initialised, so every IdCodec call uses the same keys.
         */
        private static final BlockCipher instance = BlockCipher.create(new int[]{});

        public static BlockCipher getInstance() {
            return instance;
        }
    }
}
