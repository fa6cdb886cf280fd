// Stand-in for the bundled ad SDK type com.bytedance.sdk.openadsdk.core.tracking.visibility.VisibilityCheck, which this repository lacks: the visibility check that the visibility event handlers are run with.
package com.bytedance.sdk.openadsdk.core.tracking.visibility;

public interface VisibilityCheck {
}
