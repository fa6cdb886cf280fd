// Stand-in for the bundled ad SDK annotation com.bytedance.sdk.openadsdk.TTM, which this repository lacks: marks a logger method with the code it is registered under.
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
