// Stands in for the ad SDK interface com.bytedance.sdk.openadsdk.core.listener.SizeProvider, which this repository does not hold: gives a page's size to its bridge.
package com.bytedance.sdk.openadsdk.core.listener;

public interface SizeProvider {
    int getWidth();

    int getHeight();
}
