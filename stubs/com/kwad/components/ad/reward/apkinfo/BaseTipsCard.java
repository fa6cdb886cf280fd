// Stand-in for the SDK class com.kwad.components.ad.reward.apkinfo.BaseTipsCard, which this repository lacks: a tips card whose view is
// found in (or inflated from a ViewStub of) its page.
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public abstract class BaseTipsCard {
    protected ViewGroup rootView;
    protected TipsCardModel tipsCardModel;

    public void bindView(ViewGroup parent, int stubId, int rootId) {
        if (parent == null) {
            return;
        }
        View root = parent.findViewById(rootId);
        if (root == null) {
            View stub = parent.findViewById(stubId);
            if (stub instanceof ViewStub) {
                root = ((ViewStub) stub).inflate();
            } else {
                root = stub;
            }
        }
        if (root instanceof ViewGroup) {
            rootView = (ViewGroup) root;
        }
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public void bindData(TipsCardModel model) {
        tipsCardModel = model;
    }
}
