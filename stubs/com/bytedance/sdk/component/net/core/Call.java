// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.net.core.Call (one HTTP call), which this repository lacks: the members its implementers override.
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

public interface Call {
    Response execute() throws IOException;

    void enqueue(Callback responseCallback);

    boolean isCanceled();

    void cancel();
}
