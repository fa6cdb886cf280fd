// Stand-in for the ad SDK interface com.bytedance.sdk.openadsdk.api.TTILog, which the first commit lacks: the host's log sink that LogBridge forwards the SDK's log lines to.
package com.bytedance.sdk.openadsdk.api;

public interface TTILog {
    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void w(String tag, String message, Throwable t);

    void e(String tag, String message);

    void e(String tag, String message, Throwable t);

    void e(String tag, Throwable t);

    void flush();
}
