// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.v.qv, which this repository lacks: marks a ugeno view whose clicked ads take its template.
package com.bytedance.sdk.openadsdk.core.ugeno.v;

public interface qv {
}
