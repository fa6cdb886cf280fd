// Stand-in for the SDK class com.kwad.components.core.titlebar.TitleBarHelper, which this repository lacks: a web page's title bar
// (back, title, close), put at the top of the page's root.
package com.kwad.components.core.titlebar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarHelper {
    public interface TitleBarClickListener {
        void onBackClick(View view);

        void onCloseClick(View view);
    }

    private final LinearLayout titleBar;
    private final TextView titleView;
    private final Button closeView;
    private TitleBarClickListener listener;

    public TitleBarHelper(View root) {
        Context context = root.getContext();
        titleBar = new LinearLayout(context);
        Button backView = new Button(context);
        backView.setText("Back");
        titleView = new TextView(context);
        closeView = new Button(context);
        closeView.setText("Close");
        titleBar.addView(backView);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(closeView);
        backView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick(v);
            }
        });
        closeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseClick(v);
            }
        });
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(titleBar, 0);
        }
    }

    public void setTitleBarModel(TitleBarModel model) {
        titleView.setText(model.title);
    }

    public void setCloseVisible(boolean visible) {
        closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleBarClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    public ViewGroup getTitleBarView() {
        return titleBar;
    }
}
