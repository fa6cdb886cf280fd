// Stand-in for the ad SDK annotation com.bytedance.sdk.openadsdk.TTM, which the first commit lacks: names the method a logger registers (read by LogBridge at run time).
package com.bytedance.sdk.openadsdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TTM {
    int value();
}
