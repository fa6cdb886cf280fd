// Stand-in for the SDK class com.kwad.sdk.oaid.OADIDSDKHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.oaid;

public class OADIDSDKHelper {
    public OADIDSDKHelper() {
    }
    public static void getOAId(android.content.Context p0, Object p1) { }
    public static boolean isSupport() { return false; }
    public static class OaidCallback {
        public OaidCallback() {
        }
        public void onOaidReceived(java.lang.String p0) { }
    }
}
