/*
 * Runs an optional bonus rewarded ad on top of the current one. It decides whether the bonus
 * button is on, shows a confirm dialog, loads and plays another reward ad, and reports events. The
 * host AnimationItem supplies the activity, ad model and extra info, and it receives the loading
 * view, button state and dialog events. requestRewardAd sets the loading flag, and only the
 * failure paths clear it; success sets completed instead. requestReward and notifyServer call a
 * remote service through binder 5 on a pool thread, and restoreState applies the bundle that comes
 * back.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus;

import shield.runtime.style.codec.StyleDecoder;
import shield.runtime.text.codec.TextStringUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.openadsdk.api.model.ad.RewardIconPresenter;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.bridge.ad.load.listener.AdLoadCallback;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.RemoteAdService;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdModel;
import com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.endcard.DialogEndCard;
import com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.endcard.EndCardBase;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.loader.RewardLoadWrapper;
import com.bytedance.sdk.openadsdk.core.component.reward.loader.RewardLoader;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlManager;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.ExtraConfig;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.bytedance.sdk.openadsdk.widget.TTProgressBar;
import com.guard.text.codec.TextDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Holds the bonus state for one ad. The values restoreFromJson and serializeState cover are the
 * availability, count and label fields, but not rewardScene, dialog, loading or completed.
 */
public class RewardBonusPresenter implements AnimationConfig {
    /**
     * Host that supplies the activity and ad model. handleAction, requestReward and showToast
     * return early when it or its activity is null.
     */
    private final AnimationConfig.AnimationItem callback;
    /**
     * True from the start of requestRewardAd until a load fails. handleAction and both dialog
     * buttons ignore input while it is set. It is never cleared after a successful show, so the
     * bonus can play only once.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set only when a loaded RewardAdModel has been shown.
     */
    private final AtomicBoolean completed = new AtomicBoolean(false);
    private final AtomicBoolean available = new AtomicBoolean(false);
    /**
     * Number of bonus ads already played. Each loaded ad gets rewardCount + 1, and requestReward
     * enables the button without a reward only while this is 0.
     */
    private int rewardCount = 0;
    private int coins;
    /**
     * Created anew on each showRewardDialog. Before that it is null, so isRewardReady returns
     * false and cancel skips the dialog.
     */
    private EndCardBase dialog;
    private boolean rewarded;
    /**
     * Gate checked by handleAction. requestReward, restoreState and restoreFromJson rewrite it.
     */
    private boolean enabled = true;
    private String rewardName = "";
    private String rewardTag = "";
    private String customData = "";
    private String payload = "";
    private String rewardScene = "";

    public RewardBonusPresenter(AnimationConfig.AnimationItem callback) {
        this.callback = callback;
    }

    @Override
    public void setAvailable(boolean available) {
        this.available.set(available);
    }

    @Override
    public void setCustomData(String customData) {
        this.customData = customData;
    }

    @Override
    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    @Override
    public void setCoins(int coins) {
        this.coins = coins;
    }

    @Override
    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    @Override
    public boolean isAvailable() {
        return available.get();
    }

    @Override
    public String getCustomData() {
        return customData;
    }

    @Override
    public boolean isCompleted() {
        return completed.get();
    }

    @Override
    public boolean isRewardReady() {
        // No dialog has been shown yet, so no reward can be ready.
        if (dialog == null) {
            return false;
        }
        return dialog.isReady();
    }

    @Override
    public String getPayload() {
        return payload;
    }

    @Override
    public void cancel() {
        // onPrepare runs only on a dialog that exists, but the remote service is notified either
        // way.
        if (dialog != null) {
            dialog.onPrepare();
        }
        notifyServer();
    }

    @Override
    public boolean handleAction(int actionType) {
        // Returns false when a host piece is missing or a load is in progress. This check runs
        // before showRewardDialog's own loading check, so action 2 during a load returns false
        // here rather than true.
        if (callback == null || callback.getActivity() == null
                || callback.getAdModel() == null || loading.get()) {
            return false;
        }
        if (!enabled) {
            return false;
        }
        // Actions 1 and 3 do the same work and differ only in the event strings they report.
        // Action 2 returns the dialog's result. Any other value does nothing but still returns
        // true.
        if (actionType == 1) {
            // The spinner is shown before the request starts, so every later failure path hides it
            // with updateLoadingView(View.GONE, null).
            callback.updateLoadingView(0, createProgressBar(callback.getActivity()));
            requestRewardAd();
            AdEventReporter.sendStringParam(this.callback.getAdModel(), TextStringUtils.getFromDecodedCoords(new byte[]{}, 8), TextStringUtils.getFromDecodedCoords(new byte[]{}, 240), TextStringUtils.getFromDecodedCoords(new byte[]{}, 72));
        } else if (actionType == 2) {
            return showRewardDialog();
        } else if (actionType == 3) {
            callback.updateLoadingView(0, createProgressBar(callback.getActivity()));
            requestRewardAd();
            AdEventReporter.sendStringParam(this.callback.getAdModel(), TextDecoder.getFromDecodedCoords(new byte[]{}, 115), TextDecoder.getFromDecodedCoords(new byte[]{}, 46), TextDecoder.getFromDecodedCoords(new byte[]{}, 189));
        }
        return true;
    }

