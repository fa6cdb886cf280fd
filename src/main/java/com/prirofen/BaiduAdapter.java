package com.prirofen;

import ads.init.AdInitListener;
import ads.init.BaiduAdInitializer;
import ads.init.AdBase;
import ad.box.util.RemoteConfigManager;
import ads.init.EnvFlags;
import ads.init.ExpressAdCallback;
import ads.init.ExpressAdHolder;
import ads.init.FullScreenVideoLoader;
import ads.init.InterstitialAdLoader;
import ads.init.NativeAdHolder;
import ads.init.NativeFeedLoader;
import ads.init.RewardVideoAdLoader;
import ads.init.SplashAdLoader;
import ads.init.SplashContainer;
import ads.init.SplashListener;
import app.codec.builder.append.StringAppender;
import app.codec.text.decode.StringDecoder;
import app.ads.config.ActivityHost;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.config.BaseAdAdapter;
import app.ads.config.ParamStore;

import app.config3.NoticeDialog;
import app.assets.Logger2;
import app.assets.ThreadUtils;
import social.agent.SocialManager;
import app.network.log.AppLog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.mykj.mjqlzs.R;
import com.text.codec.core.TextDecoder;

import java.util.Objects;

public class BaiduAdapter extends BaseAdAdapter {
    public static String TAG = "ad-baidu";
    private NativeAdHolder baiduNative;
    private ExpressAdHolder baiduNativeModel;
    private InterstitialAdLoader baiduPlaque;
    private FullScreenVideoLoader baiduPlaqueVideo;
    private RewardVideoAdLoader baiduRewardVideo;
    private SplashAdLoader baiduSplash;
    private boolean inited;

