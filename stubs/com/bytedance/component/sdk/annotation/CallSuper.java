// Stand-in for the ad SDK class com.bytedance.component.sdk.annotation.CallSuper, which this repository does not hold: only the members its callers use.
package com.bytedance.component.sdk.annotation;

public @interface CallSuper {
}
