// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.webpool.JsBridge (the script bridge a pooled web view talks to), which this repository lacks: its callers only hand it on.
package com.bytedance.sdk.component.adexpress.webpool;

public interface JsBridge {
}
