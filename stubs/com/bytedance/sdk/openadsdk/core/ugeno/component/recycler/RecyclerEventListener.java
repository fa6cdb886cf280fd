// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerEventListener, which this repository lacks: the list's scroll, range, bind and data events, overridden by its callers.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

public abstract class RecyclerEventListener extends RecyclerView.OnScrollListener {
    public final RecyclerEventDefaults defaults;

    public RecyclerEventListener(RecyclerEventDefaults defaults) {
        this.defaults = defaults;
    }

    public void onRangeChanged(int positionStart, int itemCount) { }

    public void onItemBound(int position, View itemView) { }

    public void onDataChanged() { }
}
