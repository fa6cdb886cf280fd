// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.call.impl.InterceptorChain, which this
// repository lacks: hands a request to each interceptor in turn; the last one sends it.
package com.bytedance.sdk.component.net.call.impl;

import com.bytedance.sdk.component.net.core.Interceptor2;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.Response;

import java.io.IOException;
import java.util.List;

public class InterceptorChain implements Interceptor2.Chain {
    private final List<Interceptor2> interceptors;
    private final Request request;
    private final int index;

    public InterceptorChain(List<Interceptor2> interceptors, Request request) {
        this(interceptors, request, 0);
    }

    private InterceptorChain(List<Interceptor2> interceptors, Request request, int index) {
        this.interceptors = interceptors;
        this.request = request;
        this.index = index;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Response proceed(Request request) throws IOException {
        if (index + 1 >= interceptors.size()) {
            throw new IOException("no interceptor left");
        }
        return interceptors.get(index + 1).intercept(new InterceptorChain(interceptors, request, index + 1));
    }
}
