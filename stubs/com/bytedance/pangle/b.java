// Stand-in for the bundled ad SDK class com.bytedance.pangle.b, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle;

public class b {
    public static com.bytedance.pangle.b.Vf vf() { return null; }
    public static class Vf {
        public java.util.Map<String, org.json.JSONObject> cy() { return null; }
    }
}
