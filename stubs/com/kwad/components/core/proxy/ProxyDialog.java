// Stand-in for the SDK class com.kwad.components.core.proxy.ProxyDialog, which this repository lacks: a dialog over an activity whose
// content is its layout or the view it creates, handed to onViewReady once made.
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class ProxyDialog extends Dialog {
    protected final Context mContext;

    public ProxyDialog(Activity activity) {
        super(activity);
        mContext = activity;
    }

    public abstract int getLayoutId();

    public ViewGroup createContentView() {
        return null;
    }

    public void onViewReady(View view) {
    }

    public void initView(View view) {
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = createContentView();
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        }
        setContentView(view);
        if (isFullScreen() && getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        initView(view);
        onViewReady(view);
    }
}
