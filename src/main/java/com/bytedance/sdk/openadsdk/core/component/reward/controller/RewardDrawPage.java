/*
 * Runs a reward video screen laid out as a swipeable feed of ad pages. The main ad and the extra
 * ads parsed from its JSON become DrawItems, and the layout's pager shows them as pages. When the
 * pager initializes or selects a page, that DrawPage becomes current: its playback callbacks feed
 * the shared progress counters and pause icon, and the page binder is rebound to the item's ad,
 * video controller and download task. Each tick updates the bottom-bar countdown, advances watched
 * seconds while nothing plays, fires the reward once, and shows a scroll guide if no page was
 * selected in time.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import app.common.codec.strings.decode.StringDecoder;
import app.common.text.builder.DecodedText;

import android.text.TextUtils;
import android.view.View;

import com.bykv.vk.openvk.component.video.api.download.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.player.VideoController;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.ConfirmDialogPresenter;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardDialogHandler;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawItem;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPage;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRetryConfig;
import com.bytedance.sdk.openadsdk.res.ResourceHelper;
import com.alvotec.util.text.TextDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardDrawPage extends BaseRewardPage {


    /**
     * The page currently bound by bindDrawPage; pause, report and attach code read it, and it
     * keeps its old value when a null page is bound.
     */
    private DrawPage drawPage;
    /**
     * Index 0 holds the main ad, followed by the extra ads in JSON order; pager positions map onto
     * this list modulo its size.
     */
    private final List<DrawItem> drawItems = new ArrayList<>();

    /**
     * The ceiling that watchedSeconds may climb to one step per tick; it grows with playback
     * deltas and, on ticks where nothing plays, by the current item's duration.
     */
    private int totalDuration = 0;
    /**
     * Seconds counted toward the reward; it is compared with AdRetryConfig.getMaxBatch both for
     * the reward itself and for the remaining time.
     */
    private int watchedSeconds = 0;
    /**
     * Index into drawItems for the current page, which is the pager position reduced modulo the
     * item count.
     */
    private int currentIndex = 0;
    /**
     * Raw pager position last selected, which can exceed the item count; used for page lookups,
     * scrolling to the next page and reports.
     */
    private int pageIndex = 0;
    /**
     * One past the highest pager position reached so far.
     */
    private int maxIndex = 0;

    /**
     * Ensures the reward verification in updateProgress fires at most once.
     */
    private final AtomicBoolean rewardTriggered = new AtomicBoolean(false);

    /**
     * Set by the first page selection; from then on checkEndCard no longer shows the scroll guide.
     */
    private final AtomicBoolean loadFinished = new AtomicBoolean(false);

    public RewardDrawPage(TTBaseVideoActivity activity, AdModel adModel) {
        super(activity, adModel);
    }

    @Override
    public void initItems() {
        super.initItems();
        // The main ad's item is added first and is the only one created with the final flag true.
        drawItems.add(new DrawItem(activity, adModel, videoController, isLastPage(), true));
        try {
            // If parsing fails partway, the items added before the failure stay and the main item
            // is always present.
            JSONArray jsonArray = new JSONArray(adModel.getExtraAdsJson());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AdModel adModel = AdParser.parse(jsonObject);
                drawItems.add(new DrawItem(activity, adModel, videoController, isLastPage(), false));
            }
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }

        // Every item shares the same play container.
        for (DrawItem drawItem : drawItems) {
            drawItem.setPlayContainer(playContainer);
        }
    }

    @Override
    public int getRewardDelay(boolean v) {
        // With v false the delay is the adaptive timeout minus watched seconds, e.g. 30 - 12 = 18;
        // the result goes negative once watching passes the timeout.
        if (v) {
            return getRemainingTime();
        }
        return AdRetryConfig.getAdaptiveTimeout(adModel) - watchedSeconds;
    }

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public View createView() {
        return ResourceHelper.createDrawView(activity);
    }

    @Override
    public boolean isMute() {
        return false;
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public void onVideoPause(boolean v) {
        super.onVideoPause(v);
        if (drawPage != null) {
            drawPage.onPauseChanged(v);
        }
        for (DrawItem drawItem : drawItems) {
            drawItem.onPauseChanged(v);
        }
    }

    @Override
    public RewardLayoutBase createLayout(boolean v) {

        RewardLayout layout = new RewardLayout(activity, adModel, v);

        float[] viewSize = new float[]{viewWidth, viewHeight};
        // A side under 10 is treated as unmeasured, e.g. width 0 and height 800 falls back to the
        // default size.
        if (viewSize[0] < 10 || viewSize[1] < 10) {
            viewSize = getDefaultSize();
        }
        layout.setViewSize(viewSize);
        this.layout = layout;
        return layout;
    }

    @Override
    public boolean isLastPage() {
        return adModel.getDrawType() == 2;
    }

    @Override
    public void onPageReady() {
        layout.setDrawMode(true);
        if (getLayout() != null) {
            // The adapter receives this same list, so pager positions resolve against drawItems.
            getLayout().getAdapter().setItems(drawItems);
            getLayout().getPager().setPageListener(new DrawPager.PageListener() {
                @Override
                public void onInitialized() {
                    // On initialization position 0 becomes current, and the second item, if there
                    // is one, starts preloading.
                    currentIndex = 0;
                    bindDrawPage((DrawPage) getLayout().getPageManager().getPage(0));
                    bindDrawItem();
                    if (drawItems.size() > 1) {
                        drawItems.get(1).preload();
                    }
                    activity.updateControls(false, true);
                }

                @Override
                public void onPageSelected(boolean v, int selected, boolean jump) {
                    // The slide report uses the previous page's tag and its 1-based previous
                    // position, so it must run before the fields below are overwritten.
                    int last = pageIndex;
                    if (drawPage != null)
                        activity.getEventReporter().reportPageSlide(v, last + 1, drawPage.getReportTag());
                    pageIndex = selected;
                    // For example, selecting position 4 with 3 items raises maxIndex to at least 5
                    // and sets currentIndex to 4 % 3 = 1, so the feed wraps around the items.
                    maxIndex = Math.max(maxIndex, selected + 1);
                    currentIndex = selected % drawItems.size();
                    bindDrawPage((DrawPage) getLayout().getPageManager().getPage(selected));
                    getLayout().hideScrollGuide();
                    // Any selection counts as the user having swiped, which stops the scroll
                    // guide.
                    loadFinished.set(true);
                }

                @Override
                public void onPageDeselected(boolean v, int selected) {
                    // A deselected page only loses its current flag; it keeps its callback and its
                    // state.
                    DrawPage drawPage = (DrawPage) getLayout().getPageManager().getPage(selected);
                    if (drawPage != null)
                        drawPage.setCurrent(false);
                }

                // Makes the given page the current one and forwards its playback events
                private void bindDrawPage(final DrawPage v) {
                    // For a null page only playing is cleared; bindDrawItem still rebinds to the
                    // item at currentIndex.
                    if (v != null) {
                        drawPage = v;
                        drawPage.setCurrent(true);
                        drawPage.setPlayCallback(new PlayCallback() {
                            @Override
                            public Map<String, Object> getReportParams() {
                                return activity.getReportParams();
                            }

                            @Override
                            public void onProgress(int per) {
                                // Each progress delta is added to both counters, so totalDuration
                                // keeps pace while watchedSeconds grows with playback.
                                RewardDrawPage.this.totalDuration += per;
                                RewardDrawPage.this.watchedSeconds += per;
                            }

                            @Override
                            public void onVideoComplete() {
                                // Automatic advance to the next pager position happens only when
                                // the config enables it.
                                if (AdRetryConfig.isEnabled(adModel) && getLayout() != null) {
                                    getLayout().getPageManager().scrollToPage(pageIndex + 1);
                                }
                            }

                            @Override
                            public void onVideoPaused() {
                                playing = false;
                                getLayout().setPauseIconVisible(true);
                            }

                            @Override
                            public void onVideoStarted() {
                                playing = true;
                                getLayout().setPauseIconVisible(false);
                            }
                        });
                        // The playing flag is synced to the newly bound page, and the pause icon
                        // is shown whenever that page has not completed.
                        playing = drawPage.isPlaying();
                        getLayout().setPauseIconVisible(!v.isCompleted());
                    } else {
                        playing = false;
                    }
                    bindDrawItem();
                }
            });
        }
        loadPage();
    }

    @Override
    public RewardDialogHandler.Result2 showRewardDialog(final RewardCallback v) {
        // onDialogShow is paired with onDialogDismiss in both the confirm and the cancel paths.
        activity.onDialogShow();
        ConfirmDialogPresenter confirmDialog = new ConfirmDialogPresenter(activity, adModel);
        confirmDialog.setDialogParams(getDialogParams());
        // Wraps the caller's callback, which may be null; the inner methods guard every call to
        // it.
        return confirmDialog.show(new RewardCallback() {
            @Override
            public void onShow() {
                if (v != null) {
                    v.onShow();
                }
            }

            @Override
            public void onConfirm() {
                super.onConfirm();
                if (v != null) {
                    v.onConfirm();
                }
                activity.onDialogDismiss();

                // Confirming moves the feed on to the next pager position.
                if (getLayout() != null)
                    getLayout().getPageManager().scrollToPage(pageIndex + 1);

                activity.getEventReporter().reportEvent(StringDecoder.decode(new byte[]{}, 228), 0, "");
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (v != null) {
                    v.onCancel();
                }
                activity.onDialogDismiss();
            }
        });
    }

    @Override
    public void pauseCurrent() {
        // Nothing is paused once the reward controller reports it is closed.
        if (rewardController.isClosed()) {
            return;
        }

        try {
            // The page is looked up by raw pager position; any exception, such as a null layout,
            // is logged, and the base pause still runs.
            DrawPage drawPage = (DrawPage) getLayout().getPageManager().getPage(pageIndex);
            if (drawPage != null) {
                drawPage.pause();
            }
        } catch (Exception e) {
            LogUtils2.logMessage(new StringBuilder(StringDecoder.decode(new byte[]{}, 85)).append(e.getMessage()).toString());
        }
        super.pauseCurrent();
    }

    @Override
    public void resumeCurrent() {
        super.resumeCurrent();
        // The base resume runs first, then the current page resumes; failures are only logged.
        try {
            DrawPage drawPage = (DrawPage) getLayout().getPageManager().getPage(pageIndex);
            if (drawPage != null) {
                drawPage.resume();
            }
        } catch (Exception e) {
            LogUtils2.logMessage(new StringBuilder(TextDecoder.decode(new byte[]{}, 45)).append(e.getMessage()).toString());
        }
    }

    public static boolean isDrawAd(AdModel adModel) {
        // True only for a non-null, draw-style model whose extra-ads JSON is non-empty.
        if (adModel == null) {
            return false;
        }
        if (!AdRetryConfig.isDrawStyle(adModel)) {
            return false;
        }
        return !TextUtils.isEmpty(adModel.getExtraAdsJson());
    }

    public static int getMaxRewardCount(AdModel adModel) {
        // Returns 8; getRewardTime reports this value.
        int count = 8;
        return count;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every item is destroyed before the adapter is released.
        if (drawItems != null) {
            for (DrawItem drawItem : drawItems) {
                drawItem.destroy();
            }
        }
        if (getLayout() != null) {
            getLayout().getAdapter().release();
        }
    }

    @Override
    public int getRewardTime() {
        return getMaxRewardCount(adModel);
    }

    @Override
    public int getCurrentProgress() {
        return watchedSeconds;
    }

    @Override
    public int getRemainingTime() {
        // For example, a max batch of 30 with 12 seconds watched leaves 18; the result turns
        // negative after the threshold.
        return AdRetryConfig.getMaxBatch(adModel) - watchedSeconds;
    }

    @Override
    public void onSkip() {
        super.onSkip();
        JSONObject object = new JSONObject();
        try {
            // The skip is reported with a single false flag, and then playback resumes.
            object.put(StringDecoder.decode(new byte[]{}, 100), false);
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
        rewardController.reportSkip(object);
        resumeCurrent();
    }

    @Override
    public void onStart() {
        bottomBar.setCountdownVisible(true);
        bottomBar.setTitle(adModel.getTitle());
        bottomBar.setMuteVisible(true);
        bottomBar.setSkipVisible(true);
    }

    private void updateProgress() {
        // While the video plays, its own progress callback advances the counters
        if (drawPage != null && drawPage.isPlaying()) {
            return;
        }
        // currentIndex stays within range because it is always reduced modulo the item count.
        int duration = drawItems.get(currentIndex).getDuration();
        if (duration > 0) {
            totalDuration += duration;
        }
        // The check comes before the increment, so with a max batch of 30 the reward fires on the
        // first non-playing tick after watched reaches 30, not on the tick that reaches it.
        if (AdRetryConfig.getMaxBatch(adModel) <= watchedSeconds
                && !rewardTriggered.get()) {
            activity.setRewardResult(0);
            activity.onRewardVerified();
            rewardTriggered.set(true);
        }
        // For example, a total of 25 with 24 watched becomes 25; once they are equal, watched
        // stops growing until the total rises.
        if (watchedSeconds < totalDuration) {
            watchedSeconds = watchedSeconds + 1;
        }
    }

    private void checkEndCard() {
        // While played seconds exceed the retry limit and no page has been selected, the guide is
        // requested again on every tick.
        if (playTimer.getPlayedSeconds() > AdRetryConfig.getRetryLimit(adModel)
                && !loadFinished.get()
                && getLayout() != null) {
            getLayout().showScrollGuide();
        }
    }

    /**
     * Returns null for any layout that is not a RewardLayout, so callers null-check it.
     */
    private RewardLayout getLayout() {
        if (layout instanceof RewardLayout) {
            return (RewardLayout) layout;
        } else {
            return null;
        }
    }

    private void bindDrawItem() {
        // The binder receives a null controller when no page is bound, but it always gets the item
        // at currentIndex.
        VideoController controller = drawPage != null ? drawPage.getVideoController() : null;
        AdModel drawAdModel = null;
        DrawItem drawItem = drawItems.get(currentIndex);
        DownloadTask2 iDownloadTask = null;
        if (drawItem != null) {
            drawAdModel = drawItem.getAdModel();
            iDownloadTask = drawItem.getDownloadTask();
        }
        pageBinder.bind(drawAdModel, controller, iDownloadTask);
        pageBinder.setReportParams(activity.getReportParams());
    }

    @Override
    public void onTick() {
        // The bottom bar is drawn before updateProgress advances the counters.
        updateBottomBar();
        updateProgress();
        checkEndCard();
    }

    private void updateBottomBar() {
        int progress = elapsedSeconds();
        boolean isRender = false;
        // Skipping becomes available once elapsed seconds reach the skip seconds, e.g. skip 5 and
        // elapsed 7 give max(0, -2) = 0.
        if
        (Math.max(0, playTimer.getSkipSeconds() - progress) == 0) {
            isRender = true;
        }
        int interactionType = AdRetryConfig.getMinDelay(adModel);
        int showClose = AdRetryConfig.getMaxDelay(adModel);
        int leftSeconds = getLeftSeconds(false);
        // A min delay of 0 selects the progress wording; any other value selects the alternate
        // wording, and each has a variant for when no seconds are left.
        boolean showProgress = interactionType == 0;
        String text;
        if (showProgress) {
            if (leftSeconds > 0) {
                StringBuilder builder = DecodedText.builderOf(leftSeconds);
                text = DecodedText.appendDecoded(new byte[]{}, 206, builder);
            } else
                text = StringDecoder.decode(new byte[]{}, 34);
        } else {
            if (leftSeconds > 0) {
                StringBuilder builder = DecodedText.builderOf(leftSeconds);
                text = DecodedText.concatDecoded(new byte[]{}, 70, builder);
            } else
                text = TextDecoder.decode(new byte[]{}, 11);
        }
        // Stores the value returned by the true variant, while the text above uses the false
        // variant.
        setLeftSeconds(getLeftSeconds(true));
        // A max delay of 0 shows the skip button once skipping is available; 1 shows a tip
        // instead; any other value shows neither.
        boolean showSkip = isRender && showClose == 0;
        String skipTip = null;
        if (isRender && showClose == 1) {
            skipTip = StringDecoder.decode(new byte[]{}, 204);
        }
        bottomBar.updateCountdown(showProgress, text, skipTip, showSkip, isRender);
    }

    @Override
    public void addExtras(Map<String, Object> extras) {
        super.addExtras(extras);
        // Reports the 1-based raw pager position, plus the page tag only when a page is bound.
        extras.put(StringDecoder.decode(new byte[]{}, 243), pageIndex + 1);
        if (drawPage != null) {
            extras.put(TextDecoder.decode(new byte[]{}, 249), drawPage.getReportTag());
        }
    }

    @Override
    public void fillJson(JSONObject rit) {
        super.fillJson(rit);
        try {
            // Unlike addExtras, this uses the 1-based item index, which wraps around with the
            // list.
            rit.put(StringDecoder.decode(new byte[]{}, 45), currentIndex + 1);

            rit.put(TextDecoder.decode(new byte[]{}, 181), drawPage.getReportTag());

        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
    }

    @Override
    public void attachView(View view) {
        super.attachView(view);
        // Forwards the view to the currently bound page after the base class attaches it.
        drawPage.attachView(view);
    }

    /**
     * Implemented in bindDrawPage; onProgress receives an increment that is added to both the
     * watched and total counters.
     */
    public interface PlayCallback {

        void onVideoComplete();

        Map<String, Object> getReportParams();

        void onProgress(int diff);

        void onVideoPaused();

        void onVideoStarted();
    }
}
