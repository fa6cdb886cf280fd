/*
 * Builds the event handler for one loaded ad in a loader whose isRewardVideo is false, and decides
 * whether a loaded response is ready. createCallback wraps the ad model and request in a RewardAd,
 * sets its type and expiry from a flag and a start time carried in the extra Bundle, and may start
 * preloading. The returned callback forwards ready, show and close events to the inherited
 * callback field's listener and to the state listener. On close it also reports an event and then
 * calls playRewardVideo.
 */
package com.bytedance.sdk.openadsdk.core.ad.reward;

import app.codec.strings.text.impl.StringDecoder;
import com.decoder.text.strings.TextDecoder;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAd;
import com.bytedance.sdk.openadsdk.core.component.reward.type.RewardTypeHelper;
import com.bytedance.sdk.openadsdk.core.ad.callback.CacheSettings;
import com.bytedance.sdk.openadsdk.core.ad.callback.RewardCallback;
import com.bytedance.sdk.openadsdk.core.ad.callback.RewardStateListener;
import com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdFrequencyConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.AdRetryConfig;
import com.bytedance.sdk.openadsdk.core.settings.CacheState;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardAdLoader2 extends RewardAdManager {
    public RewardAdLoader2(CacheSettings cacheSetting) {
        super(cacheSetting);
    }

    @Override
    public RewardCallback createCallback(
            final AdModel info,
            final AdRequest adRequest,
            final RewardStateListener listener,
            Bundle extra
    ) {
        final RewardAd reward = new RewardAd(
                SdkContext.getContext(),
                info,
                adRequest
        );

        // The flag picks both the reward type and which load event onReady raises. startTime is 0
        // when the Bundle lacks it, and it is the base for the durations reported on show and
        // close.
        final boolean isVideo=extra.getBoolean(StringDecoder.decode(new byte[]{}, 76), false);
        final long startTime=extra.getLong(TextDecoder.decode(new byte[]{}, 132));
        reward.setVideo(isVideo);
        reward.setRewardType(isVideo ? 101 : 102);

        // A zero or negative expiry falls back to the current time plus 10,500,000 ms (175
        // minutes); otherwise the seconds become milliseconds, so 3600 gives 3,600,000.
        if (info.getExpireSeconds() <= 0) {
            reward.setExpireTime(System.currentTimeMillis() + 10500000L);
        } else {
            reward.setExpireTime(info.getExpireSeconds() * 1000);
        }

        // Preloading runs only for video ads that pass none of the live, countdown or retry-key
        // checks; any one of those keeps the material from being cached here.
        if (!LiveMetricsHelper.isLiveEnabled(info)
                && !AdCountdownUtils.isCountdownAd(info)
                && !AdRetryConfig.hasKey(info)
                && isVideo // video ad
        ) {
            // cache the video
            reward.preload();
        }
        return new RewardCallback() {
            @Override
            public void onReady() {
                // Sends exactly one of the two load events, chosen by the video flag, and nothing
                // when the callback field is null.
                if (isVideo) {
                    if (callback != null) {
                        callback.getListener().onVideoLoaded(
                                adRequest,
                                info
                        );
                    }
                } else {
                    if (callback != null) {
                        callback.getListener().onPageLoaded(
                                adRequest,
                                info
                        );
                    }
                }
            }

            @Override
            public void onShow() {
                // The duration since startTime is reported before the ad's status is set to 1.
                AdEventReporter.reportTypedDuration(
                        info,
                        adRequest.getAdSlotType(),
                        startTime
                );

                reward.setStatus(1);
                if (listener != null) {
                    listener.onShow(reward);
                }
            }

            @Override
            public void onClose() {
                // On close, the reward result goes to the callback listener first, then the state
                // listener is told, then the event is reported, and playback comes last.
                if (callback != null) {
                    callback.getListener().onRewardResult(
                            adRequest,
                            info,
                            reward,
                            isVideo
                    );
                }

                if (listener != null) {
                    listener.onClose(reward);
                }

                JSONObject object=new JSONObject();
                // A JSONException stops filling the object at the failing key, but the event is
                // still reported with the entries already added; the last entry is the
                // milliseconds elapsed since startTime.
                try {
                    object.put(TextDecoder.decode(new byte[]{}, 127), isVideo);
                    object.put(TextDecoder.decode(new byte[]{}, 16), !TextUtils.isEmpty(adRequest.getUserId()));
                    object.put(StringDecoder.decode(new byte[]{}, 240), RewardTypeHelper.fromAllowed(isRewardVideo()));
                    object.put(TextDecoder.decode(new byte[]{}, 129), info.getAdType());
                    object.put(TextDecoder.decode(new byte[]{}, 22), info.isLoadable());
                    object.put(TextDecoder.decode(new byte[]{}, 6), System.currentTimeMillis()-startTime);
                } catch (JSONException e) {}
                EventReporter.getInstance().reportAdEvent(info, StringDecoder.decode(new byte[]{}, 255), object);

                playRewardVideo(this, info, adRequest);
            }
        };
    }

    @Override
    public boolean isRewardVideo() {
        // Always false in this loader; the value feeds both the close report and the frequency
        // check in isAdReady.
        return false;
    }

    @Override
    public boolean isAdReady(
            AdResponse data,
            AdRequest request
    ) {
        // A null response or a null ad list means not ready; only the first ad is examined, so an
        // empty list makes get(0) throw.
        if (data != null) {
            List<AdModel> adValidList = data.getAdList();
            if (adValidList != null) {
                AdModel info=adValidList.get(0);
                // A preloadable ad is ready unless its material type is 1; other ads need the
                // frequency check to pass and a nonzero source id.
                if (CacheState.isPreloadable(info)) {
                    return info.getMaterialInfo().getMaterialType() != 1;
                }
                return AdFrequencyConfig.isAllowed(isRewardVideo(), info, false)
                        && AdFrequencyConfig.getSourceId(info)!= 0;
            }
        }
        return false;
    }
}
