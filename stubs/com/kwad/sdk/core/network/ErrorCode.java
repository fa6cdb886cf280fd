// Stand-in for the SDK class com.kwad.sdk.core.network.ErrorCode, which this repository lacks: the SDK's request error kinds, each a code and a message.
package com.kwad.sdk.core.network;

public class ErrorCode {
    public static final ErrorCode NETWORK_ERROR = new ErrorCode(1, "network error");
    public static final ErrorCode PARSE_ERROR = new ErrorCode(2, "parse error");
    public static final ErrorCode EMPTY_DATA = new ErrorCode(3, "no ad");
    public static final ErrorCode REQUEST_FAILED = new ErrorCode(4, "request failed");
    public static final ErrorCode LOAD_FAILED = new ErrorCode(5, "load failed");
    public static final ErrorCode TIMEOUT = new ErrorCode(6, "timeout");
    public static final ErrorCode UNKNOWN = new ErrorCode(7, "unknown");
    public static final ErrorCode UNKNOWN_ERROR = UNKNOWN;
    public final int errorCode;
    public final String msg;

    public ErrorCode(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
