// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.x, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc;

public class x {
    public boolean vf(String kind, String source, String extra, int downloadCode, String label, String fileValue, int flag, String sectionText, String nestedText) { return false; }
    public boolean vf(String kind, String source, String extra, String label, int flag, String sectionText, String nestedText) { return false; }
}
