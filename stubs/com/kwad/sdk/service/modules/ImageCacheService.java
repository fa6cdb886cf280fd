// Stand-in for the SDK type com.kwad.sdk.service.modules.ImageCacheService, which this repository lacks: the SDK's image cache service: a cached image's file, and loading one.
package com.kwad.sdk.service.modules;

import java.io.File;

public interface ImageCacheService {
    File getCachedFile(String url);

    void loadImage(boolean toDisk, String url, String tag, String extra);
}
