// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache3.BaseHttpCall, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache3;

public class BaseHttpCall {
    public void addHeader(String p0, String p1) { }
}
