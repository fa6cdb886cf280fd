// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.delegate.DelegateFactory, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.anim.delegate;

public class DelegateFactory {
    public com.bytedance.adsdk.ugeno.delegate.DelegatingLoader create(com.bytedance.adsdk.ugeno.anim.ClickListener p0) { return null; }
}
