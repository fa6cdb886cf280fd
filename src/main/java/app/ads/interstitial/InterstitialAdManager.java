/*
 * Loads, shows and tears down full-screen interstitial ads built on the SDK's
 * UnifiedInterstitialAD, one per AdRequest and keyed by the request id. load creates the ad
 * against the current activity, stores it in ads and starts loading. The SDK callbacks then report
 * receipt, bid price or win, exposure, clicks, failure and close back to the same request. showAd
 * later finds the stored ad by that id, displays it in the host's activity and drops it from the
 * map, so load must run before showAd for an id. openedFlags records per request whether the ad
 * was opened since it became ready, which decides whether a close is passed on.
 */
package app.ads.interstitial;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.config.ActivityHost;
import app.assets.Logger2;
import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.encoded.text.util.TextDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 全屏广告管理类
 */
public class InterstitialAdManager extends BidNotifier {

    /**
     * Loaded ads by request id. An entry is added in load before loading starts, and removed by
     * showAd in both of its branches or by onNoAD; the listener callbacks look the ad up here
     * rather than holding a reference to it.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Per request id: false once the ad is ready (onVideoCached), true once onADOpened fires. The
     * entry is deleted on close.
     */
    private final SparseBooleanArray openedFlags = new SparseBooleanArray();


