// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.countdown.Countdown (one step of a
// render chain, started with the chain's callback), which this repository lacks: the members its implementers override.
package com.bytedance.sdk.component.adexpress.countdown;

public interface Countdown {
    boolean start(Callback callback);

    void cancel();
}
