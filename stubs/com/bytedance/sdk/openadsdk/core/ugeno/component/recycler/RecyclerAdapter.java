// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerAdapter, which this repository lacks:
// the ugeno list's adapter; it keeps the items and the callbacks it is handed.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.anim.ClickListener;
import com.bytedance.adsdk.ugeno.anim.NodeParser;
import com.bytedance.adsdk.ugeno.model.ClickCallback;
import com.bytedance.adsdk.ugeno.model.TouchListener;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps each callback, data source, binder and view map it is handed, and appends submitted lists
 * to its items, skipping null; the context is ignored, and the notify and update methods do
 * nothing.
 */
public class RecyclerAdapter extends RecyclerView.Adapter {
    public interface AdapterBinder { }

    public interface AdapterCallback { }

    public interface AdapterDecorator {
        void onAttached();

        void onDetached();

        View getHeaderView();
    }

    private final List<ItemData> items = new ArrayList<>();
    private ClickCallback clickCallback;
    private ClickListener eventListener;
    private TouchListener touchListener;
    private ItemDataSource dataSource;
    private AdapterBinder binder;
    private AdapterCallback adapterCallback;
    private Map<Integer, NodeParser.Node2> viewMap;

    public RecyclerAdapter(Context context) { }

    public void setClickCallback(ClickCallback p0) { clickCallback = p0; }
    public void setEventListener(ClickListener p0) { eventListener = p0; }
    public void setTouchListener(TouchListener p0) { touchListener = p0; }
    public void setDataSource(ItemDataSource p0) { dataSource = p0; }
    public void setBinder(AdapterBinder p0) { binder = p0; }
    public void setViewMap(Map<Integer, NodeParser.Node2> p0) { viewMap = p0; }
    public void setAdapterCallback(AdapterCallback p0) { adapterCallback = p0; }

    public void submitItems(List<ItemData> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public void notifyItemsAdded(int start, int end) { }
    public void updateData(Object item) { }
    public void notifyItemChanged(int position, Object item) { }
}
