// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.network.request.NetCall (one call of a client), which the first commit lacks: its callers only hand it on.
package com.bytedance.sdk.component.network.request;

public interface NetCall {
}
