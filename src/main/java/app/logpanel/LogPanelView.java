/*
 * Shows ConfigEntry records in a floating panel that holds a RecyclerView, header count labels, an
 * empty-state view and five touch controls: close, copy all, auto-scroll toggle, clear, and jump
 * to top or bottom. New records arrive through addItemData, which appends them to the adapter and
 * scrolls to the newest one while stickToBottom is set and no scroll is in progress. A data
 * observer on the adapter refreshes the count labels and switches between list and empty view.
 * Scroll listeners keep the scrolling and hasNewItems flags, which the observer and addItemData
 * read. resizeView sets the panel to a fraction of the screen after layout or configuration
 * changes.
 */
package app.logpanel;

import app.assets.Logger2;
import app.assets.ThreadUtils;
import ad.floating.TaskHelper;
import ad.floating.TaskManager;
import app.tools.monitor.floating.adapter.ItemAdapter;
import app.tools.monitor.floating.util.AppUtils;
import app.tools.monitor.floating.util.ScreenUtil;
import app.info.model.ConfigEntry;
import app.support.codec.text.decode.TextDecoder;
import app.support.format.text.TextJoiner;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mykj.mjqlzs.R;
import com.strings.codec.core.StringDecoder;

import java.util.List;

/**
 * The view is its own touch listener for every control, and onTouch picks the action by view id.
 */
public class LogPanelView extends FrameLayout implements ItemListView<ConfigEntry>, FloatPanelView, View.OnTouchListener {
    private RecyclerView recycleView;
    private ItemAdapter adapter;
    private TextView countLabel, sizeLabel, summaryLabel, topLabel, newItemsLabel;
    private TextView copyAllView, autoScrollView, clearView, toTopView;
    private ImageView closeView;
    private View emptyView;
    /**
     * The adapter size seen at the last onChanged, kept so the observer can tell when the list has
     * grown.
     */
    private int itemCount;
    /**
     * stickToBottom starts true, so new items are followed from the start; autoScroll stays false
     * until the first scroll callback; scrolling is true while the list is not idle.
     */
    private boolean hasNewItems, stickToBottom = true, autoScroll, scrolling;
    /**
     * Decides whether the next press of the top/bottom button goes to the top or to the end.
     */
    private boolean scrollToTopNext = true;

