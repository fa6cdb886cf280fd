// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ItemDataSource, which this repository lacks: the list's data source, passed on as it is.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public interface ItemDataSource {
}
