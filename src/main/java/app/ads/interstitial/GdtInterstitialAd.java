/*
 * Loads, shows and closes interstitial ads for ad requests, keeping one SDK ad object per request
 * id. loadAd creates the ad on the current activity and registers it in the map before loading.
 * Its listener then drives the request through receive, render, bidding, exposure, click and
 * close. showIfReady later shows the stored ad after calling the inherited reportWin, while show
 * closes it and hands it to the inherited reportLoss. A per-request flag, set on render and on
 * open, decides whether closing the ad also releases the bid.
 */
package app.ads.interstitial;

import app.assets.Logger2;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.config.ActivityHost;
import app.util3.AppUtils;
import sdk.helper.text.codec.impl.StringCipher;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.text.codec.runtime.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialAd extends BidNotifier {
    /**
     * SDK ad per request id. It is filled in loadAd before loading, so every listener callback and
     * showIfReady can look it up. onNoAD removes the entry, so a failed load makes showIfReady
     * report an error.
     */
    private final SparseArray<UnifiedInterstitialAD> adMap = new SparseArray<>();
    /**
     * Per request id, the flag is false after a successful render and true once the ad opens.
     * onADClosed releases the bid only when it finds true, and removes the entry at that point.
     */
    private final SparseArray<Boolean> closeFlags = new SparseArray<>();

    /**
     * 设置广告的配置信息
     */
    private void configureAd(final UnifiedInterstitialAD ad) {
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 176), StringCipher.decode(new byte[]{}, 49));
        ad.setVideoOption(new VideoOption.Builder()
                .build());   //设置视频的详细配置
        ad.setMaxVideoDuration( 10);//视频最大素材时长，单位秒
        // The media listener only writes debug logs; none of its callbacks touch the request or
        // the maps.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {//视频素材初始化完成
                Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 136), StringCipher.decode(new byte[]{}, 59));
            }

            @Override
            public void onVideoLoading() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 105));
            }

            @Override
            public void onVideoReady(long duration) {
                Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 172), AppUtils.appendDecodedLong(new byte[]{}, 23, new StringBuilder(), duration));
            }

            @Override
            public void onVideoStart() {
                Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 126));
            }

            @Override
            public void onVideoPause() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 43), StringCipher.decode(new byte[]{}, 69));
            }

            @Override
            public void onVideoComplete() {
                Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 19), StringCipher.decode(new byte[]{}, 234));
            }

            @Override
            public void onVideoPageOpen() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 214));
            }

            @Override
            public void onVideoPageClose() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 159), StringCipher.decode(new byte[]{}, 12));
            }

            @Override
            public void onVideoError(AdError error) {
                // The log text joins the error's code and message so both show in one entry.
                String info = StringDecoder.decode(new byte[]{}, 87) +
                        error.getErrorCode() +
                        StringDecoder.decode(new byte[]{}, 93) + error.getErrorMsg();
                Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 222), info);
            }
        });
    }

    /**
     * Closes the stored ad for this request, if any, then passes the map and request to the
     * inherited reportLoss. Close failures are caught inside closeAd, so reportLoss still runs.
     */
    public void show(AdRequest request) {
        closeAd(request);
        reportLoss(adMap, request);
    }

    /**
     * Shows only when an ad is stored for the request id and the host has an activity. reportWin
     * is called first, and the ad is shown on the manager's current activity. Otherwise the
     * request gets an error with an empty code.
     */
    public void showIfReady(AdRequest request, ActivityHost host) {
        UnifiedInterstitialAD ad = adMap.get(request.getRequestId());
        if (ad != null && host != null && host.getActivity() != null) {
            reportWin(adMap, request);
            ad.show(AdManager.getShared().getCurrentActivity());
        } else {
            request.reportError("", StringDecoder.decode(new byte[]{}, 95));
        }
    }

    public void closeAd(AdRequest request) {
        // Any Throwable from the SDK close is caught and only logged, so callers such as show
        // carry on.
        try {
            if (adMap.get(request.getRequestId()) != null) {
                adMap.get(request.getRequestId()).close();
            }
        } catch (Throwable th) {
            String message = StringCipher.decode(new byte[]{}, 150) + th.getMessage();
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 104), message);
        }
    }

    /**
     * Needs a current activity that is neither finishing nor destroyed. Otherwise it returns
     * without any callback to the request, so the caller is told nothing.
     */
    public void loadAd(AdRequest request) {
        Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 14), StringCipher.decode(new byte[]{}, 171) + request.getPosId() + (AdManager.getShared().getCurrentActivity() == null));
        Activity currentActivity = AdManager.getShared().getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        if (currentActivity.isDestroyed()) {
            return;
        }
        // Each callback captures this one request, so the listener serves exactly one request id.
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(currentActivity, request.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 237), AppUtils.appendRequestInfo(request, new StringBuilder().append(StringCipher.decode(new byte[]{}, 221))));
                request.markReceived();
                UnifiedInterstitialAD ad = adMap.get(request.getRequestId());
                if (ad != null) {
                    String apkInfoUrl = ad.getApkInfoUrl();
                    // When the extra info map holds a non-empty string under the checked key, a
                    // value from it is copied onto the request as an extra.
                    if (ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 45)))) {
                        String extraValue = (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 120));
                        request.setExtra(StringDecoder.decode(new byte[]{}, 81), extraValue);
                    }
                    Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 171), AppUtils.appendDecodedText(new byte[]{}, 23, new StringBuilder(), apkInfoUrl));
                    // The reported price is a string: for bidding requests it is the SDK eCPM
                    // (1200 becomes "1200"); for other requests it is the request's own price.
                    if (request.isBidding()) {
                        AdReporter.reportEvent(request, apkInfoUrl, ad.getECPM() + "");
                    } else {
                        AdReporter.reportEvent(request, apkInfoUrl, request.getPrice() + "");
                    }
                }
            }

            @Override
            public void onVideoCached() {
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 131), StringCipher.decode(new byte[]{}, 81));
            }

            @Override
            public void onNoAD(AdError adError) {
                // Dropping the entry makes a later showIfReady for this id report an error instead
                // of showing.
                adMap.remove(request.getRequestId());
                String info = StringDecoder.decode(new byte[]{}, 186) + adError.getErrorCode() + StringCipher.decode(new byte[]{}, 56) + adError.getErrorMsg();
                Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 174), info);
                // The numeric SDK error code is passed on as a string alongside the SDK message.
                request.reportFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 19), AppUtils.appendRequestInfo(request, new StringBuilder().append(StringCipher.decode(new byte[]{}, 50))));
                // Marks the ad as opened; onADClosed needs this true value to release the bid.
                closeFlags.put(request.getRequestId(), true);
            }

            @Override
            public void onADExposure() {
                Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 221), AppUtils.appendRequestInfo(request, new StringBuilder().append(StringCipher.decode(new byte[]{}, 99))));
                // The request is marked exposed before pending reports are flushed for it.
                request.markExposed();
                AdReporter.flushReports(request);
            }

            @Override
            public void onADClosed() {
                Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 24));
                // The null check comes first because unboxing a missing flag would throw. Example:
                // render stores false, open stores true, and close then sees true, removes the
                // flag and releases the bid.
                if (closeFlags.get(request.getRequestId()) != null && closeFlags.get(request.getRequestId()) == true) {
                    closeFlags.remove(request.getRequestId());
                    request.releaseBid();
                }
                // Runs whether or not the bid was released.
                request.notifyClosed();

                UnifiedInterstitialAD ad = adMap.get(request.getRequestId());
                // If the ad is still mapped, it is closed and then destroyed.
                if (ad != null) {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 13));
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {
                Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 140), AppUtils.appendRequestInfo(request, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 215))));
                request.reportClick();
            }

            @Override
            public void onRenderSuccess() {
                UnifiedInterstitialAD ad = adMap.get(request.getRequestId());
                // Bidding requests need the stored ad to read its eCPM; a missing ad fails the
                // request with an empty code.
                if (request.isBidding()) {
                    if (ad == null) {
                        request.reportFail("", StringDecoder.decode(new byte[]{}, 138));
                        return;
                    }
                    int eCPM = ad.getECPM();
                    // Bidding is requested before the eCPM is checked. A win notifies the request
                    // that rendering is done, and a loss goes to the inherited reportLoss.
                    request.requestBidding(new AdRequest.AdRequestCallback() {
                        @Override
                        public void onWin() {
                            Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 72), StringCipher.decode(new byte[]{}, 201));
                            request.notifyRendered();
                        }

                        @Override
                        public void onFail() {
                            Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 216));
                            //竞价失败
                            reportLoss(adMap, request);
                        }
                    });
                    // An eCPM of -1 fails the request and returns before the bid price and close
                    // flag are stored. Such an ad never gets a flag, so its close will not release
                    // a bid.
                    if (eCPM == -1) {
                        request.reportFail("", StringCipher.decode(new byte[]{}, 245));
                        return;
                    }
                    request.setBidPrice(eCPM);
                } else {
                    request.notifyRendered();
                }
                // Reached for non-bidding requests and for bids with a usable eCPM. onADOpened
                // later turns this false into true.
                closeFlags.put(request.getRequestId(), false);

            }

            @Override
            public void onRenderFail() {

            }
        });
        // Registered before loadAD so callbacks that look the ad up by request id find it.
        adMap.put(request.getRequestId(), ad);
        configureAd(ad);
        // configureAd has already run, so the video options and media listener are in place for
        // this load.
        ad.loadAD();
    }
}
