// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache4.vf_2, which this repository lacks: the image loader's cache settings (memory size, disk size, folder).
package com.bytedance.sdk.component.cache4;

public class vf_2 {
    public vf_2() { }
    public vf_2(int memorySize, int p1, long diskSize, boolean p3, boolean p4, java.io.File folder) { }
    public com.bytedance.sdk.component.fetch.http.qv call(com.bytedance.sdk.component.x.cy p0) { return null; }
}
