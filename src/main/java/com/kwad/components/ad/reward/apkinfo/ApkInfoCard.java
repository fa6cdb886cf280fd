/*
 * Builds and drives an app-download info card shown in a reward ad. The constructor looks up the
 * child views under the root and creates an install-bar animator. bindData fills those views from
 * a CardInfo snapshot of the ad template, wires click handling and schedules a delayed start of
 * the animator. The AppDownloadListener callbacks then rewrite the start button's label as
 * download state changes, and download progress cancels the animator. A click on any of the three
 * install views sets a flag that stops the delayed animation from starting. release undoes the
 * listener registration, the animator and the pending task.
 */
package com.kwad.components.ad.reward.apkinfo;

import app.codec.strings.cipher.impl.StringDecoder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.installbar.InstallBarAnimator;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.download.intent.AppDownloadListener;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.ClickBinder;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.ViewClickListener;
import com.strings.codec.text.TextDecoder;

import java.util.List;

public final class ApkInfoCard extends AppDownloadListener implements ViewClickListener {
    private AdTemplate mAdTemplate;
    private ApkDownloadHelper mApkDownloadHelper;
    private View installContainer;
    private Button installButton;
    private Button startButton;
    private TextView appNameView;
    /**
     * Set by onInstallClick and read by the delayed task posted in bindData. Nothing shown resets
     * it, so after the first install click the animator is not started by that task again.
     */
    private volatile boolean clicked = false;
    private InstallBarAnimator cardPresenter;
    private ActionListener actionListener;
    private ImageView iconView;
    private TextView descView;
    private TextView descView2;
    /**
     * Created once on the first bindData and reused by later calls. release clears it, so a later
     * bindData builds a new one.
     */
    private Runnable heightCheckTask;
    private View rootView;
    private KSRatingBar ratingBar;
    private KsAppTagsView tagsView;

    public interface ActionListener {
        void onInstallAction(boolean z, int i);
    }

    /**
     * These static accessors give the anonymous Runnable in bindData access to private state of
     * the enclosing card.
     */
    public static View getInstallContainer(ApkInfoCard card) {
        return card.installContainer;
    }

    public static InstallBarAnimator getPresenter(ApkInfoCard card) {
        return card.cardPresenter;
    }

    public static boolean isClicked(ApkInfoCard card) {
        return card.clicked;
    }

