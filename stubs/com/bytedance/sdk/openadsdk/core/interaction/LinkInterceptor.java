// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.LinkInterceptor, which this repository lacks: one link of the chain that handles an ad click in turn.
package com.bytedance.sdk.openadsdk.core.interaction;

public interface LinkInterceptor {
    boolean intercept(java.util.Map<String, Object> extras);
}
