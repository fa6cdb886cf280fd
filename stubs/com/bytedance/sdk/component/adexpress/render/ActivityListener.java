// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.render.ActivityListener, which this repository lacks: the member its implementers override.
package com.bytedance.sdk.component.adexpress.render;

import android.app.Activity;

public interface ActivityListener {
    void onActivityDestroyed(Activity activity);
}
