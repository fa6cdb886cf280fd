// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.m.s.v, which this repository lacks: the host's own express ad, whose landing page always opens as a plain web page.
package com.bytedance.sdk.openadsdk.kk.m.s;

public class v {
}
