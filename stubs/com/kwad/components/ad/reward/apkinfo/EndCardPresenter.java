// Stand-in for the SDK type com.kwad.components.ad.reward.apkinfo.EndCardPresenter, which this repository lacks: the native end card of the reward page, in its stub or its root (shown and hidden).
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.kwad.components.ad.reward.RewardPageContext;

public class EndCardPresenter {
    private final RewardPageContext pageContext;
    private ViewStub stub;
    private View root;

    public EndCardPresenter(RewardPageContext pageContext, ViewStub stub) {
        this.pageContext = pageContext;
        this.stub = stub;
    }

    public EndCardPresenter(RewardPageContext pageContext, ViewGroup root) {
        this.pageContext = pageContext;
        this.root = root;
    }

    public void show() {
        if (root == null && stub != null) {
            root = stub.inflate();
            stub = null;
        }
        if (root != null) {
            root.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (root != null) {
            root.setVisibility(View.GONE);
        }
    }
}
