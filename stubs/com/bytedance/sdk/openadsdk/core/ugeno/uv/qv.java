// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.uv.qv, which this repository lacks: told of a rendered list's scrolls and shown items.
package com.bytedance.sdk.openadsdk.core.ugeno.uv;

import android.view.View;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ItemData;

public interface qv {
    void onScrolled(int dx, int dy);

    void onScrollStateChanged(RecyclerView recyclerView, int state);

    void onItemShow(BaseWidget widget, int position, View view, ItemData data);
}
