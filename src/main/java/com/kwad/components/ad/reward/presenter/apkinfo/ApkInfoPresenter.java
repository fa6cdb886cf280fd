/*
 * Sets up the native and web app-info cards on the reward page and reports clicks and install
 * actions on them. For valid templates, onBind creates a reward task group that it shares as
 * pageContext.verifyHelper, registers a reward-verify listener that stops both native cards, and
 * builds the optional side area and then the main card. Clicks on either container are reported
 * with position 2, and install actions with position 1. onUnbind releases the web card and the
 * area card, removes the listener and clears the shared task group.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import com.app.codec.strings.StringDecoder;

import runtime.support.codec.bytes.text.ByteStringDecoder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.apkinfo.ApkInfoCard;
import com.kwad.components.ad.reward.apkinfo.CardWebViewPresenter;
import com.kwad.components.ad.reward.apkinfo.WebViewPresenter;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.task.TaskFactory;
import com.kwad.components.ad.reward.task.impl.RewardTaskGroup;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.listener.WebViewLoadListener;
import com.kwad.sdk.core.webview.handler.model.TemplateResponse;
import com.kwad.sdk.screen.ViewUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.widget.CardClickListener;
import com.kwad.sdk.widget.ClickAreaHelper;
import com.kwad.sdk.widget.KSFrameLayout;

public final class ApkInfoPresenter extends BasePresenter implements ApkInfoCard.ActionListener, WebViewLoadListener, CardClickListener {
    @Nullable
    private WebViewPresenter webViewPresenter;
    private ViewGroup apkInfoCardContainer;
    private CardWebViewPresenter cardWebViewPresenter;
    private ApkInfoCard cardPresenter;
    @Nullable
    private ViewGroup apkInfoAreaContainer;
    @Nullable
    private ApkInfoCard areaPresenter;
    /**
     * Created in onBind and shared through pageContext.verifyHelper; onUnbind clears that shared
     * reference.
     */
    private RewardTaskGroup verifyHelper;

    /**
     * Stops whichever native cards were built once the reward is verified; either card may be null
     * if its layout or feature was unavailable.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (cardPresenter != null) {
                cardPresenter.stopPresenter();
            }
            if (areaPresenter != null) {
                areaPresenter.stopPresenter();
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        Logger2.d(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 51));
        // An invalid template returns before any registration or view setup, leaving every field
        // null.
        if (!RewardPageContext.isValidTemplate(pageContext.mAdTemplate)) {
            return;
        }
        verifyHelper = TaskFactory.createRewardTaskGroup();
        pageContext.verifyHelper = verifyHelper;
        RewardVerifyManager.getInstance().addRewardVerifyListener(mRewardVerifyListener);
        AdBaseFrameLayout root = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);

        apkInfoAreaContainer = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
        // The side area exists only in some layouts. When present it starts hidden and is made
        // clickable so its clicks reach onAreaClick.
        if (apkInfoAreaContainer != null) {
            apkInfoAreaContainer.setClickable(true);
            apkInfoAreaContainer.setVisibility(View.GONE);
            new ClickAreaHelper(apkInfoAreaContainer, this);

            areaPresenter = new ApkInfoCard(apkInfoAreaContainer);
            areaPresenter.setActionListener(this);
            areaPresenter.bindData(pageContext.mAdTemplate, false);

            KSFrameLayout webViewContainer = (KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container);
            webViewContainer.setWidthBasedRatio(false);

            final KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
            webViewPresenter = new WebViewPresenter(webView, apkInfoAreaContainer, null, this);
            webViewPresenter.bindData(pageContext.mAdTemplate, root);
        }
        initApkInfoCard(root);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.d(ByteStringDecoder.decode(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 200));

        if (cardWebViewPresenter != null) {
            cardWebViewPresenter.release();
            cardWebViewPresenter = null;
        }

        if (areaPresenter != null) {
            areaPresenter.release();
        }
        RewardVerifyManager.getInstance().removeRewardVerifyListener(mRewardVerifyListener);
        pageContext.verifyHelper = null;
    }

    /**
     * Returns early when app info is unsupported, leaving cardPresenter and cardWebViewPresenter
     * null. Otherwise it inflates the stub first, because the card views live inside it.
     */
    private void initApkInfoCard(final AdBaseFrameLayout root) {
        Context context = getContext();
        if (!SystemUtils.isApkInfoSupported()) {
            Logger2.d(ByteStringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 194));
            return;
        }
        ViewStub apkCardStub = (ViewStub) findViewById(R.id.ksad_reward_apk_info_stub);
        apkCardStub.inflate();

        KSFrameLayout cardRoot = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        cardRoot.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
        float cardHeight;
        // The card gets a fixed height of 136 dp when the template has no app-info entries and 155
        // dp otherwise; the ratio is set to 0 in both branches before the height is applied.
        if (AdInfoHelper.getApkInfoList(pageContext.mAdTemplate).size() == 0) {
            cardHeight = 136;
            cardRoot.setRatio(0);
            ViewUtils.setHeight(cardRoot, ViewUtils.dip2px(context, cardHeight));
        } else {
            cardHeight = 155;
            cardRoot.setRatio(0);
            ViewUtils.setHeight(cardRoot, ViewUtils.dip2px(context, cardHeight));
        }
        apkInfoCardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        apkInfoCardContainer.setClickable(true);
        new ClickAreaHelper(apkInfoCardContainer, this);

        cardPresenter = new ApkInfoCard(apkInfoCardContainer);
        cardPresenter.setActionListener(this);
        cardPresenter.bindData(pageContext.mAdTemplate, true);

        final KsAdWebView webView = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        cardWebViewPresenter = new CardWebViewPresenter(webView, apkInfoCardContainer, null, this);

        cardWebViewPresenter.bindData(pageContext.mAdTemplate, root);
    }

    @Override
    public final void onAreaClick(View view) {
        // Area clicks are reported only for app-download ads; card clicks in onCardClick have no
        // such check.
        if (AdInfoHelper.isApkAd(pageContext.mAdTemplate)) {
            onApkInfoClick(view, false);
        }
    }

    @Override
    public final void onWebViewLoaded(@Nullable TemplateResponse data) {

    }

    @Override
    public final void onInstallAction(boolean isCard, int extra) {
        // Install actions always report position 1, while clicks on the containers report position
        // 2.
        reportCardClick(isCard, 1);
    }

    @Override
    public final void onCardClick(View view) {
        onApkInfoClick(view, true);
    }

    /**
     * Only clicks whose view is one of the two known containers are reported; clicks from any
     * other view are ignored.
     */
    private void onApkInfoClick(View view, boolean isCard) {
        int id = view.getId();
        if (id == R.id.ksad_reward_apk_info_card_native_container || id == R.id.ksad_activity_apk_info_area_native) {
            reportCardClick(isCard, 2);
        }
    }

    private void reportCardClick(boolean isCard, int position) {
        // Card reports use action type 1 and area reports use 153, and both pass 1 as the first
        // argument.
        int actionType = isCard ? 1 : 153;
        pageContext.reportAction(1, getContext(), actionType, position);
    }
}
