// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.s.s, which this repository lacks: the video controller a landing page can take over.
package com.bytedance.sdk.openadsdk.core.video.s;

public class s {
}
