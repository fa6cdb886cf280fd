// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.ats.ATSMethod, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface ATSMethod {
    int value();
}
