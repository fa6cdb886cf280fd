/*
 * Holds shared SDK constants; the key string is decoded once, when KEYS first initializes.
 */
package com.qq.e.comm.constants;

import app.codec.StringDecoder;

public class Constants {
    public static final int NONE_ECPM = -1;

    public static final class KEYS {
        @Deprecated
        public static final String EXPOSED_CLICK_URL_KEY = StringDecoder.decode(new byte[]{}, 104);

    }

}
