// Stands in for the plug-in framework annotation com.bytedance.pangle.annotations.ForbidWrapParam, which this repository does not hold.
package com.bytedance.pangle.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
public @interface ForbidWrapParam {
}
