// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.Interceptor2, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class Interceptor2 {
    public com.bytedance.sdk.component.http.core.Response intercept(Object p0) { return null; }
}
