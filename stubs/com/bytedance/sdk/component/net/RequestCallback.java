// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.net.RequestCallback, which this repository lacks: hears how a request ended.
package com.bytedance.sdk.component.net;

public interface RequestCallback {
    void onSuccess(Response response);

    void onFailure(int error, String msg, Throwable t);
}
