// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoPlayer, which this repository lacks:
// a native video's player as its render view tells it of its surface.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.controller.ViewController;

public interface NativeVideoPlayer {
    void onSurfaceTextureAvailable(ViewController viewController, SurfaceTexture surfaceTexture);
    void onSurfaceCreated(ViewController viewController, SurfaceHolder surfaceHolder);
    void onSurfaceTextureDestroyed(ViewController viewController, SurfaceTexture surfaceTexture);
    void onSurfaceDestroyed(ViewController viewController, SurfaceHolder surfaceHolder);
}
