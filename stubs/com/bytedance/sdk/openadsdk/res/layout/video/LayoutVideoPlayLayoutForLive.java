// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.layout.video.LayoutVideoPlayLayoutForLive, which this repository lacks:
// the code-built layout of a live video's play view: here a plain empty frame.
package com.bytedance.sdk.openadsdk.res.layout.video;

import android.content.Context;
import android.widget.RelativeLayout;

public class LayoutVideoPlayLayoutForLive extends RelativeLayout {
    public LayoutVideoPlayLayoutForLive(Context context) { super(context); }
}