    /**
     * Each constructor calls initView, so views are bound and the list is set up whichever way the
     * view is created.
     */
    public LogPanelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LogPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LogPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Must run after bindViews, because the observer and listeners use recycleView and the labels.
     */
    private void setupList() {
        adapter = new ItemAdapter();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int size = adapter.getItemCount();
                // hasNewItems is true when the scroll handler last saw the final item fully
                // visible. Example: itemCount 10 with item 9 in view, then an item is added, so
                // size is 11 > 10 and the hint label is cleared.
                if (size > itemCount && hasNewItems) {
                    newItemsLabel.setText("");
                    hasNewItems = false;
                }
                itemCount = size;
                // Each label is a decoded prefix followed by a number: the total size, or
                // adapter.countOf for a decoded key.
                countLabel.setText(StringDecoder.decode(new byte[]{}, 175) + size);
                sizeLabel.setText(TextDecoder.decode(new byte[]{}, 56) + adapter.countOf(StringDecoder.decode(new byte[]{}, 1)));
                summaryLabel.setText(StringDecoder.decode(new byte[]{}, 25) + adapter.countOf(TextDecoder.decode(new byte[]{}, 25)));
                // A size of zero hides the list and shows the empty placeholder; any other size
                // does the reverse.
                if (size > 0) {
                    emptyView.setVisibility(View.GONE);
                    recycleView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recycleView.setVisibility(View.GONE);
                }
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.zwz));
        recycleView.addItemDecoration(itemDecoration);

        recycleView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // the first scroll callback only arms the handler
                if (!autoScroll) {
                    autoScroll = true;
                    return;
                }
                // The cast relies on the LinearLayoutManager set in this method.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recycleView.getLayoutManager();
                int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
                // With an empty adapter both sides are -1 (the last-visible lookup returns
                // RecyclerView.NO_POSITION), so the flag becomes true.
                hasNewItems = lastItem == adapter.getItemCount() - 1;
                boolean isTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                // The labels are left unchanged only when the first item and the last item are
                // both fully visible, for example 3 short items that all fit on screen.
                if (!isTop || !hasNewItems) {
                    newItemsLabel.setText(hasNewItems ? StringDecoder.decode(new byte[]{}, 102) : "");
                    topLabel.setText(isTop ? StringDecoder.decode(new byte[]{}, 39) : "");
                }
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both dragging and settling count as scrolling, so addItemData does not jump to
                // the end while the user is moving the list.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    private void initView(Context context) {
        bindViews(context);
        setupList();
    }

    private void bindViews(Context context) {
        // Inflating with this as the root attaches the layout as children, so v is this view and
        // the lookups search its children.
        View v = LayoutInflater.from(context).inflate(R.layout.pce, this);
        closeView = v.findViewById(R.id.i2m);
        recycleView = v.findViewById(R.id.nsn);
        newItemsLabel = v.findViewById(R.id.kv4);
        topLabel = v.findViewById(R.id.gs8);
        copyAllView = v.findViewById(R.id.x4v);
        countLabel = v.findViewById(R.id.kei);
        sizeLabel = v.findViewById(R.id.rq5);
        summaryLabel = v.findViewById(R.id.vis);
        autoScrollView = v.findViewById(R.id.n_m);
        emptyView = v.findViewById(R.id.d90);
        clearView = v.findViewById(R.id.emh);
        toTopView = v.findViewById(R.id.poo);

        // Touch listeners are used instead of click listeners, so each action fires on ACTION_DOWN
        // as handled in onTouch.
        closeView.setOnTouchListener(this);
        copyAllView.setOnTouchListener(this);
        autoScrollView.setOnTouchListener(this);
        clearView.setOnTouchListener(this);
        toTopView.setOnTouchListener(this);

    }


    /**
     * Builds a header with the list size and two countOf totals. Each entry then adds one block
     * with extra, key, value, label and the formatted timestamp, between decoded separators.
     */
    private void copyAllLogs(Context context) {
        StringBuilder sb = new StringBuilder();
        List<ConfigEntry> list = adapter.getItems();
        if (list != null && !list.isEmpty()) {
            sb.append(TextDecoder.decode(new byte[]{}, 104)).append(list.size())
                    .append(TextDecoder.decode(new byte[]{}, 178))
                    .append(StringDecoder.decode(new byte[]{}, 177)).append(StringDecoder.decode(new byte[]{}, 174)).append(adapter.countOf(TextDecoder.decode(new byte[]{}, 146))).append(StringDecoder.decode(new byte[]{}, 122)).append(TextDecoder.decode(new byte[]{}, 56)).append(StringDecoder.decode(new byte[]{}, 139)).append(adapter.countOf(TextDecoder.decode(new byte[]{}, 45))).append(StringDecoder.decode(new byte[]{}, 39))
                    .append(StringDecoder.decode(new byte[]{}, 69))
                    .append(TextDecoder.decode(new byte[]{}, 191))
                    .append(TextDecoder.decode(new byte[]{}, 180));
            for (ConfigEntry entry : list) {
                sb.append(StringDecoder.decode(new byte[]{}, 118) + entry.extra + StringDecoder.decode(new byte[]{}, 75) + TextDecoder.decode(new byte[]{}, 168) + TextDecoder.decode(new byte[]{}, 252)
                        + entry.key + TextDecoder.decode(new byte[]{}, 26) + StringDecoder.decode(new byte[]{}, 229) + StringDecoder.decode(new byte[]{}, 88) + entry.value + TextDecoder.decode(new byte[]{}, 172) + StringDecoder.decode(new byte[]{}, 113) + TextDecoder.decode(new byte[]{}, 87)
                        + entry.label + StringDecoder.decode(new byte[]{}, 223) + AppUtils.formatDate(entry.timestamp) + TextDecoder.decode(new byte[]{}, 213));
                sb.append(StringDecoder.decode(new byte[]{}, 102));
            }
        }
        // A null or empty list leaves the builder empty, so nothing is copied and no toast is
        // shown.
        if (!TextUtils.isEmpty(sb.toString())) {
            AppUtils.copyToClipboard(getContext(), sb.toString());
            AppUtils.showToast(context, TextDecoder.decode(new byte[]{}, 95));
        }
    }

    /**
     * The work is posted to the target's queue, so it runs after the current layout pass and uses
     * the screen size at that moment.
     */
    private void resizeView(View target) {
        if (target == null) return;
        target.post(new Runnable() {
            @Override
            public void run() {
                // Portrait size is half the width and 2/5 of the height. Example: 1080x2400 gives
                // 540 wide and 2400/5*2 = 960 high. The integer division truncates first, so a
                // height of 2401 also gives 960.
                int width = (int) (ScreenUtil.getScreenWidth(getContext()) / 5.0 * 2.5);
                int height = ScreenUtil.getScreenHeight(getContext()) / 5 * 2;
                if (AppUtils.isLandscape(getContext())) {
                    // Landscape size is a quarter of the width and 2/3 of the height. Example:
                    // 2400x1080 gives 600 by 1080/3*2 = 720.
                    width = (int) (ScreenUtil.getScreenWidth(getContext()) / 4.0);
                    height = ScreenUtil.getScreenHeight(getContext()) / 3 * 2;
                }
                StringBuilder builder = new StringBuilder();
                // Appends width and then height to one builder to make a debug message.
                TextJoiner.appendDecoded(new byte[]{}, 201, builder, width);
                String sizeMessage = TextJoiner.appendDecodedToString(new byte[]{}, 105, builder, height);
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 111), sizeMessage);
                // The existing layout params are changed and then set again, so the view lays out
                // with the new size.
                ViewGroup.LayoutParams params = target.getLayoutParams();
                params.width = width;
                params.height = height;
                target.setLayoutParams(params);
                // The panel is only made visible after it has been sized.
                setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public RecyclerView getRecycleView() {
        return recycleView;
    }

    @Override
    public View getCloseView() {
        return closeView;
    }

    @Override
    public View getCopyAllView() {
        return copyAllView;
    }

    @Override
    public View getAutoScrollView() {
        return autoScrollView;
    }

    @Override
    public View getClearView() {
        return clearView;
    }

    @Override
    public View getToTopView() {
        return toTopView;
    }

    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }

    /**
     * A null item is ignored. The adapter append happens on the caller's thread, but the scroll
     * runs on the main thread.
     */
    @Override
    public void addItemData(ConfigEntry item) {
        if (item == null) return;
        adapter.addItem(item);
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            app.assets.MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Stick, scroll state and size are checked again inside the runnable, because
                    // they may change before it runs on the main thread.
                    if (stickToBottom && !scrolling && adapter.getItemCount() > 0) {
                        recycleView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            });
        } else {
            if (stickToBottom && !scrolling && adapter.getItemCount() > 0) {
                recycleView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizing here lets an orientation change switch between the portrait and landscape
        // fractions.
        resizeView(this);
    }

    @Override
    public void onLayout() {
        // This is the no-argument panel callback, not View.onLayout; it only runs a resize.
        resizeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the named task from the shared TaskManager when the panel leaves the window.
        TaskManager.instance.removeTask(TextDecoder.decode(new byte[]{}, 91));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN on a known control is consumed and returns true; all other events
        // return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int id = v.getId();
            if (id == R.id.i2m) {
                TaskHelper.hideTask(StringDecoder.decode(new byte[]{}, 136));
                return true;
            } else if (id == R.id.x4v) {
                copyAllLogs(getContext());
                return true;
            } else if (id == R.id.n_m) {
                // Flips auto-follow, then shows the new state with a background drawable and a
                // toast.
                stickToBottom = !stickToBottom;
                if (stickToBottom) {
                    autoScrollView.setBackgroundResource(R.drawable.f9g);
                    AppUtils.showToast(v.getContext(), StringDecoder.decode(new byte[]{}, 43));
                } else {
                    autoScrollView.setBackgroundResource(R.drawable.wiz);
                    AppUtils.showToast(v.getContext(), StringDecoder.decode(new byte[]{}, 255));
                }
                return true;
            } else if (id == R.id.emh) {
                adapter.clearItems();
                AppUtils.showToast(v.getContext(), StringDecoder.decode(new byte[]{}, 144));
                return true;
            } else if (id == R.id.poo) {
                // Any jump turns auto-follow off, so new items do not pull the view back to the
                // end.
                stickToBottom = false;
                autoScrollView.setBackgroundResource(R.drawable.wiz);
                if (scrollToTopNext) {
                    toTopView.setText(StringDecoder.decode(new byte[]{}, 217));
                    recycleView.scrollToPosition(0);
                    AppUtils.showToast(v.getContext(), TextDecoder.decode(new byte[]{}, 67));
                } else {
                    toTopView.setText(StringDecoder.decode(new byte[]{}, 71));
                    recycleView.scrollToPosition(adapter.getItemCount() - 1);
                    AppUtils.showToast(v.getContext(), TextDecoder.decode(new byte[]{}, 177));
                }
                // Flipped after every press, so presses go top, end, top, and the button text is
                // updated to match.
                scrollToTopNext = !scrollToTopNext;
                return true;
            }
        }
        return false;
    }
}
