// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.media.MediaInfo, which this repository lacks:
// the media details a video controller hands on to its control view; its callers only pass it.
package com.bytedance.sdk.openadsdk.core.media;

public class MediaInfo {
}
