// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.settings.yr (an ad's interaction info), which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class yr {
}
