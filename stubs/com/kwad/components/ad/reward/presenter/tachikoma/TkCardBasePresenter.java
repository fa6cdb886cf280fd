// Stand-in for the SDK class com.kwad.components.ad.reward.presenter.tachikoma.TkCardBasePresenter, which this repository lacks: a
// presenter that shows a Tachikoma card, named by its scene and template id.
package com.kwad.components.ad.reward.presenter.tachikoma;

import com.kwad.sdk.mvp.Presenter;

public abstract class TkCardBasePresenter extends Presenter {
    public Object mCallerContext;

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();
}
