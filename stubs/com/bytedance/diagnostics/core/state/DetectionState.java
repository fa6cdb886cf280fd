// Stand-in for the bundled ad SDK class com.bytedance.diagnostics.core.state.DetectionState, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.diagnostics.core.state;

public class DetectionState {
    public static boolean markerClassPresent;
}
