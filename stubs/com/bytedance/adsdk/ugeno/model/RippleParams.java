// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.RippleParams, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class RippleParams extends com.bytedance.adsdk.ugeno.anim.RippleParams {
}
