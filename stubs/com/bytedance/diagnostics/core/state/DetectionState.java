// Stand-in for the bundled ad SDK class com.bytedance.diagnostics.core.state.DetectionState, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.diagnostics.core.state;

public class DetectionState {
    public static boolean markerClassPresent;
}
