// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.http.core.Interceptor2, which this repository lacks: a network interceptor that sees each call through its chain.
package com.bytedance.sdk.component.http.core;

import java.io.IOException;

public interface Interceptor2 {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Object request();
        Response proceed(Object request) throws IOException;
    }
}
