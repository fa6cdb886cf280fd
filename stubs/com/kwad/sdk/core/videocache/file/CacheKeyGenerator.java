// Stand-in for the SDK class com.kwad.sdk.core.videocache.file.CacheKeyGenerator, which this repository lacks: makes a cache file name for a URL.
package com.kwad.sdk.core.videocache.file;

public interface CacheKeyGenerator {
    String generate(String url);
}
