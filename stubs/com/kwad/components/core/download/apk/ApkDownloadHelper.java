// Stand-in for the SDK class com.kwad.components.core.download.apk.ApkDownloadHelper, which this repository lacks: only the members its callers use.
package com.kwad.components.core.download.apk;

public class ApkDownloadHelper {
    private final java.util.List<com.kwad.sdk.core.download.intent.AppDownloadListener> listeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    public ApkDownloadHelper() {
    }
    // The listeners of the app's download; the SDK's downloader isn't here, so they hear nothing.
    public void addListener(com.kwad.sdk.core.download.intent.AppDownloadListener listener) { listeners.add(listener); }
    public void removeListener(com.kwad.sdk.core.download.intent.AppDownloadListener listener) { listeners.remove(listener); }
}