    /**
     * Applied before loadFullScreenAD, so the video settings are in place for the load: muted
     * autoplay, no detail page, a cover image and a progress bar.
     */
    private void configureVideoOption(UnifiedInterstitialAD ad) {
        ad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build());
        // Limits accepted video length to between 5 and 60.
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }

    /**
     * Passes the whole ad map and the request to the inherited loss reporter; nothing is displayed
     * here.
     */
    public void show(AdRequest request) {
        reportLoss(ads, request);
    }

    /**
     * Displays only when a loaded ad exists for the request id and the host still has an activity;
     * otherwise the request gets a show failure.
     */
    public void showAd(AdRequest request, ActivityHost host) {
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 217));

        // A null result means load never stored an ad for this id, or it was already removed by
        // onNoAD or an earlier showAd.
        UnifiedInterstitialAD ad = ads.get(request.getRequestId());
        if (ad != null && host != null && host.getActivity() != null) {
            reportWin(ads, request);
            ad.showFullScreenAD(host.getActivity());
        } else {
            request.reportShowFailure(StringDecoder.decode(new byte[]{}, 230), TextDecoder.decode(new byte[]{}, 189));
        }

        // Removed in both branches, so each loaded ad can be shown at most once per request id.
        ads.remove(request.getRequestId());
    }

    /**
     * Returns without calling any request method when there is no usable activity, so the caller
     * gets neither a success nor a failure callback in that case.
     */
    public void load(final AdRequest request) {
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 126) + request.getPosId() + (AdManager.getShared().getCurrentActivity() == null));

        final Activity activity = AdManager.getShared().getCurrentActivity();
        // The SDK ad is tied to this activity, so a finishing or destroyed one is rejected before
        // construction.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The listener captures only the request; each callback re-reads the ad from ads by
        // request id, which is why the put below must precede loadFullScreenAD.
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, request.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Marked received before any reporting, even when no ad is found in the map.
                request.markReceived();

                UnifiedInterstitialAD ad = ads.get(request.getRequestId());
                if (ad != null && ad.getExtraInfo() != null) {
                    // The extra value is only reported when the checked extra-info entry is a
                    // non-empty string.
                    if (!TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 211)))) {
                        String extra = (String) ad.getExtraInfo().get(TextDecoder.decode(new byte[]{}, 174));
                        request.reportExtra(TextDecoder.decode(new byte[]{}, 127), extra);
                    }
                }

                if (ad != null) {
                    String apkInfoUrl = ad.getApkInfoUrl();
                    String message = AppUtils.decodeAndAppend(new byte[]{}, 189, new StringBuilder(), apkInfoUrl);
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 31), message);
                    // Price sent as a string: bidding requests use the ad's eCPM, others the
                    // request's fixed price, e.g. eCPM 350 becomes "350".
                    AdReporter.reportEvent(request, apkInfoUrl, (request.isBidding() ? ad.getECPM() : request.getPrice()) + "");
                }

                // 非视频广告无需等待视频缓存
                if (ad != null && ad.getAdPatternType() != 2) {
                    onVideoCached();
                }

            }


            @Override
            public void onVideoCached() {
                // Resets the opened flag to false, so a close before any open will not notify the
                // request.
                openedFlags.put(request.getRequestId(), false);

                UnifiedInterstitialAD ad = ads.get(request.getRequestId());

                // A bidding request needs the ad's eCPM; a missing ad is reported as a failure
                // with an empty code.
                if (request.isBidding()) {
                    if (ad == null) {
                        request.reportFailure("", StringDecoder.decode(new byte[]{}, 56));
                    } else {
                        int ecpm = ad.getECPM();
                        // Installed before the price is reported, so the win and loss handlers are
                        // already set when the bid result arrives; a loss goes through the
                        // inherited reporter and a win forwards to notifyWin.
                        request.setCallback(new AdRequest.AdRequestCallback() {
                            @Override
                            public void onFail() {
                                Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 63));
                                reportLoss(ads, request);
                            }

                            @Override
                            public void onWin() {
                                Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 91));
                                request.notifyWin();
                            }
                        });

                        // An eCPM of -1 is treated as no price: e.g. 120 is submitted as the bid,
                        // -1 fails the request instead.
                        if (ecpm != -1) {
                            request.reportBidPrice(ecpm);
                        } else {
                            request.reportFailure("", StringDecoder.decode(new byte[]{}, 153));
                        }
                    }
                } else {
                    // Non-bidding requests win as soon as the ad is ready.
                    request.notifyWin();
                }


            }


            @Override
            public void onADExposure() {
                String message = AppUtils.appendRequestInfo(request, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 35)));
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 119), message);
                // Exposure is signalled first, then any pending reports for this request are
                // flushed.
                request.notifyExposure();
                AdReporter.flushReports(request);
            }

            @Override
            public void onADClicked() {
                String message = AppUtils.appendRequestInfo(request, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 110)));
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 44), message);
                request.notifyClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                String message = AppUtils.appendRequestInfo(request, new StringBuilder().append(TextDecoder.decode(new byte[]{}, 175)));
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 158), message);
                openedFlags.put(request.getRequestId(), true);
            }

            @Override
            public void onADClosed() {
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 67));
                // SparseBooleanArray returns false for a missing key, so a close without a
                // recorded open is not forwarded.
                if (openedFlags.get(request.getRequestId())) {
                    request.notifyClose();
                }

                // The flag and the request are cleared before the ad itself is closed and
                // destroyed.
                openedFlags.delete(request.getRequestId());
                request.release();

                UnifiedInterstitialAD ad = ads.get(request.getRequestId());
                if (ad != null) {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 147));
                    // The ad stays in the map after destroy; only showAd and onNoAD remove
                    // entries.
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                String message = TextDecoder.decode(new byte[]{}, 148) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, 34) + error.getErrorMsg();
                Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 248), message);
                // The numeric error code is passed as a string, and the ad is dropped so a later
                // showAd reports a show failure.
                request.reportFailure(error.getErrorCode() + "", error.getErrorMsg());
                ads.remove(request.getRequestId());
            }

            @Override
            public void onRenderSuccess() {
                String message = AppUtils.appendRequestInfo(request, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 238)));
                Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 115), message);
            }

            @Override
            public void onRenderFail() {
                String message = AppUtils.appendRequestInfo(request, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 89)));
                Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 64), message);
            }


        });

        // Stored before loading starts so that callbacks fired during or after the load can find
        // it by request id.
        ads.put(request.getRequestId(), ad);
        configureVideoOption(ad);
        ad.loadFullScreenAD();
        // The media and reward listeners are attached after loadFullScreenAD has been called; the
        // media callbacks only log video progress.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 66), TextDecoder.decode(new byte[]{}, 203));

            }

            @Override
            public void onVideoLoading() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 245), TextDecoder.decode(new byte[]{}, 156));

            }

            @Override
            public void onVideoReady(long l) {
                String message = AppUtils.decodeAndAppendLong(new byte[]{}, 135, new StringBuilder(), l);
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 217), message);
            }

            @Override
            public void onVideoStart() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 66));

            }

            @Override
            public void onVideoPause() {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 141));

            }

            @Override
            public void onVideoComplete() {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 45));
            }

            @Override
            public void onVideoError(AdError error) {
                String message = TextDecoder.decode(new byte[]{}, 246) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, 89) + error.getErrorMsg();
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 218), message);
            }

            @Override
            public void onVideoPageOpen() {
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 219));

            }

            @Override
            public void onVideoPageClose() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 182), TextDecoder.decode(new byte[]{}, 246));
            }
        });
        // Each reward callback reports a reward amount of 1 to the request, whatever the map
        // holds.
        ad.setRewardListener(new ADRewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                String message = TextDecoder.decode(new byte[]{}, 162) + map.get(StringDecoder.decode(new byte[]{}, 239));
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 113), message);
                request.reportReward(1);
            }
        });
    }

    public void onDismiss(AdRequest request) {
    }
}
