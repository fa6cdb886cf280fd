// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.api.TTILog, which this repository lacks: the host's logger that the SDK's log bridge forwards to.
package com.bytedance.sdk.openadsdk.api;

public interface TTILog {
    void v(String tag, String message);
    void d(String tag, String message);
    void i(String tag, String message);
    void w(String tag, String message);
    void w(String tag, String message, Throwable e);
    void e(String tag, String message);
    void e(String tag, String message, Throwable e);
    void e(String tag, Throwable e);
    void flush();
}
