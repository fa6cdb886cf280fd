// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache4.vf_2, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache4;

public class vf_2 {
    public com.bytedance.sdk.component.fetch.http.qv call(com.bytedance.sdk.component.x.cy p0) { return null; }
}
