// Stand-in for the SDK class com.kwad.components.core.video.MediaPlayProgressListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.video;

public class MediaPlayProgressListener {
    public MediaPlayProgressListener() {
    }
    public void onMediaPlayProgress(long p0, long p1) { }
}
