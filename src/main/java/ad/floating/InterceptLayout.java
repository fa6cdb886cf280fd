/*
 * A FrameLayout that wraps a floating window's content and decides which touches it takes from its
 * children. Every touch is first passed to touchListener. On a panel view, downs on its buttons
 * stay with the buttons. On a list view, moves are taken when they fall outside the list or when
 * the list cannot scroll further that way. While request.isDragging is set, touches are kept here.
 * It reports its first layout once through layoutListener and calls the listener's dismiss when
 * detached from the window.
 */
package ad.floating;

import app.tools.monitor.floating.listener.LayoutListener;
import app.tools.monitor.floating.listener.TouchListener;
import app.tools.monitor.floating.util.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logpanel.FloatPanelView;
import app.logpanel.ItemListView;

public class InterceptLayout extends FrameLayout {
    private FloatAdParams request;

    /**
     * Set after the first layout pass so layoutListener fires once, however many later layout
     * passes occur.
     */
    private boolean laidOut;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, used as the origin for move distances; being
     * screen-relative, they do not shift if this layout itself moves.
     */
    private float downX, downY;
    private int touchSlop;

    public LayoutListener layoutListener;
    public TouchListener touchListener;

    public InterceptLayout(@NonNull Context context) {
        super(context);

    }

    public InterceptLayout(@NonNull Context context, FloatAdParams request) {
        super(context);
        this.request = request;
        // Touch slop comes from the system configuration, so the diagonal threshold scales with
        // the device.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Assumes request.view is a FloatPanelView, which the caller checks first; getters may return
     * null, and isInsideAny skips those entries.
     */
    private View[] getClickViews() {
        View[] clickViews = new View[5];
        clickViews[0] = ((FloatPanelView) request.view).getCloseView();
        clickViews[1] = ((FloatPanelView) request.view).getCopyAllView();
        clickViews[2] = ((FloatPanelView) request.view).getAutoScrollView();
        clickViews[3] = ((FloatPanelView) request.view).getClearView();
        clickViews[4] = ((FloatPanelView) request.view).getToTopView();
        return clickViews;
    }

    /**
     * Returns true at the first non-null view containing the event point; a null or empty array
     * gives false.
     */
    private boolean isInsideAny(View[] views, MotionEvent event) {
        if (views == null || views.length == 0) return false;
        for (View view : views) {
            if (view == null) {
                continue;
            }

            if (AppUtils.isPointInView(view, (int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (request.listener != null) {
            request.listener.dismiss();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener sees each event before the intercept decision, including ones this layout
        // goes on to take.
        if (ev != null && touchListener != null) touchListener.onTouch(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                if (request.view instanceof FloatPanelView) {
                    // Returning false leaves the gesture with the button so its click still works.
                    if (isInsideAny(getClickViews(), ev)) return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getRawX();
                float currentY = ev.getRawY();
                int dx = (int) (currentX - downX);
                int dy = (int) (currentY - downY);
                int adx = Math.abs(dx);
                int ady = Math.abs(dy);

                if (request.view instanceof ItemListView) {
                    RecyclerView recycleView = ((ItemListView) request.view).getRecycleView();
                    // Touches outside the list are always taken by this layout
                    if (recycleView == null || !AppUtils.isPointInView(recycleView, (int) ev.getX(), (int) ev.getY())) {
                        return true;
                    }
                    // Mostly vertical move: finger down, e.g. dy = +40, is taken only when the
                    // list cannot scroll up any more; finger up is taken only when the last
                    // visible position equals getDataSize() - 1.
                    if (ady > adx) {
                        if (dy > 0) {
                            return !recycleView.canScrollVertically(-1);
                        }
                        return recycleView.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) recycleView.getLayoutManager()).findLastVisibleItemPosition() == ((ItemListView) request.view).getDataSize() - 1;
                    } else if (adx > touchSlop && ady > touchSlop) {
                        return true;
                    }
                }
                break;
        }

        // Downs off the buttons and list moves not claimed above end here, where the dragging flag
        // forces interception.
        return request.isDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Guard keeps layoutListener to a single call per view instance.
        if(!laidOut){
            laidOut = true;

            if(layoutListener != null) layoutListener.onLayout();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null && touchListener !=null) touchListener.onTouch(event);
        // While dragging, the event is reported as consumed even if no child or the base class
        // would handle it.
        return request.isDragging || super.onTouchEvent(event);
    }
}
