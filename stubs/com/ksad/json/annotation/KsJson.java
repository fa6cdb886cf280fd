// Stand-in for the SDK class com.ksad.json.annotation.KsJson, which this repository lacks: only the members its callers use.
package com.ksad.json.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface KsJson {
}
