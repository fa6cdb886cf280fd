// Stand-in for the SDK class com.kwad.components.ad.reward.presenter.b, which this repository lacks: the base of the reward
// page's presenters under their short names (its page context qV).
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.g;
import com.kwad.sdk.mvp.Presenter;

public class b extends Presenter {
    public g qV;

    public b() {
    }

    public void bind(g context) {
        this.qV = context;
        J();
    }

    public void J() { }
    public void cU(int p0) { }
    public void cV(int p0) { }
    public void hj() { }
    public void l(double p0) { }
}
