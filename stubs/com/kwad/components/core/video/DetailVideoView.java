// Stand-in for the SDK type com.kwad.components.core.video.DetailVideoView, which this repository lacks: the reward page's video view; the texture's gravity can be set (no video is decoded here).
package com.kwad.components.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {
    private int textureGravity;

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateTextureViewGravity(int gravity) {
        this.textureGravity = gravity;
    }
}
