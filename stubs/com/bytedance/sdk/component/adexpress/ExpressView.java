// Stand-in for the bundled ad SDK view com.bytedance.sdk.component.adexpress.ExpressView, which this repository lacks: the base of the SDK's rendered ("express") ad views, here a plain FrameLayout.
package com.bytedance.sdk.component.adexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class ExpressView extends FrameLayout {
    public ExpressView(Context context) { super(context); }
}
