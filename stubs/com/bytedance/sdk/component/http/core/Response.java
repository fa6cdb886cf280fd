// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.Response, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class Response {
    public String header(String p0, String p1) { return null; }
    public Object code() { return null; }
    public String bodyString() { return null; }
}
