// Stands in for the ad SDK annotation com.bytedance.sdk.component.flow.annotation.BindField, which this repository does not hold: names the flow parameter that fills a handler's field.
package com.bytedance.sdk.component.flow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindField {
    String key();
}
