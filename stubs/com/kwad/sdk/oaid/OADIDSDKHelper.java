// Stand-in for the SDK class com.kwad.sdk.oaid.OADIDSDKHelper, which this repository lacks: the bridge to the device makers' OAID SDK, which is
// not on the JVM, so it never reports support.
package com.kwad.sdk.oaid;

import android.content.Context;

public class OADIDSDKHelper {
    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidCallback callback) {
    }
}
