// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.LinkInterceptor, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction;

public interface LinkInterceptor {
    default boolean intercept(java.util.Map p0) { return false; }
}
