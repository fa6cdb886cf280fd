// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.link.chain.LinkInterceptor, which this repository lacks: one link of the chain that handles an ad click in turn.
package com.bytedance.sdk.openadsdk.core.interaction.link.chain;

public interface LinkInterceptor {
    boolean handle(java.util.Map<String, Object> extras);
}
