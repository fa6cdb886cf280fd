/*
 * Holds a tab pager layout, its hosting activity, a scale factor and a context in public final
 * fields, so that one dialog event listener object carries all four.
 */
package app.tabs.view;

import app.ui.dialog.DialogListener;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ui.widget.TabPagerLayout;

public final class DialogCallbackHolder implements DialogListener.EventListener2 {
    public final TabPagerLayout pagerLayout;
    public final FragmentActivity activity;
    public final float scale;
    public final Context context;

    /**
     * Stores each argument exactly as passed, with no null checks and no copying.
     */
    public DialogCallbackHolder(TabPagerLayout pagerLayout, FragmentActivity activity, float scale, Context context) {
        this.pagerLayout = pagerLayout;
        this.activity = activity;
        this.scale = scale;
        this.context = context;
    }
}
