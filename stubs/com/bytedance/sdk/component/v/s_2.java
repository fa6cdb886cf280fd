// Stand-in for the ad SDK class com.bytedance.sdk.component.v.s_2, which this repository lacks: the result of a download (succeeded, code, message).
package com.bytedance.sdk.component.v;

public class s_2 {
    private final boolean succeeded;
    private final int code;
    private final String message;

    public s_2(boolean succeeded, int code, String message) {
        this.succeeded = succeeded;
        this.code = code;
        this.message = message;
    }

    public boolean ei() { return succeeded; }
    public int vf() { return code; }
    public String s() { return message; }
}
