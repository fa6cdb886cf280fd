/*
 * A list widget backed by a RecyclerView. Configuration such as items, data source, binder and
 * layout manager is stored on fields first. render then builds a RecyclerAdapter from them,
 * attaches it with a spacing decoration, and installs a listener that forwards scroll, range, bind
 * and data-change events to the ItemCallback. Children are not added as views; each one's action
 * target goes into viewMap, keyed by the hash of its content description, and the map is handed to
 * the adapter. appendItems and updateItem return quietly before render, while setAdapterCallback
 * needs render to have run, as it calls the adapter directly.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.anim.NodeParser;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.layout.LayoutContainer;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.sdk.component.widget.recycler.LinearLayoutManager;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.textcodec.decode.util.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecyclerComponent extends LayoutContainer<RecyclerView> {

    /**
     * Keyed by contentDescription.hashCode(), so two children with equal descriptions share one
     * entry and the later one replaces the earlier.
     */
    private Map<Integer, NodeParser.Node2> viewMap = new HashMap();
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerAdapter adapter;
    private ItemDataSource dataSource;
    private ItemCallback itemCallback;
    /**
     * Holds the very list passed to setItems; appendItems grows it in place and onItemBound reads
     * from it, so the caller's list changes too.
     */
    private List<ItemData> items;
    private RecyclerAdapter.AdapterBinder adapterBinder;

    public RecyclerComponent(Context context) {
        super(context);
    }

    public interface ItemCallback {

        void onItemBound(int position, View view, ItemData item);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onRangeChanged(int positionStart, int itemCount);

        void onDataChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<ItemData> newItems) {
        // Does nothing before render has created the adapter, or for a null or empty batch.
        if (adapter == null || newItems == null || newItems.isEmpty()) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        int oldSize = items.size();
        items.addAll(newItems);

        // Only the new batch is submitted, and the notice starts at the old size: with 4 existing
        // items and 3 new ones it gets 4 and 7.
        adapter.submitItems(newItems);
        adapter.notifyItemsAdded(oldSize, items.size());
    }

    @Override
    public void addChildWithParams(BaseWidget childWidget, ViewGroup.LayoutParams params) {
        children.add(childWidget);
        // Unlike addChild, there are no null checks here, so the child and its content description
        // must both be non-null.
        viewMap.put(childWidget.getContentDescription().hashCode(), childWidget.getActionTarget());
    }

    @Override
    public LayoutContainer.LayoutAttributes setupComponents() {
        return null;
    }

    @Override
    public void render() {
        super.render();
        // Each render makes a fresh adapter, so a callback given to an earlier adapter through
        // setAdapterCallback is not carried over.
        adapter = new RecyclerAdapter(context);
        adapter.setClickCallback(clickCallback);
        adapter.setEventListener(eventListener);
        adapter.setTouchListener(touchListener);
        adapter.setDataSource(dataSource);
        adapter.setBinder(adapterBinder);
        adapter.setViewMap(viewMap);
        adapter.submitItems(items);
        ((RecyclerView) view).setLayoutManager(layoutManager);
        ((RecyclerView) view).setAdapter(adapter);
        ((RecyclerView) view).addItemDecoration(new SpacingItemDecoration((int) DimensionParser.toPixels(context, 10f)));
        ((RecyclerView) view).vf(new RecyclerEventListener(new RecyclerEventDefaults()) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (itemCallback != null) {
                    itemCallback.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onRangeChanged(int positionStart, int itemCount) {
                if (itemCallback != null) {
                    itemCallback.onRangeChanged(positionStart, itemCount);
                }
            }

            @Override
            public void onItemBound(int position, View itemView) {
                // Checks position against items, so a bind before setItems or outside the list's
                // range is not forwarded.
                if (itemCallback != null && position >= 0 && items != null && position < items.size()) {
                    ItemData item = items.get(position);
                    itemCallback.onItemBound(position, itemView, item);
                }
            }

            @Override
            public void onDataChanged() {
                if (itemCallback != null) {
                    itemCallback.onDataChanged();
                }
            }
        });
    }

    public void setDataSource(ItemDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public View createView() {
        return new RecyclerView(context);
    }

    public void setItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
    }

    @Override
    public void applyData(JSONObject data) {
        super.applyData(data);
    }

    public void setItems(List<ItemData> items) {
        this.items = items;
    }

    public void updateItem(int position, Object newItem) {
        if (adapter != null) {
            // The position goes only to the change notice; updateData receives the item alone.
            adapter.updateData(newItem);
            adapter.notifyItemChanged(position, newItem);
        }
    }

    public void setAdapterCallback(RecyclerAdapter.AdapterCallback adapterCallback) {
        adapter.setAdapterCallback(adapterCallback);
    }

    @Override
    public void addChild(BaseWidget childWidget) {
        if (childWidget == null) {
            return;
        }
        children.add(childWidget);
        if (childWidget.getContentDescription() != null) {
            viewMap.put(childWidget.getContentDescription().hashCode(), childWidget.getActionTarget());
        }
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        // Any value other than the one matching string installs a LinearLayoutManager; the
        // matching value leaves layoutManager as it was, which is null unless set earlier, and the
        // field is only applied at render.
        if (key.equals(TextDecoder.decode(new byte[]{}, 206))
                && !TextUtils.equals(TextDecoder.decode(new byte[]{}, 169), value)) {
            layoutManager = new LinearLayoutManager(context);
        }
    }

    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration implements RecyclerAdapter.AdapterDecorator {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            // Every item gets spacing on the left, right and bottom, and only the item for which
            // parent.x(view) returns 0 also gets it on top, so the gaps between items are not
            // doubled.
            if (parent.x(view) == 0) {
                outRect.top = spacing;
            }
        }

        @Override
        public void onAttached() {
        }

        @Override
        public void onDetached() {
        }

        @Override
        public View getHeaderView() {
            return null;
        }
    }
}
