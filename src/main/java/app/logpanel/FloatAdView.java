/*
 * A floating-panel entry view that inflates its layout into itself and creates a LogPanelView
 * alongside it. A click on the action view looks up a FloatWindow task by name in the shared
 * TaskManager.instance. If none exists, it starts a new TaskHelper request carrying that
 * LogPanelView; otherwise it toggles the window's visibility flag when params are present. On a
 * configuration change it asks WindowAnimator to slide its parent to the nearest screen edge.
 * Detaching removes a task by name, and onLayout makes the view visible.
 */
package app.logpanel;

import ad.floating.FloatAdParams;
import app.tools.monitor.floating.FloatWindow;
import ad.floating.TaskHelper;
import ad.floating.TaskManager;
import app.tools.monitor.floating.util.WindowAnimator;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mykj.mjqlzs.R;
import com.lib.strings.codec.StringDecoder;

public class FloatAdView extends FrameLayout implements Layoutable {

    private TextView actionView;
    private View rootView;

    private LogPanelView floatAdLayout;

    public FloatAdView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here, so rootView, actionView and floatAdLayout are set before
     * any click can arrive.
     */
    private void initView(Context context) {
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.tw2, this);
        actionView = rootView.findViewById(R.id.h4_);
        // The LogPanelView is constructed, not inflated, and is handed out only through
        // getFloatAdLayout and layoutOf.
        floatAdLayout = new LogPanelView(context);
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = StringDecoder.decode(new byte[]{}, 85);
                FloatWindow floatWindow = TaskManager.instance.getTask(name);
                // With no task registered under that name, a new request is built with the panel
                // view and started, and this click ends without toggling anything.
                if (floatWindow == null) {
                    TaskHelper.requestFor(getContext())
                            .setUrl(StringDecoder.decode(new byte[]{}, 7))
                            .setView(layoutOf(FloatAdView.this))
                            .start();
                    return;
                }
                FloatAdParams params = floatWindow.getParams();
                if (params == null) {
                    return;
                }

                // Inverts the current state: a visible window is flagged INVISIBLE, otherwise
                // VISIBLE.
                floatWindow.setVisibilityFlag(params.isVisible ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    public static LogPanelView layoutOf(FloatAdView v) {
        return v.getFloatAdLayout();
    }

    public LogPanelView getFloatAdLayout() {
        return floatAdLayout;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The parent is what gets moved to the edge; with no parent, or a parent that is not a
        // ViewGroup, nothing is animated.
        ViewParent group = this.getParent();
        if (group == null) {
            return;
        }
        if (!(group instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) group;
        WindowAnimator.animateToEdge(viewGroup);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        String name = StringDecoder.decode(new byte[]{}, 161);
        // Drops the task from the shared TaskManager once this view leaves its window.
        TaskManager.instance.removeTask(name);
    }

    @Override
    public void onLayout() {
        setVisibility(View.VISIBLE);
    }
}
