// Stands in for the ad SDK interface com.bytedance.sdk.openadsdk.ITTProvider (a plug-in's content provider), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public interface ITTProvider {
}
