// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.x.q, which this repository lacks: an image load's result callback.
package com.bytedance.sdk.component.x;

public interface q {
    void vf(fc data);

    void vf(int code, String message, Throwable error);
}
