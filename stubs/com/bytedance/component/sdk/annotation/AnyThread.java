// Stand-in for the bundled ad SDK class com.bytedance.component.sdk.annotation.AnyThread, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.component.sdk.annotation;

public @interface AnyThread {
}
