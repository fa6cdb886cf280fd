// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.s.cy, which this repository lacks: the timings of one fetch (start, response, end).
package com.bytedance.sdk.component.x.s;

public class cy {
    public long start;
    public long response;
    public long end;

    public void vf(long p0) { start = p0; }
    public void s(long p0) { response = p0; }
    public void m(long p0) { end = p0; }
}
