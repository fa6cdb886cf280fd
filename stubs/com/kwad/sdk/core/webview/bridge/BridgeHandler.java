// Stand-in for the SDK class com.kwad.sdk.core.webview.bridge.BridgeHandler, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.webview.bridge;

/**
 * Every method has an empty default body and getKey gives null, so an implementer overrides only
 * the calls it uses.
 */
public interface BridgeHandler {
    public default void bind(java.lang.String p0, com.kwad.sdk.core.webview.bridge.ResponseCallback p1) { }
    public default java.lang.String getKey() { return null; }
    public default void handle(java.lang.String p0, com.kwad.sdk.core.webview.bridge.ResponseCallback p1) { }
    public default void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.bridge.ResponseCallback p1) { }
    public default void onDestroy() { }
    public default void onError(com.kwad.sdk.core.network.ErrorCode p0, java.lang.String p1) { }
    public default void onError(int p0, java.lang.Object p1) { }
    public default void onError(int p0, java.lang.String p1) { }
    public default void onError(java.lang.Object p0, java.lang.String p1) { }
    public default void onSuccess(com.kwad.sdk.core.webview.request.WebCardGetDataResponse p0) { }
}
