// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.endcard.web.EndCardHandler6, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.endcard.web;

public class EndCardHandler6 {
}
