/*
 * Presenter for a card rendered into a FrameLayout from the ad layout. onCreate finds the
 * container, and onBind marks the caller context as having the card and subscribes to playable
 * events. onUnbind unsubscribes. While a playable shows, the card is made invisible, and it is
 * shown again when the playable hides. A render failure is reported, the card is removed from
 * layout with GONE, and the caller context flag is cleared.
 */
package com.kwad.components.ad.fullscreen.tachikoma;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PlayableEventHub;
import com.kwad.components.ad.reward.listener.PlayableCallback;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.presenter.tachikoma.TkBasePresenter;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.mvp.MvpContext;
import com.text.codec.core.StringDecoder;

public final class TkCardPresenter extends TkBasePresenter {

    /**
     * Set in onCreate. The playable listener and getTKContainer both read it.
     */
    private FrameLayout container;

    @Override
    public final void onBind() {
        super.onBind();
        // Lets other presenters sharing callerContext see that the card is active. It is reset to
        // false only on render failure.
        callerContext.tkCardEnabled = true;
        // Registration pairs with the unregister in onUnbind, so the listener does not outlive the
        // binding.
        PlayableEventHub.getInstance().register(this.pageListener);
    }

    // Shows the card while no playable is on screen and hides it while one is
    private PlayableListener pageListener = new PlayableListener() {
        @Override
        public final void onPlayableHidden() {
            TkCardPresenter.this.container.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPlayableShown() {
            // INVISIBLE keeps the card's layout space, unlike the GONE used on render failure.
            TkCardPresenter.this.container.setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onPlayableRequested(PlayableSource playableSource, @Nullable PlayableCallback playableCallback) {

        }
    };

    @Override
    public final FrameLayout getTKContainer() {
        return this.container;
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 223);
    }

    @Override
    public final String getTkTemplateId() {
        // The template ID comes from the ad template held in the caller context.
        return AdInfoHelper.getCardTemplateId(((MvpContext) callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.container = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableEventHub.getInstance().unregister(this.pageListener);
    }

    @Override
    public final void onTkRenderFailed(TKRenderFailReason renderFailReason) {
        super.onTkRenderFailed(renderFailReason);
        RewardMonitor.reportTkRenderFail(mAdTemplate, renderFailReason);
        // GONE frees the card's space, and clearing the flag tells the shared context the card is
        // no longer active.
        container.setVisibility(View.GONE);
        callerContext.tkCardEnabled = false;
    }
}
