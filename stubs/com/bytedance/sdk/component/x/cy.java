// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.cy, which this repository lacks: one fetch task of the image loader (its url, whether to time it, its listener, whether to keep headers).
package com.bytedance.sdk.component.x;

public class cy {
    public String vf() { return null; }
    public boolean m() { return false; }
    public Listener qv() { return null; }
    public boolean s() { return false; }

    public interface Listener {
        void vf(int state, Object data);
    }
}