    /**
     * 显示激励弹窗
     */
    private boolean showRewardDialog() {
        // A disabled type returns false, so handleAction reports that the action was not handled.
        if (!ExtraConfig.isTypeEnabled(callback.getAdModel())) {
            return false;
        }
        if (loading.get()) {
            return true;
        }
        // Both buttons do nothing during a load, so a second tap cannot start a second request or
        // report a second event.
        RewardCallback rewardCallback = new RewardCallback() {
            @Override
            public void onCancel() {
                if (loading.get()) {
                    return;
                }
                AdEventReporter.sendStringParam(callback.getAdModel(), TextStringUtils.getFromDecodedCoords(new byte[]{}, 211), TextDecoder.getFromDecodedCoords(new byte[]{}, 132), (String) null);
                callback.onDialogCancel();
            }

            @Override
            public void onConfirm() {
                if (loading.get()) {
                    return;
                }
                if (dialog != null) {
                    // The dialog shows its own loading state until onError hides it or the ad
                    // plays.
                    dialog.showLoading();
                }
                triggerLoad(RewardBonusPresenter.this);
                AdEventReporter.sendStringParam(callback.getAdModel(), TextStringUtils.getFromDecodedCoords(new byte[]{}, 107), TextStringUtils.getFromDecodedCoords(new byte[]{}, 187), TextStringUtils.getFromDecodedCoords(new byte[]{}, 105));
            }
        };
        // Each call replaces the previous dialog reference. Name, tag and scene come from the most
        // recent restoreState or restoreFromJson.
        dialog = new DialogEndCard(callback.getActivity(), callback.getAdModel());
        dialog.setRewardName(rewardName);
        dialog.setRewardTag(rewardTag);
        dialog.setRewardScene(rewardScene);
        callback.onDialogShow();
        // The same callback is set on the dialog and passed to show. The method returns whether
        // showing succeeded.
        return dialog.setCallback(rewardCallback).show(rewardCallback).isSuccess();
    }

    /**
     * 通知远程服务
     */
    private void notifyServer() {
        // The binder lookup and remote call run on a pool thread, off the caller's thread. Any
        // Throwable, including a null stub, is swallowed, so cancel never fails because of this
        // step.
        ThreadPool.execute(new NamedRunnable(TextStringUtils.getFromDecodedCoords(new byte[]{}, 47)) {
            @Override
            public void run() {
                try {
                    RemoteAdService stub = RemoteAdService.RemoteAdServiceStub.asInterface(
                            AidlManager.getInstance(SdkContext.getContext()).queryBinder(5));
                    // The play id sent to the remote service is the host's extra info after
                    // ExtraConfig.decryptString.
                    String playId = ExtraConfig.decryptString(callback.getExtraInfo());
                    stub.invoke(playId, TextStringUtils.getFromDecodedCoords(new byte[]{}, 89), null);
                } catch (Throwable ignored) {
                }
            }
        }, 5);
    }

    private void showErrorMessage(String message) {
        showToast(message);
    }

