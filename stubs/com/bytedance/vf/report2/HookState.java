// Stand-in for the bundled ad SDK class com.bytedance.vf.report2.HookState, which this repository lacks: a plain class with only the members its callers use; uploads nothing.
package com.bytedance.vf.report2;

public class HookState {
    public static class UploadResult {
        public boolean isSuccess() { return false; }
    }

    public static String getFormatVersion(java.util.Map<String, Object> values) { return null; }
    public static boolean getUploadMode() { return false; }
    public static boolean getPayloadMode() { return false; }
    public static UploadResult upload(String formatVersion, String body) { return new UploadResult(); }
}
