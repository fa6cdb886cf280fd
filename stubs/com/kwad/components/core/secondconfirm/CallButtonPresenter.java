// Stand-in for the SDK class com.kwad.components.core.secondconfirm.CallButtonPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.secondconfirm;

public class CallButtonPresenter extends android.view.View {
    public CallButtonPresenter() {
        super((android.content.Context) null);
    }
}
