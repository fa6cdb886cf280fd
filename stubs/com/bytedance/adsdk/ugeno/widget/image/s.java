// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.image.s, which this repository lacks: a ugeno image widget whose image can be set from a resource.
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

public class s extends BaseWidget<ImageView> {
    public s(Context context) {
        super(context);
    }

    /** Shows the drawable resource with the given id. */
    public void s(int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }
}
