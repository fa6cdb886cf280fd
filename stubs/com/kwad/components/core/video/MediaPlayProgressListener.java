// Stand-in for the SDK interface com.kwad.components.core.video.MediaPlayProgressListener, which this repository lacks.
package com.kwad.components.core.video;

public interface MediaPlayProgressListener {
    void onMediaPlayProgress(long position, long duration);
}
