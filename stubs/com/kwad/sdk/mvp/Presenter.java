// Stand-in for the SDK class com.kwad.sdk.mvp.Presenter, which this repository lacks: a part of a page bound to the page's root view.
package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class Presenter {
    private View rootView;
    private Object callerContext;

    // Binds this presenter to the page's root view.
    public void create(View root) {
        rootView = root;
        onCreate();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    // The page state handed to this presenter by its page.
    public void setCallerContext(Object callerContext) {
        this.callerContext = callerContext;
    }

    public Object getCallerContext() {
        return callerContext;
    }

    public View getRootView() {
        return rootView;
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
