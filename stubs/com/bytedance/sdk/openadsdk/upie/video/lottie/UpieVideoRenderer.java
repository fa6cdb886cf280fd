// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoRenderer, which this repository lacks:
// the lottie-animation engine drawing on the given render view, with the cache info and request of its video; it draws nothing.
package com.bytedance.sdk.openadsdk.upie.video.lottie;

import com.bykv.vk.openvk.component.video.api.AnimationConfig;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.impl.player.DefaultVideoPlayer;

public class UpieVideoRenderer extends AnimationConfig {
    public UpieVideoRenderer(RenderView renderView, Object config, DefaultVideoPlayer cacheInfo, DownloadTask2 request) {
        setDataSource(request);
    }
}
