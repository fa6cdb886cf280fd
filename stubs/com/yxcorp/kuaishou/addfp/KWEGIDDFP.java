// Stand-in for the device-fingerprint library class com.yxcorp.kuaishou.addfp.KWEGIDDFP (native code, not on the JVM): signs nothing and
// hands out no fingerprint.
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

import org.json.JSONObject;

public class KWEGIDDFP {
    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    // No native signer here: requests go unsigned.
    public static String doSign(Context context, String src) {
        return null;
    }

    public static void handlePolicy(JSONObject policy) {
    }

    // No fingerprint service here: the callback is never called.
    public void getEGidByCallback(Context context, boolean force, ResponseDfpCallback callback) {
    }

    public void setEgid(Context context, String egid) {
    }
}
