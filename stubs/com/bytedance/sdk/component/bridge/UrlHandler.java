// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.UrlHandler, which this repository lacks: a bridge call answered by loading a URL.
package com.bytedance.sdk.component.bridge;

public class UrlHandler<P, R> extends Call<P, R> {
}
