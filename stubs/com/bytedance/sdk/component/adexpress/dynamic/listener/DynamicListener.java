// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.dynamic.listener.DynamicListener, which this repository lacks: its callers only hand it on.
package com.bytedance.sdk.component.adexpress.dynamic.listener;

public interface DynamicListener {
}
