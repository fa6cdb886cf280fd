// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.dialog.TkDialogPresenter, which this repository lacks: the presenter of a Tachikoma card dialog: makes the card's presenter and registers its script handlers. The script engine isn't rebuilt, so no template arrives.
package com.kwad.components.core.webview.tachikoma.dialog;

import com.kwad.components.core.webview.tachikoma.TkPresenter;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.model.TemplateResponse;
import com.kwad.sdk.mvp.Presenter;

public abstract class TkDialogPresenter extends Presenter {
    public TkDialogController controller;
    public TkPresenter tkPresenter;

    public abstract TkPresenter createTkPresenter();

    public void bind(TkDialogController controller) {
        this.controller = controller;
        this.tkPresenter = createTkPresenter();
        registerJsHandlers(new ComponentRegistry(), new JsBridgeContext());
        onBind();
    }

    public void onTemplateResponse(TemplateResponse response) {
    }

    public void registerJsHandlers(ComponentRegistry registry, JsBridgeContext bridgeContext) {
    }
}
