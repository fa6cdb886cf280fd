// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.widget.recycler.LinearLayoutManager, which this repository lacks: a plain layout manager its caller creates.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) { }
}
