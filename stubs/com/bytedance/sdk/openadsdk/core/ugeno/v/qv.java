// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.v.qv, which the first commit lacks: marks a ugeno view whose clicked ads take its template.
package com.bytedance.sdk.openadsdk.core.ugeno.v;

public interface qv {
}
