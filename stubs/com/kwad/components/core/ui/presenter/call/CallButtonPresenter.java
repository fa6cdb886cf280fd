// Stand-in for the SDK class com.kwad.components.core.ui.presenter.call.CallButtonPresenter, which this repository lacks: only the members its callers use.
package com.kwad.components.core.ui.presenter.call;

public class CallButtonPresenter {
    public CallButtonPresenter() {
    }
}
