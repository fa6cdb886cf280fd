// Stand-in for the SDK class com.yxcorp.kuaishou.addfp.KWEGIDDFP, which the first commit lacks: only the members its callers use.
package com.yxcorp.kuaishou.addfp;

public class KWEGIDDFP {
    public KWEGIDDFP() {
    }
    public static java.lang.String doSign(android.content.Context p0, java.lang.String p1) { return null; }
    public static void handlePolicy(org.json.JSONObject p0) { }
    public static Object instance() { return null; }
}
