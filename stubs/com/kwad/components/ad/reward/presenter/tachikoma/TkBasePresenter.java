// Stand-in for the SDK type com.kwad.components.ad.reward.presenter.tachikoma.TkBasePresenter, which this repository lacks: a reward-page presenter that shows a Tachikoma card. The script engine isn't rebuilt, so no card renders; the presenter keeps its container and page context.
package com.kwad.components.ad.reward.presenter.tachikoma;

import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.core.webview.jshandler.JsSizeHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.model.SkipToEndInfo;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.mvp.Presenter;

public abstract class TkBasePresenter extends Presenter {
    public RewardPageContext callerContext;
    public RewardPageContext mCallerContext;
    public AdTemplate mAdTemplate;
    public EndCardDialog endCardDialog;

    public void bind(RewardPageContext context) {
        callerContext = context;
        mCallerContext = context;
        mAdTemplate = context.mAdTemplate;
        onBind();
    }

    public abstract FrameLayout getTKContainer();

    public abstract String getTKReaderScene();

    public abstract String getTkTemplateId();

    public void onTkRenderFailed(TKRenderFailReason reason) { }
    public void onSkipToEnd(SkipToEndInfo info) { }
    public void onAdTemplateReady(AdTemplate template) { }
    public boolean shouldKeepAlive() { return false; }
    public void onBindJsHandlers(ComponentRegistry registry, JsBridgeContext bridgeContext) { }
    public void onComputeSize(JsSizeHandler.SizeInfo size) { }
    public void onShow() { }

    // The card's end dialog, which may take the back press.
    public interface EndCardDialog {
        BackPressHandleResult handleBackPress();
    }
}
