// Stands in for the ad SDK class com.bytedance.sdk.component.AnimationConfig (the installed log reporter that LogAdapter holds), which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component;

public class AnimationConfig {
}
