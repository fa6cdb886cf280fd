// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.x.fc, which this repository lacks: a loaded image (its data, and whether it is a gif).
package com.bytedance.sdk.component.x;

public interface fc {
    Object m();

    boolean ei();
}
