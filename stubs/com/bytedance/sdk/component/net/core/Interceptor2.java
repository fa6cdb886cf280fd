// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.net.core.Interceptor2, which this repository lacks: a step that sees each request through its chain.
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

public interface Interceptor2 {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;
    }
}
