// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.link.chain.LinkInterceptor, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.link.chain;

public interface LinkInterceptor {
    default boolean handle(java.util.HashMap p0) { return false; }
    default boolean handle(java.util.Map p0) { return false; }
}
