// Stand-in for the SDK class com.kwad.components.ad.reward.presenter.tachikoma.TkCardBasePresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.presenter.tachikoma;

public class TkCardBasePresenter {
    public android.view.ViewStub mCallerContext;
    public TkCardBasePresenter() {
    }
    public java.lang.String getTKReaderScene() { return null; }
    public java.lang.String getTkTemplateId() { return null; }
}
