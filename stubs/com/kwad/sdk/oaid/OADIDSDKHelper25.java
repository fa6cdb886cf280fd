// Stand-in for the SDK class com.kwad.sdk.oaid.OADIDSDKHelper25, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.oaid;

public class OADIDSDKHelper25 {
    public OADIDSDKHelper25() {
    }
    public static void getOAId(android.content.Context p0, Object p1) { }
    public static boolean isSupport() { return false; }
    public static class OaidCallback25 {
        public OaidCallback25() {
        }
        public void onOaidReceived(java.lang.String p0) { }
    }
}
