// Stand-in for the device-fingerprint library class com.yxcorp.kuaishou.addfp.KWEGIDDFP (native code, not on the JVM): signs nothing.
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

public class KWEGIDDFP {
    // No native signer here: requests go unsigned.
    public static String doSign(Context context, String src) {
        return null;
    }
}