    /**
     * Posts to the UI thread so it can be called from load callbacks and the catch block. It does
     * nothing when there is no activity to show the toast on.
     */
    private void showToast(final String message) {
        if (callback == null || callback.getActivity() == null) {
            return;
        }
        ThreadPoolHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowUtils.showToast(callback.getActivity(), message, 0);
            }
        });
    }

    /**
     * The ad id comes from ExtraConfig content, then falls back to coins as a string, then to the
     * slot id. For example, empty content and coins 30 give the id "30".
     */
    private void requestRewardAd() {
        try {
            // Set before any lookup, so a handleAction call that arrives during the request
            // returns false.
            loading.set(true);
            String rewardAdId = ExtraConfig.getContent(callback.getAdModel());
            if (TextUtils.isEmpty(rewardAdId)) {
                rewardAdId = String.valueOf(coins);
            }
            if (TextUtils.isEmpty(rewardAdId)) {
                rewardAdId = String.valueOf(callback.getAdModel().getAdSlotId());
            }
            AdRequest request = RewardCacheManager.getInstance().loadAd(rewardAdId);
            final String configId = ExtraConfig.getUrl(callback.getAdModel());
            // The request carries the config URL and the current rewardCount. The result arrives
            // through the wrapped callback below.
            RewardLoader.getInstance().loadRewardAd(request, configId, rewardCount, new RewardLoadWrapper(new AdLoadCallback(null) {
                @Override
                public void onCached(RewardIconPresenter rewardIconPresenter) {

                }

                @Override
                public void onAdLoaded(final RewardIconPresenter rewardIconPresenter) {
                    // The result is handled on the UI thread because it shows an ad in the
                    // activity and changes host views.
                    ThreadPoolHelper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a RewardAdModel can be played. Any other result counts as a
                            // failure: a toast appears and loading is cleared so the user can
                            // retry.
                            if (rewardIconPresenter instanceof RewardAdModel) {
                                RewardAdModel rewardAd = (RewardAdModel) rewardIconPresenter;
                                rewardAd.setBonusAd(true);
                                rewardAd.setCoins(coins);
                                // The new ad carries the next count. For example, the first bonus
                                // ad after rewardCount 0 gets 1.
                                rewardAd.setRewardCount(rewardCount + 1);
                                rewardAd.setExtraInfo(callback.getExtraInfo());
                                // Name and tag are copied only as a pair. If either is empty, the
                                // ad keeps its own values.
                                if (!TextUtils.isEmpty(rewardName) && !TextUtils.isEmpty(rewardTag)) {
                                    rewardAd.setRewardTag(rewardTag);
                                    rewardAd.setRewardName(rewardName);
                                }
                                rewardAd.setRewarded(rewarded);
                                rewardAd.showRewardVideoAd(callback.getActivity());
                                callback.onRewardAdLoaded();
                                // loading stays true after this, so later handleAction calls
                                // return false.
                                completed.set(true);
                            } else {
                                showErrorMessage(TextStringUtils.getFromDecodedCoords(new byte[]{}, 92));
                                loading.set(false);
                            }
                            // The spinner is hidden on both branches.
                            callback.updateLoadingView(View.GONE, null);
                        }
                    });
                }

                @Override
                public void onCached() {

                }

                @Override
                public void onError(int code, String message) {
                    ThreadPoolHelper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clears loading and hides the dialog's spinner, so Confirm works
                            // again for a retry.
                            showErrorMessage(TextDecoder.getFromDecodedCoords(new byte[]{}, 163));
                            loading.set(false);
                            if (dialog != null) {
                                dialog.hideLoading();
                            }
                            callback.updateLoadingView(View.GONE, null);
                        }
                    });
                }
            }));
        } catch (Throwable throwable) {
            // An exception thrown before the async callback is wired up also clears loading, so
            // the button is not stuck.
            loading.set(false);
            showToast(TextStringUtils.getFromDecodedCoords(new byte[]{}, 6));
        }
    }

    /**
     * 创建加载进度条
     */
    private TTProgressBar createProgressBar(Context context) {
        TTProgressBar progressBar = new TTProgressBar(context);
        // The size is a fixed 240 by 240 pixels, not dp, centered in a FrameLayout. Only the
        // padding is scaled by density.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(240, 240);
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(StyleDecoder.applyDecodedColor(new byte[]{}, 174, drawable, context, 2F));
        progressBar.setBackground(drawable);
        int padding = ScreenUtils2.dpToPx(context, 10.0F);
        progressBar.setPadding(padding, padding, padding, padding);
        progressBar.setIndeterminateDrawable(ContextUtils.getDrawable(context, TextStringUtils.getFromDecodedCoords(new byte[]{}, 52)));
        return progressBar;
    }

    /**
     * 请求激励广告
     */
    private void triggerLoad(RewardBonusPresenter presenter) {
        // Lets the anonymous dialog callback start the request on the outer presenter.
        presenter.requestRewardAd();
    }

    @Override
    public void restoreFromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Bad JSON, or a missing first key that makes getBoolean throw, stops restoring at
            // that point. Fields assigned before the failure keep their new values and the rest
            // keep their old ones. After the first key, missing keys give 0, false or "", so a
            // missing enabled key disables the button.
            available.set(jsonObject.getBoolean(TextStringUtils.getFromDecodedCoords(new byte[]{}, 183)));
            coins = jsonObject.optInt(TextDecoder.getFromDecodedCoords(new byte[]{}, 174));
            rewardCount = jsonObject.optInt(TextStringUtils.getFromDecodedCoords(new byte[]{}, 244));
            rewarded = jsonObject.optBoolean(TextDecoder.getFromDecodedCoords(new byte[]{}, 73));
            enabled = jsonObject.optBoolean(TextStringUtils.getFromDecodedCoords(new byte[]{}, 81));
            rewardName = jsonObject.optString(TextStringUtils.getFromDecodedCoords(new byte[]{}, 119));
            rewardTag = jsonObject.optString(TextDecoder.getFromDecodedCoords(new byte[]{}, 248));
            customData = jsonObject.optString(TextStringUtils.getFromDecodedCoords(new byte[]{}, 196));
            payload = jsonObject.optString(TextStringUtils.getFromDecodedCoords(new byte[]{}, 209));
        } catch (Exception ignored) {

        }
    }

    @Override
    public String serializeState() {
        // A failing put stops the remaining writes, but the fields written so far are still
        // returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TextDecoder.getFromDecodedCoords(new byte[]{}, 208), available.get());
            jsonObject.put(TextStringUtils.getFromDecodedCoords(new byte[]{}, 252), coins);
            jsonObject.put(TextStringUtils.getFromDecodedCoords(new byte[]{}, 77), rewardCount);
            jsonObject.put(TextDecoder.getFromDecodedCoords(new byte[]{}, 112), rewarded);
            jsonObject.put(TextStringUtils.getFromDecodedCoords(new byte[]{}, 63), enabled);
            jsonObject.put(TextStringUtils.getFromDecodedCoords(new byte[]{}, 8), rewardName);
            jsonObject.put(TextDecoder.getFromDecodedCoords(new byte[]{}, 98), rewardTag);
            jsonObject.put(TextStringUtils.getFromDecodedCoords(new byte[]{}, 61), customData);
            jsonObject.put(TextDecoder.getFromDecodedCoords(new byte[]{}, 104), payload);
        } catch (Exception ignore) {
        }
        return jsonObject.toString();
    }

    private String getRewardName(RewardBonusPresenter presenter) {
        return presenter.rewardName;
    }

    private String getRewardTag(RewardBonusPresenter presenter) {
        return presenter.rewardTag;
    }

    /**
     * A null result bundle makes restoreState throw. requestReward's catch swallows that, so the
     * state is left unchanged.
     */
    private void applyBundle(RewardBonusPresenter presenter, Bundle bundle) {
        presenter.restoreState(bundle);
    }

    @Override
    public void requestReward() {
        // Without a host, activity or ad model nothing changes, including the button.
        if (callback == null || callback.getActivity() == null || callback.getAdModel() == null) {
            return;
        }

        if (!ExtraConfig.isValid(callback.getAdModel())) {
            return;
        }

        // If the current ad has not been rewarded, the button is enabled only before any bonus has
        // played, and it shows no name or tag.
        if (!rewarded) {
            enabled = rewardCount == 0;
            callback.updateRewardButton(enabled, null, null);
            return;
        }

        // The button is disabled first and stays off until the remote reply's enabled flag turns
        // it back on.
        enabled = false;
        callback.updateRewardButton(false, rewardName, rewardTag);

        // The next count is computed on the calling thread before the pool runs. For example,
        // rewardCount 1 sends 2.
        int newCount = rewardCount + 1;
        ThreadPool.execute(new NamedRunnable(TextStringUtils.getFromDecodedCoords(new byte[]{}, 128)) {
            @Override
            public void run() {
                try {
                    RemoteAdService stub = RemoteAdService.RemoteAdServiceStub.asInterface(
                            AidlManager.getInstance(SdkContext.getContext()).queryBinder(5));
                    Bundle bundle = new Bundle();
                    bundle.putInt(TextDecoder.getFromDecodedCoords(new byte[]{}, 91), newCount);
                    String playId = ExtraConfig.decryptString(callback.getExtraInfo());
                    Bundle resultBundle = stub.invoke(playId, TextDecoder.getFromDecodedCoords(new byte[]{}, 215), bundle);
                    applyBundle(RewardBonusPresenter.this, resultBundle);
                } catch (Throwable ignored) {
                }
            }
        }, 5);
    }

    private void restoreState(Bundle bundle) {
        // Missing string keys give null here, which replaces the empty-string defaults.
        boolean enabled = bundle.getBoolean(TextDecoder.getFromDecodedCoords(new byte[]{}, 168));
        this.rewardName = bundle.getString(TextDecoder.getFromDecodedCoords(new byte[]{}, 78));
        this.rewardTag = bundle.getString(TextStringUtils.getFromDecodedCoords(new byte[]{}, 84));
        rewardScene = bundle.getString(TextDecoder.getFromDecodedCoords(new byte[]{}, 0));
        this.enabled = enabled;
        // Only a true flag posts a button refresh to the UI thread. A false flag updates the field
        // and leaves the button disabled as requestReward set it.
        if (enabled) {
            ThreadPoolHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.updateRewardButton(true, getRewardName(RewardBonusPresenter.this), getRewardTag(RewardBonusPresenter.this));
                }
            });
        }
    }
}
