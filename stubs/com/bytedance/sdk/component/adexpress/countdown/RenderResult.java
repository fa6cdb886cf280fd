// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.countdown.RenderResult (the outcome of one render), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.adexpress.countdown;

public class RenderResult {
    private final boolean success;
    private final int errorCode;
    private final String errorMsg;

    public RenderResult(boolean success, int errorCode, String errorMsg) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() { return success; }

    public int getErrorCode() { return errorCode; }

    public String getErrorMsg() { return errorMsg; }
}
