/*
 * Routes ad requests of several types to the CSJ (TTAdSdk) loaders, and shows, closes or expires
 * them on behalf of the mediation base class. loadAD, openAD, closeAD and clearTimeOutAd each map
 * ad.getType() to a local case number through a hashCode switch, then run a second switch that
 * acts on one of the per-type holders created in init, or on the SplashAdManager and
 * NativeSplashView singletons. Loaded ads wait in those holders' maps, keyed by request id, until
 * openAD takes them out to show them or closeAD and clearTimeOutAd drop them. init must run before
 * the request methods, because the holders are null until then. openSplash is a separate entry
 * point that loads a launch splash directly from an ad id and log id.
 */
package com.ads.headline;

import ad.express.AdClosingCallback;
import ad.express.AdContainer;
import app.ad.headline.ClickBlocker;
import ad.express.AdSdkInitializer;
import ad.express.AdViewCache;
import ad.express.AppDownloadLogger;
import ad.express.BannerDislikeCallback;
import ad.express.ExpressAdLoader;
import ad.express.ExpressDrawAdLoader;
import ad.express.FeedAdLoader;
import ad.express.FullScreenAdListener;
import ad.express.FullScreenAdLoader;
import ad.express.NativeAdLoader;
import ad.express.NativeAdState;
import ad.express.NativeExpressAdListener;
import ad.express.ActivityFeedListener;
import ad.express.NativeFeedListener;
import ad.express.NativeSplashView;
import ad.express.RewardAdListener;
import ad.express.RewardVideoLoader;
import ad.express.RewardVideoRunnable;
import ad.express.ScreenUtils;
import ad.express.SplashAdCallback;
import ad.express.OpenSplashLoadListener;
import ad.express.SplashAdLoadListener;
import ad.express.SplashAdManager;
import app.ads.config.ActivityHost;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.config.BaseAdAdapter;
import app.ads.config.ParamStore;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.NativeAdLayout;
import ad.box.util.RemoteConfigManager;
import app.activity.tracker.ActivityTracker;
import app.config3.NoticeDialog;
import app.assets.Logger2;
import app.ads.base.common.ui.ViewUtil;
import app.text.builder.append.TextAppender;
import app.text.codec.strings.decode.StringDecoder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cytezo.CountdownView;
import com.cytezo.DeviceInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mykj.mjqlzs.R;
import com.support.strings.decode.TextDecoder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same type string maps to a different local case number in each method. For example, hash
 * -1396342996 is case 0 in clearTimeOutAd, 2 in closeAD, 3 in loadAD and 2 in openAD, and all four
 * branches act on headlineBanner. A new type therefore needs an entry in all four hash switches
 * and in their matching action switches, or it will load but never show, close or expire.
 */
public class HeadlineAdAdapter extends BaseAdAdapter {
    /**
     * Log tag for this adapter's Logger2 messages; the native branch of openSplash logs under a
     * decoded tag instead.
     */
    public static String TAG = "ad-headline";
    public static final String adapterName = StringDecoder.decode(new byte[]{}, 99);
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    /**
     * Express ad holder whose expressAds map keeps loaded bidding ads by request id. It also
     * carries slotId and the viewType counter, which the prime-slot logic in loadAD reads and
     * updates.
     */
    private AdViewCache headlineBanner;
    /**
     * Draw ad loader; only loadAD uses it, so no show, close or timeout step touches its ads here.
     */
    private ExpressDrawAdLoader headlineDraw;
    /**
     * Express ad loader whose loadedAds map holds loaded ads by request id; clearTimeOutAd reports
     * losses and removes entries from it.
     */
    private ExpressAdLoader headlineMsgModel;
    /**
     * Feed ad loader whose feedAds map holds loaded ads by request id until clearTimeOutAd drops
     * them.
     */
    private FeedAdLoader mHeadlineMsgNative;
    /**
     * Native ad state shared by three type strings. openAD reads nativeAds and images for the
     * NativeSplashView path and adViews for the NativeAdLayout path, and it uses active and
     * currentIndex.
     */
    private NativeAdState mHeadlineNative;
    /**
     * Full-screen video loader shared by two type strings (hashes -985760068 and 433879839);
     * adCache holds loaded ads by request id until they are shown, closed or expired.
     */
    private FullScreenAdLoader mHeadlinePlaqueVideo;
    /**
     * Reward video loader; adCache holds loaded ads by request id until closeAD or clearTimeOutAd
     * removes them.
     */
    private RewardVideoLoader mHeadlineVideo;

    /**
     * No-op: this adapter runs no check step for a request.
     */
    @Override
    public void checkAD(AdRequest ad) {
    }

