// Stand-in for the SDK class com.kwad.sdk.core.video.videoview.VideoPlayView, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.video.videoview;

public class VideoPlayView {
    public VideoPlayView() {
    }
}
