// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.network.request.NetworkAdapter, which this repository lacks: its callers only hand it on.
package com.bytedance.sdk.component.network.request;

public interface NetworkAdapter {
}
