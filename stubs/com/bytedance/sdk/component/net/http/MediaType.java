// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.MediaType, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class MediaType {
    public static com.bytedance.sdk.component.net.http.RequestBody parse(String p0) { return null; }
    public String subtype() { return null; }
    public Object type() { return null; }
    public Object charset() { return null; }
}
