// Stands in for the ad SDK class com.bytedance.sdk.component.eventlog.api.net.HttpResponse, which this repository does not hold.
package com.bytedance.sdk.component.eventlog.api.net;

public class HttpResponse {
    public boolean isSuccessful() { return false; }
    public String getBody() { return null; }
    public int getCode() { return 0; }
    public String getMessage() { return null; }
    public java.util.Map<String, String> getHeaders() { return null; }
}
