/*
 * Loads and shows rewarded video ads through the com.qq.e SDK, keeping one RewardVideoAD per
 * AdRequest id until that ad is shown or fails to load. enqueueAd is the entry point: if a held ad
 * already matches the request's position id, the request waits in pendingRequests; otherwise
 * loadAd builds the ad, attaches server-side verification data and starts loading. The SDK
 * listener moves the request through start, loaded, ready or failed, and bidding requests first
 * report the ad's eCPM and wait for a win or loss callback. showAd sets the shared callback and
 * rewarded state that the show-time events read, and a close or load error pulls the next pending
 * request.
 */
package app.ads.interstitial;

import app.assets.Logger2;
import app.ads.config.ActivityHost;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.util3.AppUtils;
import app.codec.StringDecoder;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.cytezo.DeviceInfo;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.strings.codec.text.TextDecoder;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes its ads map to the inherited reportWin and reportLoss when a bid outcome or a show is
 * reported.
 */
public class RewardVideoLoader extends BidNotifier {

    /**
     * The request being shown, set in showAd; the expose, click, reward and close events of every
     * listener act on it rather than on the request that loaded the ad.
     */
    public AdRequest callback;
    /**
     * Reset in showAd, set by video completion, a reward or a matching error, and read at close to
     * choose between verified and failed.
     */
    private boolean rewarded = false;

    /**
     * Held ads keyed by request id; an entry leaves when its ad is shown or its load fails.
     */
    private final SparseArray<RewardVideoAD> ads = new SparseArray<>();

    /**
     * Requests waiting behind a held ad with the same position id, drained one at a time from
     * index 0.
     */
    private final SparseArray<AdRequest> pendingRequests = new SparseArray<>();

