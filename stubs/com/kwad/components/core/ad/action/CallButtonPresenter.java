// Stand-in for the SDK class com.kwad.components.core.ad.action.CallButtonPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.ad.action;

public class CallButtonPresenter {
    public CallButtonPresenter() {
    }
}
