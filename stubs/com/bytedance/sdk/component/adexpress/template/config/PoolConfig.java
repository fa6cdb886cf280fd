// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.template.config.PoolConfig (the web-view pool sizes), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.config;

public interface PoolConfig {
    int getMaxPrimaryPoolSize();

    int getMaxSecondaryPoolSize();
}
