// Stands in for the GDT ad SDK class com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.nativ;

import android.view.View;

/** An event listener that is told which view was clicked. */
public abstract class NativeADEventListenerWithClickInfo implements NativeADEventListener {
    public abstract void onADClicked(View view);

    @Override
    public final void onADClicked() {
        onADClicked(null);
    }
}
