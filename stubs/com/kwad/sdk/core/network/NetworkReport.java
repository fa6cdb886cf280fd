// Stand-in for the SDK class com.kwad.sdk.core.network.NetworkReport, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.network;

public class NetworkReport {
    public int errorCode;
    public java.lang.String errorMsg;
    public int flagged;
    public java.lang.Object host;
    public int httpCode;
    public java.lang.StringBuilder networkType;
    public java.lang.String url;
    public NetworkReport() {
    }
    public Object toJson() { return null; }
}
