// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashCardHolder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashCardHolder {
    public void prepare(String p0, int p1, com.bytedance.sdk.openadsdk.core.component.splash.SplashEventHandler p2, com.bytedance.sdk.openadsdk.bridge.api.listener.AppDownloadListener p3) { }
    public void prepare(String p0, int p1, com.bytedance.sdk.openadsdk.core.component.splash.SplashEventHandler p2, Object p3) { }
    public void setState(int p0) { }
    public void show() { }
    public android.view.ViewGroup getView() { return null; }
    public void init(android.content.Context p0, Object p1) { }
    public interface Callback {
        android.content.Context getActivity();
        void onClose();
        void onCountDown(long p0);
        void onCountDownCancel();
    }
    public void bind(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController p0, Callback p1) { }
}
