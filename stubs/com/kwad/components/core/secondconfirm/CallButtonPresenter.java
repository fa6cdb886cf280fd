// Stand-in for the SDK class com.kwad.components.core.secondconfirm.CallButtonPresenter, which this repository lacks: only the members its callers use.
package com.kwad.components.core.secondconfirm;

public class CallButtonPresenter extends android.view.View {
    public CallButtonPresenter(android.app.Activity p0, android.app.DialogFragment p1, Object p2) { super(p0); }
    public CallButtonPresenter() {
        super((android.content.Context) null);
    }
}
