// Stand-in for the SDK class com.kwad.sdk.core.videocache.factory.VideoCacheFactory, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.videocache.factory;

public class VideoCacheFactory {
    public VideoCacheFactory() {
    }
    public static com.kwad.sdk.core.videocache.VideoProxyCache create(Object p0, int p1, int p2) { return null; }
    public static com.kwad.sdk.core.videocache.VideoProxyCache createDefault(Object p0) { return null; }
}
