// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.ATSMethod, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public @interface ATSMethod {
    int value() default 0;
}
