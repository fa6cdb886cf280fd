// Stand-in for the bundled ad SDK annotation com.bytedance.sdk.openadsdk.TTC, which this repository lacks: names the registry a logger class belongs to.
package com.bytedance.sdk.openadsdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TTC {
    String value();
}
