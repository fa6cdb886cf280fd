// Stand-in for the SDK class com.kwad.sdk.core.network.ErrorCode, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.network;

public class ErrorCode {
    public static com.kwad.sdk.core.network.ErrorCode EMPTY_DATA;
    public static Object LOAD_FAILED;
    public static com.kwad.sdk.core.network.ErrorCode NETWORK_ERROR;
    public static com.kwad.sdk.core.network.ErrorCode PARSE_ERROR;
    public static com.kwad.sdk.core.network.ErrorCode REQUEST_FAILED;
    public static Object TIMEOUT;
    public static Object UNKNOWN;
    public static Object UNKNOWN_ERROR;
    public com.kwad.sdk.core.network.ErrorCode errorCode;
    public java.lang.String msg;
    public ErrorCode() {
    }
}
