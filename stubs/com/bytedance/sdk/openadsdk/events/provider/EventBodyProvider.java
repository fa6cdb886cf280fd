// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.events.provider.EventBodyProvider, which the first commit lacks: builds an event body when the reporter sends it.
package com.bytedance.sdk.openadsdk.events.provider;

import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;

public interface EventBodyProvider {
    JsonSerializable build() throws Exception;
    default com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable getBody() { return null; }
}
