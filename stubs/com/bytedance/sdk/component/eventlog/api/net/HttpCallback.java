// Stands in for the ad SDK interface com.bytedance.sdk.component.eventlog.api.net.HttpCallback, which this repository does not hold.
package com.bytedance.sdk.component.eventlog.api.net;

public interface HttpCallback {
    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, java.io.IOException e);
}