    /**
     * Reads the ad's fields by reflection and returns the first String value found in
     * getDeclaredFields order, looking only at fields declared on the runtime class itself;
     * enqueueAd compares the result with a request's position id.
     */
    private String findStringField(RewardVideoAD ad) {
        try {
            Class<? extends RewardVideoAD> class1 = ad.getClass();
            Field[] fields = class1.getDeclaredFields();
            for (Field item : fields) {
                Field currentField = class1.getDeclaredField(item.getName());
                currentField.setAccessible(true);
                Object value = currentField.get(ad);
                if (value instanceof String) {
                    return (String) value;
                }
            }
        } catch (NoSuchFieldException e) {
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 214), TextDecoder.decode(new byte[]{}, 40) + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 117) + e.getMessage());
        }
        // Reached when no field holds a String or reflection throws, so enqueueAd's equals check
        // is false for this ad.
        return null;
    }

    private void loadAd(AdRequest request) {
        if (request != null) {
            request.notifyStart();
        }
        // The listener captures request: load-time events act on it, while show-time events act on
        // the shared callback field.
        RewardVideoAD ad = new RewardVideoAD(AdManager.getShared().getApplication(), request.getPosId(), new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                String message = AppUtils.appendEventName(request, (new StringBuilder()).append(TextDecoder.decode(new byte[]{}, 252)));
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 51), message);

                // Fetched from the map, where loadAd puts the ad before loadAD runs; if the entry
                // is gone, the request is failed below.
                RewardVideoAD ad = ads.get(request.getId());
                if (ad != null && ad.getExtraInfo() != null) {
                    // Copies the extra-info value into the request only when it is non-empty.
                    if (!TextUtils.isEmpty((String) ad.getExtraInfo().get(TextDecoder.decode(new byte[]{}, 40))))
                        request.putExtra(TextDecoder.decode(new byte[]{}, 231), (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 16)));
                }

                // Sent before the ad check, so a missing ad gets notifyLoaded followed by
                // notifyFailed.
                request.notifyLoaded();

                if (ad != null) {

                    String url = ad.getApkInfoUrl();
                    String messageNew = AppUtils.appendDecodedStrBuild(new byte[]{}, 63, (new StringBuilder()), url);
                    Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 184), messageNew);

                    // Bidding requests report the SDK's eCPM; others report the request's own
                    // price, both turned into strings by concatenation.
                    if (request.isBidding()) {
                        AdReporter.reportEvent(request, url, "" + ad.getECPM());
                    } else {
                        AdReporter.reportEvent(request, url, "" + request.getPrice());
                    }
                } else {
                    request.notifyFailed("", TextDecoder.decode(new byte[]{}, 53));
                }
            }

            @Override
            public void onADShow() {
                String message = AppUtils.appendEventName(request, (new StringBuilder()).append(TextDecoder.decode(new byte[]{}, 68)));
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 70), message);
            }

            @Override
            public void onADExpose() {
                String message = AppUtils.appendEventName(RewardVideoLoader.this.callback, (new StringBuilder()).append(TextDecoder.decode(new byte[]{}, 18)));
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 2), message);

                if (callback != null) {
                    callback.onExpose();
                    //曝光成功才回传
                    AdReporter.flushReports(callback);
                }
            }

            @Override
            public void onADClick() {
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 224), TextDecoder.decode(new byte[]{}, 27));

                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onVideoComplete() {
                String message = AppUtils.appendEventName(callback, (new StringBuilder()).append(TextDecoder.decode(new byte[]{}, 71)));
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 245), message);

                // A fully watched video counts as rewarded
                rewarded = true;
            }

            @Override
            public void onReward(Map<String, Object> map) {
                String message = StringDecoder.decode(new byte[]{}, 156) + map.toString() + TextDecoder.decode(new byte[]{}, 218);
                message = AppUtils.appendEventName(callback, (new StringBuilder()).append(message));
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 18), message);
                rewarded = true;
                if (callback != null) {
                    callback.onReward();
                }
            }

            @Override
            public void onADClose() {
                // Builds the close log message from the shown request's id and the rewarded flag.
                String message = TextDecoder.decode(new byte[]{}, 44) + callback.getId() + TextDecoder.decode(new byte[]{}, 47) + rewarded;
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 7), message);

                // Rewarded shows end in onVerified; others end in onFail plus a short toast, and
                // onClose follows either way.
                if (rewarded) {
                    if (callback != null) {
                        callback.onVerified();
                    }
                } else {
                    if (callback != null) {
                        callback.onFail("", StringDecoder.decode(new byte[]{}, 22));
                    }
                    Toast.makeText(AdManager.getShared().getApplication(), StringDecoder.decode(new byte[]{}, 11), Toast.LENGTH_SHORT).show();
                }

                if (callback != null) {
                    callback.onClose();
                }

                // Frees the queue after a close: the first pending request (lowest key in the
                // SparseArray) is removed and enqueued again, and may wait once more if another
                // held ad still matches its position id.
                if (pendingRequests.size() > 0) {
                    AdRequest nextRequest = pendingRequests.valueAt(0);
                    pendingRequests.remove(nextRequest.getId());
                    enqueueAd(nextRequest);
                }
            }

            @Override
            public void onError(AdError adError) {
                String message = StringDecoder.decode(new byte[]{}, 110) + adError.getErrorMsg();
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 67), message);

                // Treated as a load failure only for codes other than 4014 and 4015 while the
                // request is not showing or shown; the request fails, its ad is dropped and the
                // queue advances.
                if (adError.getErrorCode() != 4015 && adError.getErrorCode() != 4014
                        && request.getState() != AdRequest.TYPE_SHOWING && request.getState() != AdRequest.TYPE_SHOWN) {
                    request.notifyFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());

                    ads.remove(request.getId());

                    if (pendingRequests.size() > 0) {
                        AdRequest nextRequest = pendingRequests.valueAt(0);
                        pendingRequests.remove(nextRequest.getId());
                        enqueueAd(nextRequest);
                    }
                } else if (adError.getErrorMsg().contains(TextDecoder.decode(new byte[]{}, 172))) {
                    rewarded = true;
                } else {
                    // Any other error goes to the shown request without advancing the queue.
                    if (callback != null) {
                        callback.onFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    }
                }
            }

            @Override
            public void onVideoCached() {
                String message = AppUtils.appendEventName(request, (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, 61)));
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 28), message);

                // Non-bidding requests become ready as soon as the video is cached; bidding
                // requests need the held ad and a usable eCPM.
                RewardVideoAD ad = ads.get(request.getId());
                if (request.isBidding()) {
                    if (ad == null) {
                        request.notifyFailed("", StringDecoder.decode(new byte[]{}, 184));
                    } else {
                        // Win makes the request ready for showing; loss reports the loss with the
                        // ads map.
                        request.setCallback(new AdRequest.AdRequestCallback() {
                            @Override
                            public void onWin() {
                                Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 231), TextDecoder.decode(new byte[]{}, 124));

                                request.notifyReady();
                            }

                            @Override
                            public void onFail() {
                                Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 12));

                                reportLoss(ads, request);
                            }
                        });

                        // An eCPM of -1 is treated as having no price, so the request fails
                        // instead of bidding.
                        if (ad.getECPM() != -1) {
                            request.reportBidPrice(ad.getECPM());
                        } else {
                            request.notifyFailed("", StringDecoder.decode(new byte[]{}, 71));
                        }
                    }
                } else {
                    request.notifyReady();
                }
            }
        });



        // Trace id and custom value travel as custom data for server-side verification; a
        // JSONException is only printed, leaving whatever was already put.
        JSONObject extJson = new JSONObject();
        try {
            extJson.put(StringDecoder.decode(new byte[]{}, 190), request.getTraceId());
            extJson.put(TextDecoder.decode(new byte[]{}, 110), request.getCustomValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any Throwable here is logged and the ad still loads, without verification options.
        try {
            ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setUserId(DeviceInfo.getOrCreateId2())
                    .setCustomData(extJson.toString())
                    .build());
        } catch (Throwable e) {
            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 58), TextDecoder.decode(new byte[]{}, 155));
        }

        String sid = StringDecoder.decode(new byte[]{}, 88) + request.getId();
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 73), sid);
        // Stored before loadAD so that the listener's map lookups find it.
        ads.put(request.getId(), ad);
        ad.loadAD();
    }

    /**
     * Lets outside code report a lost bid for a request using this loader's ads.
     */
    public void notifyLoss(AdRequest request) {
        reportLoss(ads, request);
    }

    /**
     * rewarded and callback change before any check, so even a failed show redirects later
     * show-time events to this request.
     */
    public void showAd(AdRequest request, ActivityHost activityHost) {

        String message = StringDecoder.decode(new byte[]{}, 134) + request.getId();
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 69), message);

        rewarded = false;
        this.callback = request;

        RewardVideoAD ad = ads.get(request.getId());
        // Showing needs a held, not yet shown ad and a host that has an activity.
        if (ad != null && !ad.hasShown() && activityHost != null && activityHost.getActivity() != null) {
            // The win is reported and the entry removed before showAD, so this ad no longer holds
            // back requests for its position id.
            reportWin(ads, request);
            ads.remove(callback.getId());
            ad.showAD(activityHost.getActivity());
        } else {
            // The failure reason comes from the first failing check, in the same order as the
            // condition above.
            request.onFail("", (ad == null) ? TextDecoder.decode(new byte[]{}, 117) :
                    (ad.hasShown()) ? TextDecoder.decode(new byte[]{}, 94) :
                            (activityHost == null) ? StringDecoder.decode(new byte[]{}, 26) :
                                    (activityHost.getActivity() == null) ? TextDecoder.decode(new byte[]{}, 19) :
                                            StringDecoder.decode(new byte[]{}, 216));
        }
    }

    /**
     * Either queues the request behind a held ad for the same position id or starts a fresh load.
     */
    public void enqueueAd(AdRequest request) {
        String message = TextDecoder.decode(new byte[]{}, 116) + request.getId();
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 191), message);

        // Scans every held ad; with two held ads for position id "X" and a request for "X", put
        // runs twice under the same key, so the request is queued once, adsEnqueued reaches 2 and
        // the method returns.
        if (ads.size() >= 1) {
            int adsEnqueued = 0;
            for (int i = 0; i < ads.size(); i++) {
                RewardVideoAD ad = ads.valueAt(i);
                if (request.getPosId().equals(findStringField(ad))) {
                    Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 214));
                    adsEnqueued++;
                    pendingRequests.put(request.getId(), request);
                }
            }
            if (adsEnqueued != 0) {
                return;
            }
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 149), TextDecoder.decode(new byte[]{}, 97));
        }
        // Reached when no ad is held or none matches, so the load starts at once.
        loadAd(request);
    }
}
