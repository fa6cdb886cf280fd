// Stands in for the ad SDK annotation com.bytedance.sdk.component.flow.annotation.KeepClassMembers, which this repository does not hold: marks a flow handler whose members are kept.
package com.bytedance.sdk.component.flow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface KeepClassMembers {
}
