// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.media.player.SdkVideoPlayer, which this repository lacks:
// the SDK's own media engine, made with the ad type it plays for.
package com.bytedance.sdk.component.media.player;

import android.content.Context;

public class SdkVideoPlayer extends com.bykv.vk.openvk.component.video.api.AnimationConfig {
    public SdkVideoPlayer(Context context, String tag) { }
}
