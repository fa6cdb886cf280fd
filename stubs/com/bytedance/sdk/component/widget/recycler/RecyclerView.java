// Stand-in for the bundled ad SDK view com.bytedance.sdk.component.widget.recycler.RecyclerView, which this repository lacks:
// a plain frame that keeps its layout manager, adapter, decorations and scroll listeners; it lays out no items of its own.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public abstract static class LayoutManager { }

    public static class State { }

    public abstract static class Adapter { }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }
    }

    public static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    private LayoutManager layoutManager;
    private Adapter adapter;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public void setLayoutManager(LayoutManager layoutManager) { this.layoutManager = layoutManager; }

    public void setAdapter(Adapter adapter) { this.adapter = adapter; }

    public void addItemDecoration(ItemDecoration decoration) { decorations.add(decoration); }

    // adds a scroll listener
    public void vf(OnScrollListener listener) { scrollListeners.add(listener); }

    // the adapter position of a child view, or -1
    public int x(View child) { return indexOfChild(child); }

    // scrolls the list on by the given number of items; the stand-in lays out no items, so nothing moves
    public void s(int items) { }
}
