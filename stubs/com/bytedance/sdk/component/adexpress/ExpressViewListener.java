// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.ExpressViewListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class ExpressViewListener {
    public void onActivityDestroyed(android.app.Activity p0) { }
}
