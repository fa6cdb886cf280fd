// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.ATS, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public @interface ATS {
    boolean single() default false;
    String value() default "";
}