    private static final String adapterName = StringDecoder.decode(new byte[]{}, 12);

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        String type = adRequest.getType();
        char c = 65535;
        int hashCode = type.hashCode();
        switch (hashCode) {
            case -895866265:
                if (type.equals(TextDecoder.decode(new byte[]{}, 60))) {
                    c = 1;
                    break;
                }
                break;
            case 433879839:
                if (type.equals(TextDecoder.decode(new byte[]{}, 110))) {
                    c = 5;
                    break;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 142))) {
                    c = 2;
                    break;
                }
                break;
            case 112202875:
                if (type.equals(TextDecoder.decode(new byte[]{}, 88))) {
                    c = 3;
                    break;
                }
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[]{}, 104))) {
                    c = 4;
                    break;
                }
                break;
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 219))) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case '\u0000':
                this.baiduPlaque.reportBiddingFailure(this.baiduPlaque.loadedAds, adRequest);
                return;
            case 1:
                this.baiduSplash.reportBiddingFailure(this.baiduSplash.splashAds, adRequest);
                return;
            case 2:
                NativeAdHolder nativeAdHolder = this.baiduNative;
                Objects.requireNonNull(nativeAdHolder);
                if (adRequest.isBidding()) {
                    nativeAdHolder.reportBiddingFailure(nativeAdHolder.nativeResponses, adRequest);
                    return;
                } else {
                    nativeAdHolder.nativeResponses.remove(adRequest.getId());
                    return;
                }
            case 3:
                this.baiduRewardVideo.reportBiddingFailure(this.baiduRewardVideo.rewardAds, adRequest);
                return;
            case 4:
                ExpressAdHolder expressAdHolder = this.baiduNativeModel;
                Objects.requireNonNull(expressAdHolder);
                if (adRequest.isBidding()) {
                    expressAdHolder.reportBiddingFailure(expressAdHolder.expressResponses, adRequest);
                    return;
                } else {
                    expressAdHolder.expressResponses.remove(adRequest.getId());
                    return;
                }
            case 5:
                this.baiduPlaqueVideo.reportBiddingFailure(this.baiduPlaqueVideo.fullScreenAds, adRequest);
                return;
            default:
                return;
        }
    }

    @Override
    public void closeAD(AdRequest adRequest) {
        String type = adRequest.getType();
        if (type.equals(TextDecoder.decode(new byte[]{}, 60))) {
            Objects.requireNonNull(this.baiduNative);
            Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 142));
            adRequest.markClosed();
            return;
        }
        AppLog.warnLine(TextDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 65));
    }

    @Override
    public void loadAD(AdRequest adRequest) {
        Runnable task;
        AdRequest adParam = adRequest;
        String type = adParam.getType();
        StringBuilder sb = new StringBuilder();
        AppLog.warnLine(TAG, sb.append(TextDecoder.decode(new byte[]{}, 165)).append(type).toString());
        char c = 65535;
        int hashCode = type.hashCode();
        switch (hashCode) {
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 166))) {
                    c = 1;
                    break;
                }
                break;
            case 433879839:
                if (type.equals(TextDecoder.decode(new byte[]{}, 157))) {
                    c = 5;
                    break;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 63))) {
                    c = 2;
                    break;
                }
                break;
            case 112202875:
                if (type.equals(TextDecoder.decode(new byte[]{}, 213))) {
                    c = 3;
                    break;
                }
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[]{}, 175))) {
                    c = 4;
                    break;
                }
                break;
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 27))) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                this.baiduPlaque.loadAd(adParam);
                return;
            case 1:
                task = new Runnable() {
                    @Override
                    public void run() {
                        SplashAdLoader splashAdLoader = BaiduAdapter.this.baiduSplash;
                        AdRequest adRequest = adParam;
                        splashAdLoader.adUnit = adRequest;
                        RequestParameters.Builder addExtra = new RequestParameters.Builder().setHeight(1280).setWidth(720).addExtra(TextDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 104));
                        RequestParameters.Builder addExtra2 = addExtra.addExtra(StringDecoder.decode(new byte[]{}, 83), TextDecoder.decode(new byte[]{}, 77)).addExtra(TextDecoder.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 139));
                        RequestParameters.Builder addExtra3 = addExtra2.addExtra(TextDecoder.decode(new byte[]{}, 66), TextDecoder.decode(new byte[]{}, 73));
                        StringBuilder sb = new StringBuilder();
                        Logger2.logDebugMessage(BaiduAdapter.TAG, sb.append(adRequest.getSlotId()).append(StringDecoder.decode(new byte[]{}, 200)).append(AdManager.getInstance().getCurrentActivity() == null).toString());
                        SplashAd splashAd = new SplashAd(AdManager.getInstance().getCurrentActivity(), adRequest.getSlotId(), addExtra3.build(), splashAdLoader.interactionListener);
                        splashAdLoader.splashAds.put(adRequest.getId(), splashAd);
                        splashAd.load();
                    }
                };
                break;
            case 2:
                NativeAdHolder nativeAdHolder = this.baiduNative;
                Objects.requireNonNull(nativeAdHolder);
                new BaiduNativeManager(AdManager.getInstance().getApplication(), adParam.getSlotId()).loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new NativeFeedLoader(nativeAdHolder, adParam));
                return;
            case 3:
                task = new Runnable() {
                    @Override
                    public void run() {
                        BaiduAdapter.this.baiduRewardVideo.loadRewardAd(adParam);
                    }
                };
                break;
            case 4:
                ExpressAdHolder expressAdHolder = this.baiduNativeModel;
                Objects.requireNonNull(expressAdHolder);
                new BaiduNativeManager(AdManager.getInstance().getApplication(), adParam.getSlotId()).loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new ExpressAdCallback(expressAdHolder, adParam));
                return;
            case 5:
                task = new Runnable() {
                    @Override
                    public void run() {
                        BaiduAdapter.this.baiduPlaqueVideo.loadAd(adParam);
                    }
                };
                break;
            default:
                adParam.onLoadFailed("", StringDecoder.decode(new byte[]{}, 238));
                return;
        }
        // Splash, reward and full-screen video loads start after a short delay
        ThreadUtils.postDelayed2(task, 500L);
    }

    @Override
    public void loadAdSource(ParamStore paramStore) {
        AppLog.warnLine(TAG, StringDecoder.decode(new byte[]{}, 30));
        String appId = paramStore.getSecond();
        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 86) + appId);
        // The SDK is initialised only once
        if (!EnvFlags.detected && appId != null) {
            EnvFlags.detected = true;
            BDAdConfig.Builder appsid = new BDAdConfig.Builder().setAppsid(appId);
            BDAdConfig.Builder onDialogParams = appsid.putExtraParam(TextDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 185)).putExtraParam(TextDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 170));
            BDDialogParams.Builder newsStyles = new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(1);
            BDDialogParams bdDialogParams = newsStyles.build();
            BDAdConfig.Builder builderPutExtraParam = onDialogParams.setDialogParams(bdDialogParams).setBDAdInitListener(new AdInitListener());
            BDAdConfig bdAdConfig = builderPutExtraParam.build(AdManager.getInstance().getApplication());
            if (bdAdConfig != null) {
                bdAdConfig.init();
            }
            Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 82));
            try {
                SocialManager.getInstance().registerWxConfigCallback(new BaiduAdInitializer(appId));
            } catch (Throwable th) {
                Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 151));
            }
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }

    @Override
    public void openAD(AdRequest adRequest, ActivityHost host) {
        String type = adRequest.getType();
        String tag = TAG;
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 36, builder, type);
        AppLog.warnLine(tag, builder.append(TextDecoder.decode(new byte[]{}, 156)).append(adRequest.getId()).toString());
        char c = 65535;
        int hashCode = type.hashCode();
        switch (hashCode) {
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 86))) {
                    c = 1;
                    break;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 52))) {
                    c = 4;
                    break;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 122))) {
                    c = 2;
                    break;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 15))) {
                    c = 3;
                    break;
                }
                break;
            case -985760068:
                if (type.equals(TextDecoder.decode(new byte[]{}, 29))) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                InterstitialAdLoader interstitialAdLoader = this.baiduPlaque;
                interstitialAdLoader.currentAd = adRequest;
                ExpressInterstitialAd interstitialAd = interstitialAdLoader.loadedAds.get(adRequest.getId());
                if (interstitialAd != null) {
                    if (adRequest.isBidding() && !TextUtils.isEmpty(interstitialAd.getECPMLevel())) {
                        int ecpm = RemoteConfigManager.randomLowerRange(Integer.valueOf(interstitialAd.getECPMLevel()));
                        interstitialAd.biddingSuccess(AdBase.buildParams(TextDecoder.decode(new byte[]{}, 136), true, ecpm), null);
                    }
                    interstitialAd.show(host.getActivity());
                } else {
                    adRequest.onOpenFailed(TextDecoder.decode(new byte[]{}, 139), TextDecoder.decode(new byte[]{}, 3));
                }
                interstitialAdLoader.loadedAds.remove(adRequest.getId());
                return;
            case 1:
                SplashAdLoader splashAdLoader = this.baiduSplash;
                splashAdLoader.listener = adRequest;
                String message;
                if (host != null && host.getActivity() != null) {
                    splashAdLoader.splashAd = splashAdLoader.splashAds.get(adRequest.getId());
                    splashAdLoader.splashAds.remove(adRequest.getId());
                    if (splashAdLoader.splashAd != null) {
                        if (adRequest.isBidding() && !TextUtils.isEmpty(splashAdLoader.splashAd.getECPMLevel())) {
                            SplashAd ad = splashAdLoader.splashAd;
                            int ecpm = RemoteConfigManager.randomLowerRange(Integer.parseInt(ad.getECPMLevel()));
                            ad.biddingSuccess(AdBase.buildParams(TextDecoder.decode(new byte[]{}, 99), true, ecpm), null);
                        }
                        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 69));
                        host.bindView(splashAdLoader.container = (RelativeLayout) View.inflate(AdManager.getInstance().getCurrentActivity(), R.layout.hsl, null), StringDecoder.decode(new byte[]{}, 223));
                        splashAdLoader.splashAd.show(splashAdLoader.container);
                        return;
                    }
                    Logger2.logDebugMessage(TAG, TextDecoder.decode(new byte[]{}, 44));
                    message = TextDecoder.decode(new byte[]{}, 220);
                } else {
                    Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 74));
                    message = TextDecoder.decode(new byte[]{}, 207);
                }
                adRequest.onOpenFailed("", message);
                return;
            case 2:
                return;
            case 3:
                RewardVideoAdLoader rewardVideoAdLoader = this.baiduRewardVideo;
                rewardVideoAdLoader.listener = adRequest;
                RewardVideoAd rewardVideoAd = rewardVideoAdLoader.rewardAds.get(adRequest.getId());
                if (rewardVideoAd != null) {
                    if (adRequest.isBidding() && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                        int ecpm = RemoteConfigManager.randomLowerRange(Integer.valueOf(rewardVideoAd.getECPMLevel()));
                        rewardVideoAd.biddingSuccess(AdBase.buildParams(StringDecoder.decode(new byte[]{}, 160), true, ecpm), null);
                    }
                    rewardVideoAd.show();
                } else {
                    adRequest.onOpenFailed(TextDecoder.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 147));
                }
                rewardVideoAdLoader.rewardAds.remove(adRequest.getId());
                return;
            case 4:
                FullScreenVideoLoader fullScreenVideoLoader = this.baiduPlaqueVideo;
                fullScreenVideoLoader.currentAd = adRequest;
                FullScreenVideoAd fullScreenVideoAd = fullScreenVideoLoader.fullScreenAds.get(adRequest.getId());
                if (fullScreenVideoAd != null) {
                    if (adRequest.isBidding() && !TextUtils.isEmpty(fullScreenVideoAd.getECPMLevel())) {
                        int ecpm = RemoteConfigManager.randomLowerRange(Integer.parseInt(fullScreenVideoAd.getECPMLevel()));
                        fullScreenVideoAd.biddingSuccess(AdBase.buildParams(TextDecoder.decode(new byte[]{}, 191), true, ecpm), null);
                    }
                    fullScreenVideoAd.show();
                } else {
                    adRequest.onOpenFailed(TextDecoder.decode(new byte[]{}, 155), TextDecoder.decode(new byte[]{}, 66));
                }
                fullScreenVideoLoader.fullScreenAds.remove(adRequest.getId());
                return;
            default:
                adRequest.onOpenFailed("", StringDecoder.decode(new byte[]{}, 135));
                return;
        }
    }

    @Override
    public void openSplash(String slotId, String appId, String reserved, String reservedExtra) {
        AppLog.warnLine(TAG, StringDecoder.decode(new byte[]{}, 153) + slotId);
        if (SplashContainer.instance == null) {
            new SplashContainer();
        }
        SplashContainer splashContainer = SplashContainer.instance;
        Objects.requireNonNull(splashContainer);
        BDAdConfig.Builder appsid = new BDAdConfig.Builder().putExtraParam(StringDecoder.decode(new byte[]{}, 234), TextDecoder.decode(new byte[]{}, 26)).putExtraParam(StringDecoder.decode(new byte[]{}, 91), TextDecoder.decode(new byte[]{}, 119)).setAppsid(appId);
        BDAdConfig bdAdConfigBuild = appsid.build(AdManager.getInstance().getApplication());
        bdAdConfigBuild.init();
        if (splashContainer.bannerLayout == null) {
            splashContainer.bannerLayout = (RelativeLayout) View.inflate(AdManager.getInstance().getCurrentActivity(), R.layout.hsl, null);
            AdManager.getInstance().findAdContainer(StringDecoder.decode(new byte[]{}, 72)).addView(splashContainer.bannerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        splashContainer.splashLayout = splashContainer.bannerLayout.findViewById(R.id.b5q);
        splashContainer.splashLayout.addView(NoticeDialog.getInstance().createView(AdManager.getInstance().getCurrentActivity(), false));
        splashContainer.splashLayout.setVisibility(View.VISIBLE);
        splashContainer.bannerLayout.setVisibility(View.VISIBLE);
        RequestParameters.Builder addExtra = new RequestParameters.Builder().setHeight(1280).setWidth(720).addExtra(StringDecoder.decode(new byte[]{}, 196), TextDecoder.decode(new byte[]{}, 116));
        RequestParameters.Builder addExtra2 = addExtra.addExtra(TextDecoder.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 246)).addExtra(TextDecoder.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 112)).addExtra(TextDecoder.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 239));
        new SplashAd(AdManager.getInstance().getCurrentActivity(), slotId, addExtra2.build(), new SplashListener(splashContainer, slotId)).loadAndShow(splashContainer.splashLayout);
    }

    @Override
    public String getName() {
        return TextDecoder.decode(new byte[]{}, 142);
    }

    @Override
    public boolean init(Activity activity) {
        this.baiduNative = new NativeAdHolder();
        this.baiduSplash = new SplashAdLoader();
        this.baiduPlaque = new InterstitialAdLoader();
        this.baiduRewardVideo = new RewardVideoAdLoader();
        this.baiduPlaqueVideo = new FullScreenVideoLoader();
        this.baiduNativeModel = new ExpressAdHolder();
        super.init(activity);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void checkAD(AdRequest adRequest) {
    }
}
