// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.web.request.RequestInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.web.request;

public class RequestInfo {
    public Object getType() { return null; }
}
