// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.network.request.NetCall (one call of a client), which this repository lacks: its callers only hand it on.
package com.bytedance.sdk.component.network.request;

public interface NetCall {
}
