/*
 * Holds one public, non-final static string, decoded when the class initializes.
 */
package com.qq.e.comm.constants;

import com.strings.codec.impl.TextDecoder;

public class Sig {
    public static String ASSET_PLUGIN_SIG = TextDecoder.decode(new byte[]{}, 240);
}
