/*
 * Interstitial ad presenter that runs a scripted web page through a TachikomaBridge and passes the
 * page's events on to the shared InterstitialCallerContext. The bridge is created in onCreate,
 * bound in onBindBridge with the activity, the ad result data and this page as its listener, and
 * released in onUnbind. The template handler it registers reports an event and then records the
 * template result on the caller context. Named ad actions from the page become callbacks on the
 * caller context's interaction listener.
 */
package com.kwad.components.ad.interstitial.webview;

import androidx.annotation.Nullable;

import com.kwad.components.ad.interstitial.presenter.InterstitialCallerContext;
import com.kwad.components.ad.interstitial.presenter.InterstitialPresenter;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.jshandler.WebCardStatusHandler;
import com.kwad.components.core.webview.tachikoma.TachikomaBridge;
import com.kwad.components.core.webview.tachikoma.TachikomaListener;
import com.kwad.components.core.webview.tachikoma.handler.EnableHandler;
import com.kwad.components.core.webview.tachikoma.handler.MuteStateHandler;
import com.kwad.components.core.webview.tachikoma.handler.TkTemplateHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState4;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.model.TemplateResponse;
import com.kwad.sdk.widget.TouchCoordsView;
import com.guard.strings.codec.StringDecoder;

public abstract class InterstitialWebPage extends InterstitialPresenter implements TachikomaListener {
    private TachikomaBridge tachikomaBridge;

    /**
     * Static accessor that returns the given page's callerContext field, used from the anonymous
     * template callback below.
     */
    public static InterstitialCallerContext getPageCallback(InterstitialWebPage interstitialWebPage) {
        return interstitialWebPage.callerContext;
    }

    @Override
    public void onBindBridge() {
        super.onBindBridge();
        // Needs the bridge from onCreate, so onCreate must run before this bind; this page gets
        // the bridge's callbacks through its TachikomaListener methods.
        this.tachikomaBridge.bind(getActivity(), this.callerContext.mAdResultData, this);
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return this.callerContext.touchCoordsView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The bridge is made per page with the id -1 and the presenter's context; it is not bound
        // until onBindBridge.
        this.tachikomaBridge = new TachikomaBridge(-1L, getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Release only when a bridge exists, so unbinding a page whose onCreate never ran does
        // nothing here.
        TachikomaBridge tachikomaBridge = this.tachikomaBridge;
        if (tachikomaBridge != null) {
            tachikomaBridge.release();
        }
    }

    @Override
    public void registerHandlers(ComponentRegistry componentRegistry, JsBridgeContext jsBridgeContext) {
        // Only the template handler is registered here; when a template comes back it goes to
        // onTemplateResponse after the report call.
        componentRegistry.registerHandler(new TkTemplateHandler(new TkTemplateHandler.TemplateCallback() {
            @Override
            public final void onTemplateReceived(TemplateResponse templateResponse) {
                // Report event 177 for this ad before handling the template result
                InterstitialReporter.getInstance()
                        .report(getPageCallback(InterstitialWebPage.this).mAdTemplate, 1L, 177L);
                InterstitialWebPage.this.onTemplateResponse(templateResponse);
            }
        }));
    }

    @Override
    public final void handleAdAction(JsHandler.JsHandlerParams jsHandlerParams) {
        // Holds which listener callback to fire; the char value 65535 stands for "no known
        // action".
        char actionIndex;
        InterstitialCallerContext callerContext = this.callerContext;
        // Without a caller context or listener there is nowhere to send the action, so it is
        // dropped.
        if (callerContext == null || callerContext.adInteractionListener == null) {
            return;
        }
        // Map the action name sent by the page to the matching listener callback
        String action = jsHandlerParams.firstString;
        // firstString must be non-null because hashCode is called on it. Each case then checks
        // equals against the expected name, so another string with the same hash still ends up as
        // 65535.
        switch (action.hashCode()) {
            case -2079474009:
                if (action.equals(StringDecoder.decode(new byte[]{}, 47))) {
                    actionIndex = 4;
                    break;
                }
                actionIndex = 65535;
                break;
            case -1929947611:
                if (action.equals(shield.runtime.text.codec.impl.StringDecoder.decode(new byte[]{}, 112))) {
                    actionIndex = 0;
                    break;
                }
                actionIndex = 65535;
                break;
            case -1228923142:
                if (action.equals(StringDecoder.decode(new byte[]{}, 109))) {
                    actionIndex = 3;
                    break;
                }
                actionIndex = 65535;
                break;
            case 1609027339:
                if (action.equals(StringDecoder.decode(new byte[]{}, 72))) {
                    actionIndex = 2;
                    break;
                }
                actionIndex = 65535;
                break;
            case 1852274314:
                if (action.equals(StringDecoder.decode(new byte[]{}, 77))) {
                    actionIndex = 1;
                    break;
                }
                actionIndex = 65535;
                break;
            default:
                actionIndex = 65535;
                break;
        }
        // Indexes 0 to 4 pick show, clicked, page dismiss, closed and skipped. 65535 hits the
        // empty branch, so an unknown action fires nothing.
        if (actionIndex == 0) {
            this.callerContext.adInteractionListener.onAdShow();
        } else if (actionIndex == 1) {
            this.callerContext.adInteractionListener.onAdClicked();
        } else if (actionIndex == 2) {
            this.callerContext.adInteractionListener.onPageDismiss();
        } else if (actionIndex == 3) {
            this.callerContext.adInteractionListener.onAdClosed();
        } else if (actionIndex != 4) {
        } else {
            this.callerContext.adInteractionListener.onSkippedAd();
        }
    }

    @Override
    public final void handleMuteState(MuteStateHandler muteStateHandler) {
        TachikomaState tachikomaState = new TachikomaState();
        // The muted flag is the inverse of the play config's sound setting. For example, sound
        // enabled true sends muted false.
        tachikomaState.muted = !this.callerContext.videoPlayConfig.isVideoSoundEnable();
        muteStateHandler.sendMuteState(tachikomaState);
    }

    @Override
    public final void handleEnable(EnableHandler enableHandler) {
    }

    /**
     * This and the other empty callbacks do nothing in this page; handleWebCardStatus,
     * handleTachikomaState4 and onWebClose are not final, so subclasses may override them.
     */
    @Override
    public void handleWebCardStatus(WebCardStatusHandler webCardStatusHandler) {
    }

    @Override
    public void handleTachikomaState4(TachikomaState4 tachikomaState4) {
    }

    @Override
    public final void handleTachikomaState(TachikomaState tachikomaState) {
    }

    @Override
    public void onWebClose(WebCloseStatus webCloseStatus) {
    }

    @Override
    public final void onAdTemplateUpdate(AdTemplate adTemplate) {
    }

    @Override
    public final void onTemplateResponse(@Nullable TemplateResponse templateResponse) {
        InterstitialCallerContext callerContext = this.callerContext;
        // Sets the received flag on the caller context before it gets the template's interaction
        // type and status.
        callerContext.templateResultReceived = true;
        callerContext.handleTemplateResult(templateResponse.interactionType, templateResponse.status);
    }
}
