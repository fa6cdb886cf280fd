// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.x.fc, which the first commit lacks: a loaded image (its data, and whether it is a gif).
package com.bytedance.sdk.component.x;

public interface fc {
    Object m();

    boolean ei();
}