    /**
     * Drops a loaded ad that expired without being shown. For a bidding request whose ad is still
     * cached, the ad's loss is reported at a price from RemoteConfigManager.randomUpperRange,
     * applied to an Integer read from the ad's media extra info. The entry is then removed whether
     * or not the request was bidding. Types with no case here, such as the native and draw ones,
     * are left untouched.
     */
    @Override
    public void clearTimeOutAd(AdRequest ad) {
        String adType = ad.getType();
        // 65535 is the no-match marker; it reaches the default branch, which returns without
        // action.
        char c = 65535;
        // hashCode narrows the string to one candidate and equals confirms it, so a different
        // string that happens to share a hash leaves c at 65535.
        switch (adType.hashCode()) {
            case -1396342996:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 127))) {
                    c = 0;
                    break;
                }
                break;
            case -985760068:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 9))) {
                    c = 1;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 45))) {
                    c = 2;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 245))) {
                    c = 3;
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 147))) {
                    c = 4;
                    break;
                }
                break;
            case 115328330:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 42))) {
                    c = 5;
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 119))) {
                    c = 6;
                    break;
                }
                break;
        }
        // a bidding ad that timed out reports a loss before it is dropped from the cache
        switch (c) {
            case 0:
                if (ad.isBidding() && this.headlineBanner.expressAds.get(ad.getRequestId()) != null) {
                    this.headlineBanner.expressAds.get(ad.getRequestId()).loss((double) RemoteConfigManager.randomUpperRange((Integer) this.headlineBanner.expressAds.get(ad.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 133))), StringDecoder.decode(new byte[]{}, 126), null);
                }
                // Removal follows the loss report because the report reads the cached object; if
                // the order were swapped, the get calls above would return null and no loss would
                // be sent.
                this.headlineBanner.expressAds.remove(ad.getRequestId());
                return;
            case 1:
            case 6:
                // Two type strings share the full-screen loader, so both expire through this one
                // cache.
                if (ad.isBidding() && this.mHeadlinePlaqueVideo.adCache.get(ad.getRequestId()) != null) {
                    this.mHeadlinePlaqueVideo.adCache.get(ad.getRequestId()).loss((double) RemoteConfigManager.randomUpperRange((Integer) this.mHeadlinePlaqueVideo.adCache.get(ad.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 50))), TextDecoder.decode(new byte[]{}, 46), null);
                }
                this.mHeadlinePlaqueVideo.adCache.remove(ad.getRequestId());
                return;
            case 2:
                // Splash ads live in the SplashAdManager singleton rather than in a field of this
                // adapter, so that map outlives any single adapter call.
                SplashAdManager splashAdManager = SplashAdManager.getInstance();
                if (ad.isBidding() && splashAdManager.splashAds.get(ad.getRequestId()) != null) {
                    splashAdManager.splashAds.get(ad.getRequestId()).loss((double) RemoteConfigManager.randomUpperRange((Integer) splashAdManager.splashAds.get(ad.getRequestId()).getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 253))), StringDecoder.decode(new byte[]{}, 162), null);
                }
                splashAdManager.splashAds.remove(ad.getRequestId());
                return;
            case 3:
                if (ad.isBidding() && this.mHeadlineMsgNative.feedAds.get(ad.getRequestId()) != null) {
                    this.mHeadlineMsgNative.feedAds.get(ad.getRequestId()).loss((double) RemoteConfigManager.randomUpperRange((Integer) this.mHeadlineMsgNative.feedAds.get(ad.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 181))), StringDecoder.decode(new byte[]{}, 36), null);
                }
                this.mHeadlineMsgNative.feedAds.remove(ad.getRequestId());
                return;
            case 4:
                if (ad.isBidding() && this.mHeadlineVideo.adCache.get(ad.getRequestId()) != null) {
                    this.mHeadlineVideo.adCache.get(ad.getRequestId()).loss((double) RemoteConfigManager.randomUpperRange((Integer) this.mHeadlineVideo.adCache.get(ad.getRequestId()).getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 20))), TextDecoder.decode(new byte[]{}, 132), null);
                }
                this.mHeadlineVideo.adCache.remove(ad.getRequestId());
                return;
            case 5:
                if (ad.isBidding() && this.headlineMsgModel.loadedAds.get(ad.getRequestId()) != null) {
                    this.headlineMsgModel.loadedAds.get(ad.getRequestId()).loss((double) RemoteConfigManager.randomUpperRange((Integer) this.headlineMsgModel.loadedAds.get(ad.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 9))), TextDecoder.decode(new byte[]{}, 28), null);
                }
                this.headlineMsgModel.loadedAds.remove(ad.getRequestId());
                return;
            default:
                return;
        }
    }

    /**
     * Tears down a shown ad by type. The splash types reset their singleton views, the cached
     * types drop their request-id entry, and some types only send notifyClose. A type that reaches
     * c 11 or stays at 65535 has no case and does nothing.
     */
    @Override
    public void closeAD(AdRequest ad) {
        String adType = ad.getType();
        char c = 65535;
        StringBuilder builder = new StringBuilder();
        TextAppender.appendDecoded(new byte[]{}, 197, builder, adType);
        Logger2.logDebugMessage(TAG, builder.append(StringDecoder.decode(new byte[]{}, 92)).append(ad.getTraceId()).toString());
        switch (adType.hashCode()) {
            case -2143881299:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 98))) {
                    c = 3;
                    break;
                }
                break;
            case -1733298371:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 88))) {
                    c = 6;
                    break;
                }
                break;
            case -1643404568:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 130))) {
                    c = 1;
                    break;
                }
                break;
            case -1396342996:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 29))) {
                    c = 2;
                    break;
                }
                break;
            case -985760068:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 162))) {
                    c = 7;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 23))) {
                    c = 0;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 128))) {
                    c = 5;
                    break;
                }
                break;
            case 3091780:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 54))) {
                    c = '\n';
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 183))) {
                    c = '\t';
                    break;
                }
                break;
            case 115328330:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 84))) {
                    c = 4;
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 192))) {
                    c = '\b';
                    break;
                }
                break;
            case 2027751386:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 194))) {
                    c = 11;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                // The SDK splash is dismissed through its manager first, and listeners are
                // notified of the close afterwards.
                SplashAdManager.getInstance().dismissSplash(ad);
                ad.notifyClose();
                break;
            case 1:
                // notifyFinish fires only if the native splash reached the shown state in openAD
                // or openSplash; a close that comes earlier sends notifyClose alone.
                if (NativeSplashView.getInstance().adShown) {
                    ad.notifyFinish();
                }
                NativeSplashView nativeSplash = NativeSplashView.getInstance();
                // Clearing adShown also stops onBackPressed from returning true for the native
                // splash.
                nativeSplash.adShown = false;
                ViewUtil.removeFromParent(nativeSplash.rootView);
                CountdownView countdownView = nativeSplash.countdownView;
                if (countdownView != null) {
                    // The countdown may never have been created, hence the null check. It is
                    // stopped before rootView is dropped so that it no longer runs against a
                    // detached view.
                    countdownView.stop();
                }
                nativeSplash.rootView = null;
                ad.notifyClose();
                break;
            case 2:
                // Banner teardown is delegated to the holder, which receives the whole request
                // rather than only its id.
                this.headlineBanner.releaseAd(ad);
                break;
            case 3:
                // Native teardown is likewise delegated to mHeadlineNative with the request.
                this.mHeadlineNative.removeAd(ad);
                break;
            case 4:
                Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 52));
                ad.notifyClose();
                break;
            case 5:
                Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 13));
                ad.notifyClose();
                break;
            case 6:
                // This type sends finish and close together, because its show path in openAD has
                // no separate completion step here.
                ad.notifyFinish();
                ad.notifyClose();
                break;
            case 7:
            case '\b':
                // The full-screen ad leaves the cache and the current tracked activity is
                // finished, so this branch needs ActivityTracker to hold a current activity.
                this.mHeadlinePlaqueVideo.adCache.remove(ad.getRequestId());
                ActivityTracker.getInstance().getCurrentActivity().finish();
                break;
            case '\t':
                // The reward ad leaves the cache without any notify call from this method.
                this.mHeadlineVideo.adCache.remove(ad.getRequestId());
                break;
            case '\n':
                ad.notifyClose();
                break;
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 138);
    }

    /**
     * Creates one holder per ad family, then calls the base init. clearTimeOutAd, closeAD, loadAD
     * and openAD dereference these fields in their branches, so calling them before init throws
     * NullPointerException. Returns true unconditionally.
     */
    @Override
    public boolean init(Activity context) {
        this.mHeadlineVideo = new RewardVideoLoader();
        this.mHeadlineMsgNative = new FeedAdLoader();
        this.mHeadlinePlaqueVideo = new FullScreenAdLoader();
        this.mHeadlineNative = new NativeAdState();
        this.headlineMsgModel = new ExpressAdLoader();
        this.headlineDraw = new ExpressDrawAdLoader();
        this.headlineBanner = new AdViewCache();
        super.init(context);
        return true;
    }

    /**
     * Starts loading for a request and leaves the outcome to each loader's listener. Unknown types
     * fail at once through notifyLoadFailed. Hash -2143881299, and non-bidding requests of the
     * headlineBanner type, report loaded immediately and do the real fetch in openAD. Hashes
     * -1733298371 and 2027751386 return without any notification.
     */
    @Override
    public void loadAD(AdRequest ad) {
        String adType = ad.getType();
        Inspent.setAdStyle(ad.getCodeId(), ad.getType());
        StringBuilder builder = new StringBuilder();
        TextAppender.appendDecoded(new byte[]{}, 153, builder, adType);
        Logger2.logDebugMessage(TAG, builder.append(TextDecoder.decode(new byte[]{}, 167)).append(ad.getRequestId()).append(TextDecoder.decode(new byte[]{}, 19)).append(ad.isBidding()).toString());
        char c = 65535;
        switch (adType.hashCode()) {
            case -2143881299:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 253))) {
                    c = 0;
                    break;
                }
                break;
            case -1733298371:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 171))) {
                    c = 1;
                    break;
                }
                break;
            case -1643404568:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 115))) {
                    c = 2;
                    break;
                }
                break;
            case -1396342996:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 252))) {
                    c = 3;
                    break;
                }
                break;
            case -985760068:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 65))) {
                    c = 4;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 112))) {
                    c = 5;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 186))) {
                    c = 6;
                    break;
                }
                break;
            case 3091780:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 32))) {
                    c = 7;
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 23))) {
                    c = '\b';
                    break;
                }
                break;
            case 115328330:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 237))) {
                    c = '\t';
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 225))) {
                    c = '\n';
                    break;
                }
                break;
            case 2027751386:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 120))) {
                    c = 11;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                // Reports success without fetching; openAD case 3 performs the native load when
                // the ad is shown.
                ad.notifyLoaded();
                return;
            case 1:
            case 11:
                return;
            case 2:
                NativeAdState nativeAdState = this.mHeadlineNative;
                // The application's orientation picks the image size: portrait requests 1080x1920
                // and landscape 1920x1080. NativeFeedListener receives mHeadlineNative and the
                // request.
                AdSlot slot = ViewUtil.isPortrait(AdManager.getInstance().getApplication()) ? new AdSlot.Builder().setCodeId(ad.getCodeId()).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build() : new AdSlot.Builder().setCodeId(ad.getCodeId()).setSupportDeepLink(true).setImageAcceptedSize(1920, 1080).build();
                TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadFeedAd(slot, new NativeFeedListener(nativeAdState, ad));
                return;
            case 3:
                AdViewCache adViewCache = this.headlineBanner;
                // Only bidding requests fetch here. A non-bidding request skips to notifyLoaded
                // below, and openAD's non-bidding branch fetches the ad when it is shown.
                if (ad.isBidding()) {
                    Activity aty = ActivityTracker.getInstance().getCurrentActivity();
                    Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 149) + ad.getCodeId());
                    AdManager.getInstance().getApplication().getResources().getDisplayMetrics();
                    float density = AdManager.getInstance().getApplication().getResources().getDisplayMetrics().density;
                    // Orientation index 0 narrows the width to 13/32 of the screen; any other
                    // value uses the full width.
                    int ads_id_index = NoticeDialog.getInstance().getOrientation();
                    Point screenPoint = new Point();
                    aty.getWindowManager().getDefaultDisplay().getSize(screenPoint);
                    Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 207) + screenPoint.x);
                    int screenWidth;
                    if (ads_id_index == 0) {
                        int x = screenPoint.x;
                        // Example: x = 1080 gives 1080 * 13 = 14040, and 14040 / 32 = 438 by
                        // integer division (438.75 truncated). That 438 is then passed through
                        // AdViewCache.dpToPx.
                        screenWidth = x * 13 / 32;
                        Math.round(x / 6.4F / 2.0F);
                        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 179));
                    } else {
                        Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 105));
                        screenWidth = screenPoint.x;
                        Math.round(screenWidth / 6.4F);
                    }
                    Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 42) + screenWidth);
                    int widthImage = AdViewCache.dpToPx(screenWidth);
                    Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 92) + widthImage);
                    // Base slot: one ad, express size widthImage by 55, image size 640x100 and
                    // PRELOAD load type. The prime-slot settings below may be added before build
                    // is called.
                    AdSlot.Builder baseBuilder = new AdSlot.Builder().setCodeId(ad.getCodeId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(widthImage, 55.0f).setImageAcceptedSize(640, 100).setAdLoadType(TTAdLoadType.PRELOAD);
                    JSONObject dtsConf = null;
                    // The JSON param is optional, and an empty or null value skips the prime-slot
                    // logic. Malformed JSON or a missing first key throws JSONException, which the
                    // outer catch logs, and the load below still runs with the base slot.
                    String adSorUrls = ad.getParam(TextDecoder.decode(new byte[]{}, 71));
                    if (!TextUtils.isEmpty(adSorUrls)) {
                        try {
                            dtsConf = new JSONObject(adSorUrls);
                            int isDts = dtsConf.getInt(TextDecoder.decode(new byte[]{}, 74));
                            int isDts2 = 0;
                            // The second key is optional. A missing key leaves isDts2 at 0, and
                            // the condition below then attaches the prime slot on every load.
                            try {
                                isDts2 = dtsConf.getInt(StringDecoder.decode(new byte[]{}, 115));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (isDts == 1) {
                                // The first code id seen is kept as slotId and reused as the prime
                                // slot on later loads, even when later requests carry other code
                                // ids.
                                if (adViewCache.slotId == null) {
                                    adViewCache.slotId = ad.getCodeId();
                                }
                                // the prime slot is attached on every isDts2-th bidding load, otherwise only the counter advances
                                if (isDts2 == 0 || !ad.isBidding() || adViewCache.viewType + 1 >= isDts2) {
                                    if (ad.isBidding()) {
                                        Logger2.logDebugMessage(TAG, ad.getAdName() + StringDecoder.decode(new byte[]{}, 183) + isDts2);
                                    }
                                    baseBuilder.setPrimeRit(adViewCache.slotId);
                                    // The load sequence number comes from another request param,
                                    // parsed as an integer.
                                    baseBuilder.setAdloadSeq(Integer.valueOf(ad.getParam(StringDecoder.decode(new byte[]{}, 84))));
                                    Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 109) + adViewCache.slotId + StringDecoder.decode(new byte[]{}, 136) + ad.getParam(TextDecoder.decode(new byte[]{}, 46)));
                                    adViewCache.viewType = 0;
                                } else {
                                    adViewCache.viewType = adViewCache.viewType + 1;
                                }
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                    // The load runs whether or not the prime-slot settings were applied. Its
                    // result goes to SplashAdLoadListener together with the headlineBanner holder
                    // and the request.
                    TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadBannerExpressAd(baseBuilder.build(), new SplashAdLoadListener(adViewCache, ad));
                    return;
                }
                ad.notifyLoaded();
                return;
            case 4:
            case '\n':
                // Both full-screen type strings load through the same loader, matching their
                // shared cache in clearTimeOutAd and openAD.
                this.mHeadlinePlaqueVideo.loadAd(ad);
                return;
            case 5:
                SplashAdManager.getInstance().loadAd(ad);
                return;
            case 6:
                this.mHeadlineMsgNative.loadFeedAd(ad);
                return;
            case 7:
                this.headlineDraw.loadDrawAd(ad);
                return;
            case '\b':
                this.mHeadlineVideo.loadRewardVideo(ad);
                return;
            case '\t':
                this.headlineMsgModel.loadAd(ad);
                return;
            default:
                // An unmatched type fails immediately with its code id, so the caller gets a
                // failure instead of waiting for a callback that never comes.
                ad.notifyLoadFailed(ad.getCodeId(), TextDecoder.decode(new byte[]{}, 30));
                return;
        }
    }

    /**
     * Logs the device id, then initializes the SDK through AdSdkInitializer with the second value
     * of the parameter store.
     */
    @Override
    public void loadAdSource(ParamStore bean) {
        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 116) + DeviceInfo.getOrCreateId2());
        AdSdkInitializer.getInstance().init(bean.getSecond());
    }

    /**
     * Returns true while either the SDK splash (SplashAdManager.showing) or the native splash
     * (adShown) is up. The non-short-circuit | reads both flags; for booleans the result is the
     * same as with ||.
     */
    @Override
    public boolean onBackPressed() {
        return SplashAdManager.getInstance().showing | NativeSplashView.getInstance().adShown;
    }

    /**
     * Shows a previously loaded ad by type. A bidding ad reports its win through
     * RemoteConfigManager.bidPrice before it is shown, and most branches then consume or remove
     * the cache entry. Several branches check the ActivityHost first. Hashes 108417, 3091780,
     * 115328330 and 2027751386 have no show branch and return without action.
     */
    @Override
    public void openAD(AdRequest ad, ActivityHost activityHost) {
        String adType = ad.getType();
        char c = 65535;
        StringBuilder builder = new StringBuilder();
        TextAppender.appendDecoded(new byte[]{}, 101, builder, adType);
        Logger2.logDebugMessage(TAG, builder.append(TextDecoder.decode(new byte[]{}, 130)).append(ad.getTraceId()).toString());
        switch (adType.hashCode()) {
            case -2143881299:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 221))) {
                    c = 3;
                    break;
                }
                break;
            case -1733298371:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 169))) {
                    c = 6;
                    break;
                }
                break;
            case -1643404568:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 149))) {
                    c = 1;
                    break;
                }
                break;
            case -1396342996:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 221))) {
                    c = 2;
                    break;
                }
                break;
            case -985760068:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 65))) {
                    c = 7;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 97))) {
                    c = 0;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 14))) {
                    c = 5;
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 243))) {
                    c = '\t';
                    break;
                }
                break;
            case 115328330:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 47))) {
                    c = 4;
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 14))) {
                    c = '\b';
                    break;
                }
                break;
            case 2027751386:
                if (adType.equals(TextDecoder.decode(new byte[]{}, 249))) {
                    c = '\n';
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                SplashAdManager splashManager = SplashAdManager.getInstance();
                // The host check comes before the cache lookup, so a show that fails here leaves
                // the splash ad cached for clearTimeOutAd to expire.
                if (activityHost == null || activityHost.getActivity() == null) {
                    Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 121));
                    ad.notifyShowFailed("", StringDecoder.decode(new byte[]{}, 123));
                    return;
                }
                CSJSplashAd bannerExpressAd = splashManager.splashAds.get(ad.getRequestId());
                // bidding: report the win price before showing
                if (ad.isBidding() && bannerExpressAd != null) {
                    bannerExpressAd.win((double) RemoteConfigManager.bidPrice((Integer) bannerExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 135))));
                }
                // A missing ad returns silently, without a show-failure notification.
                if (bannerExpressAd != null) {
                    SplashAdManager manager = SplashAdManager.getInstance();
                    // Only one splash layout is kept at a time. A leftover layout is detached and
                    // its request is told it closed before the new layout takes its place.
                    if (manager.splashLayout != null) {
                        ViewGroup parent = (ViewGroup) manager.splashLayout.getParent();
                        if (parent != null) {
                            parent.removeView(manager.splashLayout);
                        }
                        manager.splashLayout = null;
                        AdRequest adRequest = manager.currentRequest;
                        if (adRequest != null) {
                            adRequest.notifyClose();
                        }
                    }
                    // Manager state switches to this request before any view is inflated, and
                    // showing is what onBackPressed reads.
                    manager.showing = true;
                    Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 71));
                    manager.currentRequest = ad;
                    manager.pendingFlush = false;
                    // A fresh layout is inflated and bound through the host. The SDK splash view
                    // goes into the inner FrameLayout, replacing any earlier child, and the
                    // containers map keeps the layout by request id.
                    manager.splashLayout = (RelativeLayout) View.inflate(AdManager.getInstance().getApplication(), R.layout.wh4, null);
                    activityHost.bindView(manager.splashLayout, StringDecoder.decode(new byte[]{}, 173));
                    manager.splashContainer = (FrameLayout) manager.splashLayout.findViewById(R.id.b5q);
                    manager.splashLayout.setVisibility(View.VISIBLE);
                    manager.splashContainer.setVisibility(View.VISIBLE);
                    manager.containers.put(manager.currentRequest.getRequestId(), manager.splashLayout);
                    if (manager.splashLayout == null) {
                        StringBuilder builder1 = new StringBuilder();
                        TextAppender.appendDecodedFlag(new byte[]{}, 27, builder1, false);
                        Logger2.logDebugMessage(TAG, builder1.append(manager.splashLayout == null).toString());
                    } else {
                        View view = bannerExpressAd.getSplashView();
                        manager.splashContainer.removeAllViews();
                        manager.splashContainer.addView(view);
                        bannerExpressAd.setSplashAdListener(new SplashAdCallback(manager));
                    }
                    // Removing the entry after the show makes each cached splash ad single-use; a
                    // second openAD for the same id finds nothing and returns.
                    splashManager.splashAds.remove(ad.getRequestId());
                    return;
                }
                return;
            case 1:
                if (activityHost == null || activityHost.getActivity() == null) {
                    Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 254));
                    ad.notifyShowFailed("", StringDecoder.decode(new byte[]{}, 190));
                    return;
                }
                NativeAdState nativeAdState = this.mHeadlineNative;
                // Both the ad and its image must be present. Otherwise nothing is shown and no
                // failure is reported, but both entries are still cleared below.
                if (nativeAdState.nativeAds.get(ad.getRequestId()) != null && nativeAdState.images.get(ad.getRequestId()) != null) {
                    NativeSplashView nativeSplash = NativeSplashView.getInstance();
                    TTNativeAd nativeAd = nativeAdState.nativeAds.get(ad.getRequestId());
                    Bitmap alert = nativeAdState.images.get(ad.getRequestId());
                    // attachView can refuse by returning false, in which case the request is
                    // failed and closed at once.
                    if (nativeSplash.attachView(ActivityTracker.getInstance().getCurrentActivity(), activityHost)) {
                        nativeSplash.adShown = true;
                        nativeSplash.splashAd = ad;
                        nativeSplash.bindAd(ActivityTracker.getInstance().getCurrentActivity(), nativeAd, alert);
                    } else {
                        ad.notifyShowFailed("", TextDecoder.decode(new byte[]{}, 70));
                        ad.notifyClose();
                    }
                }
                // Both maps are cleared whatever the outcome, so each request id is shown at most
                // once on this path.
                nativeAdState.nativeAds.remove(ad.getRequestId());
                nativeAdState.images.remove(ad.getRequestId());
                return;
            case 2:
                AdViewCache adViewCache = this.headlineBanner;
                // The bidding path renders the ad cached by loadAD; the non-bidding path below
                // fetches a fresh ad now.
                if (ad.isBidding()) {
                    if (activityHost == null || activityHost.getActivity() == null) {
                        Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 64));
                        ad.notifyShowFailed("", StringDecoder.decode(new byte[]{}, 20));
                        return;
                    }
                    Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 111));
                    // A disabled AdManager fails the show before any win is reported.
                    if (!AdManager.getInstance().isEnabled()) {
                        ad.notifyShowFailed("", StringDecoder.decode(new byte[]{}, 41));
                        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 205));
                        return;
                    }
                    TTNativeExpressAd bannerAd = adViewCache.expressAds.get(ad.getRequestId());
                    if (bannerAd != null && ad.isBidding()) {
                        bannerAd.win((double) RemoteConfigManager.bidPrice((Integer) bannerAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 4))));
                    }
                    // Interaction and dislike callbacks are attached before render, and render
                    // runs only while the request is not closed. The entry stays in expressAds
                    // after this branch.
                    if (bannerAd != null && ad.getState() != AdRequest.STATE_CLOSED) {
                        bannerAd.setExpressInteractionListener(new NativeExpressAdListener(adViewCache, ad, activityHost));
                        bannerAd.setDislikeCallback(activityHost.getActivity(), new BannerDislikeCallback(adViewCache, ad));
                        bannerAd.render();
                        return;
                    }
                    return;
                }
                // Non-bidding: the same width calculation as loadAD, but without the prime-slot
                // settings or the PRELOAD load type.
                Activity aty = ActivityTracker.getInstance().getCurrentActivity();
                Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 174) + ad.getCodeId());
                AdManager.getInstance().getApplication().getResources().getDisplayMetrics();
                float density = AdManager.getInstance().getApplication().getResources().getDisplayMetrics().density;
                int ads_id_index2 = NoticeDialog.getInstance().getOrientation();
                Point screenPoint2 = new Point();
                aty.getWindowManager().getDefaultDisplay().getSize(screenPoint2);
                Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 187) + screenPoint2.x);
                int screenWidth2;
                if (ads_id_index2 == 0) {
                    int x = screenPoint2.x;
                    screenWidth2 = x * 13 / 32;
                    Math.round(x / 6.4F / 2.0F);
                    Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 218));
                } else {
                    Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 219));
                    screenWidth2 = screenPoint2.x;
                    Math.round(screenWidth2 / 6.4F);
                }
                Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 150) + screenWidth2);
                int widthImage2 = AdViewCache.dpToPx(screenWidth2);
                Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 231) + widthImage2);
                TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadBannerExpressAd(new AdSlot.Builder().setCodeId(ad.getCodeId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(widthImage2, 55.0f).setImageAcceptedSize(640, 100).build(), new SplashAdLoadListener(adViewCache, ad));
                return;
            case 3:
                NativeAdState nativeAdState2 = this.mHeadlineNative;
                // active is set before the native load, whose result goes to NativeAdLoader with
                // the host; this branch makes no activity check.
                nativeAdState2.active = true;
                TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadNativeAd(new AdSlot.Builder().setCodeId(ad.getCodeId()).setAdCount(1).setSupportDeepLink(true).setImageAcceptedSize(690, 690).build(), new NativeAdLoader(nativeAdState2, ad, activityHost));
                return;
            case 6:
                NativeAdState nativeAdState3 = this.mHeadlineNative;
                // The view data is removed before the null check, so each entry can be rendered at
                // most once, and a second call reports a show failure.
                NativeAdData nativeAdData = nativeAdState3.adViews.get(ad.getRequestId());
                nativeAdState3.adViews.remove(ad.getRequestId());
                if (nativeAdData == null) {
                    ad.notifyShowFailed("", StringDecoder.decode(new byte[]{}, 37));
                    return;
                } else if (activityHost != null && ActivityTracker.getInstance().getCurrentActivity() != null) {
                    NativeAdLayout adView = new NativeAdLayout(ActivityTracker.getInstance().getCurrentActivity());
                    // (int) (0f * 0.8f) evaluates to 0, so both the renderer and the layout params
                    // receive width 0 and height currentIndex.
                    adView.renderView(nativeAdData, (int) (0f * 0.8f), nativeAdState3.currentIndex);
                    adView.setClickCloseListener(new AdClosingCallback(ad));
                    ArrayList<View> bindView = new ArrayList<>();
                    bindView.add(adView);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (0f * 0.8f), nativeAdState3.currentIndex);
                    params.gravity = Gravity.CENTER;
                    // The layout's own view binder is used, with the layout as the only view in
                    // the bound list; close clicks go to AdClosingCallback, set above.
                    nativeAdData.bindViews(adView.getViewBinder(), bindView, null);
                    return;
                } else {
                    ad.notifyShowFailed("", StringDecoder.decode(new byte[]{}, 86));
                    return;
                }
            case 7:
            case '\b':
                FullScreenAdLoader fullScreenAdLoader = this.mHeadlinePlaqueVideo;
                TTFullScreenVideoAd fullScreenVideoAd = fullScreenAdLoader.adCache.get(ad.getRequestId());
                // The win is reported before the null and host checks, and only when the ad
                // exists.
                if (ad.isBidding() && fullScreenVideoAd != null) {
                    fullScreenVideoAd.win((double) RemoteConfigManager.bidPrice((Integer) fullScreenVideoAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 153))));
                }
                // A missing ad or host only logs through logDebugChecked; no show-failure
                // notification is sent on this path.
                if (fullScreenVideoAd == null) {
                    Logger2.logDebugChecked(TAG, StringDecoder.decode(new byte[]{}, 161));
                    return;
                } else if (activityHost == null || activityHost.getActivity() == null) {
                    Logger2.logDebugChecked(TAG, StringDecoder.decode(new byte[]{}, 255));
                    return;
                } else {
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenAdListener(fullScreenAdLoader, ad));
                    // The ad is shown on the activity from ActivityTracker, not on
                    // activityHost.getActivity(); FullScreenAdListener receives the loader and the
                    // request.
                    fullScreenVideoAd.showFullScreenVideoAd(ActivityTracker.getInstance().getCurrentActivity());
                    return;
                }
            case '\t':
                RewardVideoLoader rewardVideoLoader = this.mHeadlineVideo;
                TTRewardVideoAd rewardVideoAd = rewardVideoLoader.adCache.get(ad.getRequestId());
                if (ad.isBidding() && rewardVideoAd != null) {
                    rewardVideoAd.win((double) RemoteConfigManager.bidPrice((Integer) rewardVideoAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 57))));
                }
                if (rewardVideoAd == null) {
                    Logger2.logDebugChecked(TAG, TextDecoder.decode(new byte[]{}, 31));
                    return;
                } else if (activityHost == null || activityHost.getActivity() == null) {
                    Logger2.logDebugChecked(TAG, StringDecoder.decode(new byte[]{}, 79));
                    return;
                } else {
                    Logger2.logDebugChecked(TAG, StringDecoder.decode(new byte[]{}, 239));
                    // RewardAdListener gets the loader, the request and the ad itself;
                    // AppDownloadLogger is attached as the download listener.
                    rewardVideoAd.setRewardAdInteractionListener(new RewardAdListener(rewardVideoLoader, ad, rewardVideoAd));
                    rewardVideoAd.setDownloadListener(new AppDownloadLogger());
                    // Showing is posted to the current activity's UI thread through
                    // RewardVideoRunnable, so the call is safe to make from a background thread.
                    ActivityTracker.getInstance().getCurrentActivity().runOnUiThread(new RewardVideoRunnable(rewardVideoAd));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Loads a launch splash outside the request flow. One splashStyle value drives the SDK splash
     * through AdContainer and loadSplashAd, and any other value uses NativeSplashView with a feed
     * ad. splashStyle must be non-null, because equals is called on it.
     */
    @Override
    public void openSplash(String adId, String logId, String userId, String splashStyle) {
        if (splashStyle.equals(StringDecoder.decode(new byte[]{}, 131))) {
            // The new instance is discarded; the next line reads AdContainer.instance, which must
            // be non-null by then.
            if (AdContainer.instance == null) {
                new AdContainer();
            }
            AdContainer adContainer = AdContainer.instance;
            StringBuilder builder = new StringBuilder();
            TextAppender.appendDecodedValue(new byte[]{}, 235, builder, adId);
            TextAppender.appendDecoded(new byte[]{}, 182, builder, logId);
            Logger2.logDebugMessage(TAG, builder.append(TextDecoder.decode(new byte[]{}, 254)).append(userId).toString());
            adContainer.slotId = adId;
            // attached starts false for this load. The layout with id l7n is reused if the current
            // activity has one; otherwise a fresh layout is inflated and added full-size to the
            // container returned by findAdContainer.
            adContainer.attached = false;
            adContainer.relativeLayout = (RelativeLayout) ActivityTracker.getInstance().getCurrentActivity().findViewById(R.id.l7n);
            if (adContainer.relativeLayout == null) {
                adContainer.relativeLayout = (RelativeLayout) View.inflate(ActivityTracker.getInstance().getCurrentActivity(), R.layout.wh4, null);
                AdManager.getInstance().findAdContainer(TextDecoder.decode(new byte[]{}, 183)).addView(adContainer.relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            adContainer.frameLayout = (FrameLayout) adContainer.relativeLayout.findViewById(R.id.b5q);
            // An optional view from NoticeDialog is placed in the frame; a null view is skipped.
            View view = NoticeDialog.getInstance().createView(ActivityTracker.getInstance().getCurrentActivity(), false);
            if (view != null) {
                adContainer.frameLayout.addView(view);
            }
            adContainer.frameLayout.setVisibility(View.VISIBLE);
            adContainer.frameLayout.setOnClickListener(new ClickBlocker());
            adContainer.relativeLayout.setVisibility(View.VISIBLE);
            // The SDK is initialized with logId before the slot is built, as in the native branch
            // below.
            AdSdkInitializer.getInstance().init(logId);
            Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 2));
            Activity aty = ActivityTracker.getInstance().getCurrentActivity();
            ScreenUtils.measure(AdManager.getInstance().getApplication());
            int screenWidth = AdManager.getInstance().getApplication().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            // Height is the display height plus the navigation bar height, and it is saved through
            // ScreenUtils. Example: a 2340 px display with a 126 px bar gives 2466, and with
            // widthPixels 1080 the slot asks for 1080 x 2566 because of the +100.
            int mExpressionHeight = (int) (app.display.util.DisplayUtils.getNavigationBarHeight(AdManager.getInstance().getApplication()) + ((float) AdManager.getInstance().getApplication().getApplicationContext().getResources().getDisplayMetrics().heightPixels));
            ScreenUtils.saveHeight(AdManager.getInstance().getApplication(), mExpressionHeight);
            AdSlot splashSlot = new AdSlot.Builder().setCodeId(adId).setImageAcceptedSize(screenWidth, mExpressionHeight + 100).setAdLoadType(TTAdLoadType.LOAD).setSupportDeepLink(true).build();
            Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 249));
            // The load runs with a 5000 ms timeout, and its result goes to OpenSplashLoadListener
            // with the container.
            TTAdSdk.getAdManager().createAdNative(aty).loadSplashAd(splashSlot, new OpenSplashLoadListener(adContainer), 5000);
            return;
        }

        NativeSplashView nativeSplash = NativeSplashView.getInstance();
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 218), TextDecoder.decode(new byte[]{}, 163));
        // attachView is called with no host. If it fails, nothing further happens and no callback
        // fires.
        if (nativeSplash.attachView(ActivityTracker.getInstance().getCurrentActivity(), null)) {
            nativeSplash.adShown = true;
            StringBuilder builder = new StringBuilder();
            TextAppender.appendDecoded(new byte[]{}, 226, builder, logId);
            Logger2.logDebugMessage(TAG, builder.append(TextDecoder.decode(new byte[]{}, 147)).append(adId).toString());
            // A null or empty adId or logId closes the splash and fails any request still held in
            // splashAd; the SDK is not initialized in that case.
            if (adId == null || adId.length() == 0 || logId == null || logId.length() == 0) {
                nativeSplash.closeSplash(false);
                if (nativeSplash.splashAd != null) {
                    nativeSplash.splashAd.notifyShowFailed("", TextDecoder.decode(new byte[]{}, 109));
                    nativeSplash.splashAd.notifyClose();
                }
                return;
            }
            AdSdkInitializer.getInstance().init(logId);
            Activity aty2 = ActivityTracker.getInstance().getCurrentActivity();
            // isPad chooses a 1080x1920 image size and any other device 1920x1080; one ad is
            // requested either way.
            AdSlot adSlot = (nativeSplash.isPad ? new AdSlot.Builder().setCodeId(adId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920) : new AdSlot.Builder().setCodeId(adId).setSupportDeepLink(true).setImageAcceptedSize(1920, 1080)).setAdCount(1).build();
            // slotId is stored before the load starts; ActivityFeedListener receives the splash
            // view, the ad id and the activity used for loading.
            nativeSplash.slotId = adId;
            TTAdSdk.getAdManager().createAdNative(aty2).loadFeedAd(adSlot, new ActivityFeedListener(nativeSplash, adId, aty2));
        }
    }
}
