// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.click.AdClickHandler, which this repository lacks: the click handler base its subclass builds on; it keeps the ad it is given.
package com.bytedance.sdk.openadsdk.core.click;

public class AdClickHandler {
    public final Object ad;

    public AdClickHandler(Object ad) {
        this.ad = ad;
    }
}
