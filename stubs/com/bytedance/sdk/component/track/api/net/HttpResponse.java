// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.track.api.net.HttpResponse, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.track.api.net;

public class HttpResponse {
    public String getBody() { return null; }
    public int getCode() { return 0; }
    public void getMessage() {  }
    public boolean isSuccess() { return false; }
}