    /**
     * Only the install container, install button and start button ids count; clicks on any other
     * view are ignored. z is passed through unchanged, and the second listener argument is fixed
     * at 1.
     */
    private void onInstallClick(View view, boolean z) {
        int id = view.getId();
        if (id == R.id.ksad_reward_apk_info_install_container || id == R.id.ksad_reward_apk_info_install_action || id == R.id.ksad_reward_apk_info_install_start) {
            Logger.d(StringDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 104));
            this.clicked = true;
            ActionListener actionListener2 = this.actionListener;
            if (actionListener2 != null) {
                actionListener2.onInstallAction(z, 1);
            }
        }
    }

    /**
     * The constructor must have run first, since every view field is dereferenced here. With a
     * null template the template is still stored, but fromTemplate returns null and the views keep
     * their old content. z asks for the alternate description view when the app has no tags.
     */
    public final void bindData(AdTemplate adTemplate, boolean z) {
        this.mAdTemplate = adTemplate;
        CardInfo fromTemplate = CardInfo.fromTemplate(adTemplate);
        if (fromTemplate == null) {
            return;
        }
        KSImageLoader.loadAppIcon(this.iconView, CardInfo.getIconUrl(fromTemplate), adTemplate, 12);
        this.appNameView.setText(CardInfo.getAppName(fromTemplate));
        this.descView.setText(CardInfo.getDescription(fromTemplate));
        this.ratingBar.setStar(CardInfo.getScore(fromTemplate));
        // This is the same page-type test CardInfo.fromTemplate uses, so the button labels and the
        // countdown source agree. A match shows the ad's action description and the rating bar (0
        // is View.VISIBLE); otherwise a fixed label is shown and the rating bar is removed from
        // layout (8 is View.GONE).
        if (AdTemplateHelper.isMatchedPageType(adTemplate, RewardConfig.getPageType(AdTemplateHelper.getAdInfo(adTemplate)))) {
            this.startButton.setText(AdInfoUtils.getAdActionDescription(AdTemplateHelper.getAdInfo(adTemplate)));
            this.ratingBar.setVisibility(0);
        } else {
            this.startButton.setText(StringDecoder.decode(new byte[]{}, 20));
            this.ratingBar.setVisibility(8);
        }
        // The label is the template's pattern filled with the countdown seconds chosen in
        // fromTemplate.
        this.installButton.setText(fromTemplate.formatButtonText());
        this.installButton.setClickable(true);
        this.startButton.setClickable(true);
        this.installContainer.setClickable(true);
        // Each bindData call creates three new binders, each reporting back to this card through
        // onClick or onDerivativeClick.
        new ClickBinder(this.installButton, this);
        new ClickBinder(this.startButton, this);
        new ClickBinder(this.installContainer, this);
        List<String> tags = CardInfo.getTags(fromTemplate);
        // The second description view is looked up only here, so it stays null until a bind with z
        // true and no tags happens. It then shows the same text as the hidden primary one.
        if (z && tags.size() == 0) {
            this.descView.setVisibility(8);
            this.descView2 = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
            this.descView2.setVisibility(0);
            this.descView2.setText(CardInfo.getDescription(fromTemplate));
        }
        // An empty tag list hides the tag view, but setAppTags still receives the empty list.
        if (tags.size() == 0) {
            this.tagsView.setVisibility(8);
        }
        this.tagsView.setAppTags(tags);
        if (this.heightCheckTask == null) {
            // Starts the install bar animation unless the user has already clicked.
            this.heightCheckTask = new Runnable() {
                @Override
                public final void run() {
                    // The height is read only for the log line and does not affect whether the
                    // animator starts.
                    int height = ApkInfoCard.getInstallContainer(ApkInfoCard.this).getHeight();
                    Logger.d(StringDecoder.decode(new byte[]{}, 70), hashCode() + StringDecoder.decode(new byte[]{}, 30) + height);
                    if (!ApkInfoCard.isClicked(ApkInfoCard.this)) {
                        ApkInfoCard.getPresenter(ApkInfoCard.this).start();
                    }
                }
            };
        }
        // The animator check runs 1600 ms after each bind, giving the user that long to click
        // before the install bar starts animating.
        this.installContainer.postDelayed(this.heightCheckTask, 1600);
    }

    public final void setActionListener(ActionListener actionListener2) {
        this.actionListener = actionListener2;
    }

    public final void setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
        this.mApkDownloadHelper = apkDownloadHelper;
        ApkDownloadHelper apkDownloadHelper2 = this.mApkDownloadHelper;
        if (apkDownloadHelper2 != null) {
            apkDownloadHelper2.addListener(this);
        }
    }

    /**
     * A null text, an i of 0 or a missing start button leaves the current label in place.
     */
    public final void setStartButtonText(String str, int i) {
        Button button = this.startButton;
        if (button != null && str != null && i != 0) {
            button.setText(str);
        }
    }

    private void initView() {
        this.installButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.startButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
        this.iconView = (ImageView) this.rootView.findViewById(R.id.ksad_reward_apk_info_icon);
        this.appNameView = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_name);
        this.descView = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_desc);
        this.ratingBar = (KSRatingBar) this.rootView.findViewById(R.id.ksad_reward_apk_info_score);
        this.tagsView = (KsAppTagsView) this.rootView.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    @Override
    public final void onClick(View view) {
        onInstallClick(view, true);
    }

    @Override
    public final void onDownloadFailed() {
        // This fixed label is used only when no template has been bound; otherwise the ad's action
        // description replaces it.
        String str = StringDecoder.decode(new byte[]{}, 147);
        AdTemplate adTemplate = this.mAdTemplate;
        if (adTemplate != null) {
            str = AdInfoUtils.getAdActionDescription(AdTemplateHelper.getAdInfo(adTemplate));
        }
        this.startButton.setText(str);
    }

    @Override
    public final void onDownloadFinished() {
        String advertiserDisplayName;
        AdTemplate adTemplate = this.mAdTemplate;
        // Without a bound template the button is blanked rather than given a fixed label.
        if (adTemplate == null) {
            advertiserDisplayName = "";
        } else {
            advertiserDisplayName = AdInfoUtils.getAdvertiserDisplayName(adTemplate);
        }
        this.startButton.setText(advertiserDisplayName);
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onIdle() {
        String str = TextDecoder.decode(new byte[]{}, 44);
        AdTemplate adTemplate = this.mAdTemplate;
        if (adTemplate != null) {
            str = AdInfoUtils.getAdActionDescription(AdTemplateHelper.getAdInfo(adTemplate));
        }
        this.startButton.setText(str);
    }

    @Override
    public final void onInstalled() {
        // Once installed, the button shows the ad's open-app label, with a fixed fallback when no
        // template is bound.
        String str = StringDecoder.decode(new byte[]{}, 63);
        AdTemplate adTemplate = this.mAdTemplate;
        if (adTemplate != null) {
            str = AdInfoUtils.getOpenAppLabel(AdTemplateHelper.getAdInfo(adTemplate));
        }
        this.startButton.setText(str);
    }

    @Override
    public final void onPaused(int i) {
        super.onPaused(i);
        // A value of 0 leaves both the animator and the label untouched. Any other value cancels
        // the install-bar animation and shows the value formatted as a number label.
        if (i != 0) {
            this.cardPresenter.markCancelled();
            this.startButton.setText(AdInfoUtils.formatNumberLabel(i));
        }
    }

    @Override
    public final void onProgressUpdate(int i) {
        // As in onPaused, 0 is ignored. Any other progress value stops the animation and replaces
        // the label with the formatted progress.
        if (i != 0) {
            this.cardPresenter.markCancelled();
            this.startButton.setText(AdInfoUtils.formatWithDefaultTemplate(i));
        }
    }

    @Override
    public final void onDerivativeClick(View view) {
        // Derivative clicks count as install actions only for derivative ads, and then reach the
        // listener with z set to false.
        if (AdInfoHelper.isDerivativeAd(this.mAdTemplate)) {
            onInstallClick(view, false);
        }
    }

    /**
     * Each step is null-checked, so this can run before setApkDownloadHelper or bindData have been
     * called.
     */
    public final void release() {
        ApkDownloadHelper apkDownloadHelper = this.mApkDownloadHelper;
        if (apkDownloadHelper != null) {
            apkDownloadHelper.removeListener(this);
        }
        InstallBarAnimator installBarAnimator = this.cardPresenter;
        if (installBarAnimator != null) {
            installBarAnimator.release();
        }
        View view = this.installContainer;
        if (view != null) {
            Runnable runnable = this.heightCheckTask;
            if (runnable != null) {
                view.removeCallbacks(runnable);
                this.heightCheckTask = null;
            }
        }
    }

    /**
     * Cancels the animation without releasing the animator, so it can still be started later.
     */
    public final void stopPresenter() {
        this.cardPresenter.markCancelled();
    }

    public ApkInfoCard(View view) {
        // rootView must be assigned before initView, which resolves every child view from it.
        this.rootView = view;
        initView();
        this.cardPresenter = new InstallBarAnimator(view);
    }

    /**
     * Snapshot of the display values that bindData reads from an ad template, including the button
     * pattern and countdown that formatButtonText combines.
     */
    public static final class CardInfo {
        private String appName;
        private String buttonTextPattern;
        private String description;
        private String iconUrl;
        private List<String> tags;
        /**
         * The 15-second default is replaced in both branches of fromTemplate. It only remains on
         * instances created some other way.
         */
        private int buttonCountdown = 15;
        private float score;

        public static String getAppName(CardInfo cardInfo) {
            return cardInfo.appName;
        }

        public static String getDescription(CardInfo cardInfo) {
            return cardInfo.description;
        }

        public static String getIconUrl(CardInfo cardInfo) {
            return cardInfo.iconUrl;
        }

        public static float getScore(CardInfo cardInfo) {
            return cardInfo.score;
        }

        public static List getTags(CardInfo cardInfo) {
            return cardInfo.tags;
        }

        /**
         * Product ads use the product name and the advertiser portrait; all other ads use the app
         * name and the app icon. A page-type match takes the countdown from RewardConfig;
         * otherwise it comes from ConfigHosts, with a different button pattern in each case.
         */
        public static CardInfo fromTemplate(AdTemplate adTemplate) {
            if (adTemplate == null) {
                return null;
            }
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            CardInfo cardInfo = new CardInfo();
            if (AdTemplateHelper.isProductAd(adTemplate)) {
                cardInfo.appName = AdInfoUtils.getProductName(adInfo);
            } else {
                cardInfo.appName = AdInfoUtils.getAppName(adInfo);
            }
            cardInfo.score = AdInfoUtils.getAppScoreLevel(adInfo);
            cardInfo.description = AdInfoUtils.getAdDescription(adInfo);
            if (AdTemplateHelper.isProductAd(adTemplate)) {
                cardInfo.iconUrl = AdInfoUtils.getAdvertiserPortraitUrl(adInfo);
            } else {
                cardInfo.iconUrl = AdInfoUtils.getAppIconUrl(adInfo);
            }
            if (AdTemplateHelper.isMatchedPageType(adTemplate, RewardConfig.getPageType(AdTemplateHelper.getAdInfo(adTemplate)))) {
                cardInfo.buttonCountdown = RewardConfig.getDurationSeconds();
                cardInfo.buttonTextPattern = StringDecoder.decode(new byte[]{}, 21);
            } else {
                cardInfo.buttonCountdown = ConfigHosts.getCountdownSeconds();
                cardInfo.buttonTextPattern = StringDecoder.decode(new byte[]{}, 198);
            }
            cardInfo.tags = AdInfoHelper.getAppTags(adTemplate);
            return cardInfo;
        }

        public final String formatButtonText() {
            // The countdown is the single Integer argument, so the pattern must hold one integer
            // placeholder. With a countdown of 15, that placeholder becomes "15".
            return String.format(this.buttonTextPattern, new Object[]{Integer.valueOf(this.buttonCountdown)});
        }
    }
}
