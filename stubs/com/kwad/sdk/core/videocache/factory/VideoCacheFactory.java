// Stand-in for the SDK class com.kwad.sdk.core.videocache.factory.VideoCacheFactory, which this repository lacks: the video caches, one folder each.
package com.kwad.sdk.core.videocache.factory;

import android.content.Context;

import com.kwad.sdk.core.videocache.VideoProxyCache;

import java.io.File;

public class VideoCacheFactory {
    public static VideoProxyCache create(Context context, int kind, int variant) {
        return new VideoProxyCache(new File(context.getCacheDir(), "ksad_video_" + kind + "_" + variant));
    }

    public static VideoProxyCache createDefault(Context context) {
        return new VideoProxyCache(new File(context.getCacheDir(), "ksad_video"));
    }
}
