/*
 * Routes ad requests for one ad SDK to a separate manager per ad format, keyed by the type string
 * in each AdRequest. init must run first because it creates the manager objects. loadAdSource sets
 * the SDK's privacy flag and starts the SDK. loadAD, openAD, closeAD and clearTimeOutAd each
 * compare the request type against decoded constants and forward the request to the first manager
 * that matches. Splash ads skip these fields and go to the SplashAdManager and NativeSplashAd
 * singletons, which onBackPressed also reads.
 */
package com.meldeto;

import app.codec.builder.util.DecodedAppender;
import app.codec.strings.text.impl.StringDecoder;
import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.ads.config.BaseAdAdapter;
import app.ads.config.ParamStore;
import app.assets.Logger2;
import app.ads.interstitial.AdSdkInitializer;
import app.ads.interstitial.BannerAdManager;
import app.ads.interstitial.GdtInterstitialAd;
import app.ads.interstitial.InterstitialAdManager;
import app.ads.interstitial.NativeAdLoader;
import app.ads.interstitial.NativeExpressAdLoader;
import app.ads.interstitial.NativeSplashAd;
import app.ads.interstitial.RewardVideoLoader;
import app.ads.interstitial.SplashAdManager;

import android.app.Activity;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.text.codec.table.TextDecoder;

import java.util.HashMap;

public class GdtAdapter extends BaseAdAdapter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 14);
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 78);
    /**
     * These agents stay null until init assigns them. The type-dispatching methods below use them
     * without a null check, so calling those methods before init throws NullPointerException.
     */
    private InterstitialAdManager mGDTPlaqueVideoAgent;//插屏视频 广告商
    private GdtInterstitialAd mGDTPlaqueAgent;//插屏 广告商
    private RewardVideoLoader mGDTVideoAgent;//激励视频  广告商
    private NativeAdLoader mGDTMsgNativeAgent;//原生广告 广告商
    private BannerAdManager mGDTBannerAgent;//banner 广告商
    private NativeExpressAdLoader mGDTNativeExpressAgent;//模板广告 广告商
    @Override
    public void checkAD(AdRequest AdRequest) {

    }

    @Override
    public void openSplash(String sdkId, String AdUnitID, String Intent, String Class) {
        // Class must not be null, because equals is called on it. Only one decoded value selects
        // SplashAdManager; every other value falls through to NativeSplashAd. Both loaders take
        // the unit id first and the sdk id second, which is the reverse of this method's parameter
        // order.
        if (Class.equals(StringDecoder.decode(new byte[]{}, 207))) {
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 185), TextDecoder.decode(new byte[]{}, 202));
            SplashAdManager.getInstance().loadAd(AdUnitID, sdkId, Intent);
        } else {
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 234));
            NativeSplashAd.getInstance().loadAd(AdUnitID, sdkId, Intent);
        }
    }

    @Override
    public void openAD(AdRequest AdRequest, ActivityHost callback) {
        String type = AdRequest.getType();
        StringBuilder builder = new StringBuilder();
        // The appender writes a decoded prefix and the type into builder. The next line adds a
        // separator and the request id, so the logged message reads prefix, type, separator, id.
        DecodedAppender.appendDecoded(new byte[]{}, 164, builder, type);
        String message = builder.append(StringDecoder.decode(new byte[]{}, 32)).append(AdRequest.getId()).toString();
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 199), message);
        // Checks run top to bottom and the first match wins. A type that matches nothing is
        // silently ignored, and a null type throws on equals. The native and native-express agents
        // get no branch here.
        if (type.equals(StringDecoder.decode(new byte[]{}, 58))
                || type.equals(StringDecoder.decode(new byte[]{}, 206))) {
            mGDTPlaqueVideoAgent.showAd(AdRequest, callback);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 131))) {
            mGDTBannerAgent.showBanner(AdRequest, callback);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 231))
                || type.equals(StringDecoder.decode(new byte[]{}, 197))) {
            mGDTVideoAgent.showAd(AdRequest, callback);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 195))) {
            // The plain interstitial uses showIfReady, while the interstitial-video and reward
            // agents use showAd.
            mGDTPlaqueAgent.showIfReady(AdRequest, callback);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 232))) {
            SplashAdManager.getInstance().showInHost(AdRequest, callback);
        }
    }

    @Override
    public void clearTimeOutAd(AdRequest AdRequest) {
        // When a request times out, the action depends on its type. Interstitial and
        // interstitial-video agents are told to show, the reward agent gets notifyLoss, the banner
        // requests again, the native agents release the ad, and splash reports a bid loss. Unknown
        // types do nothing.
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 170), TextDecoder.decode(new byte[]{}, 49));
        String type = AdRequest.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 253))) {
            mGDTPlaqueAgent.show(AdRequest);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 124))) {
            mGDTPlaqueVideoAgent.show(AdRequest);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 255))) {
            mGDTVideoAgent.notifyLoss(AdRequest);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 74))) {
            mGDTBannerAgent.requestAd(AdRequest);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 66))) {
            mGDTMsgNativeAgent.releaseAd(AdRequest);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 252))) {
            mGDTNativeExpressAgent.release(AdRequest);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 133))) {
            SplashAdManager.getInstance().reportBidLoss(AdRequest);
        }
    }

    @Override
    public void closeAD(AdRequest AdRequest) {
        String type = AdRequest.getType();
        StringBuilder builder = new StringBuilder();
        // Builds the log message the same way openAD does: decoded prefix, then the type, then a
        // separator and the request id.
        DecodedAppender.appendDecoded(new byte[]{}, 176, builder, type);
        String message = builder.append(StringDecoder.decode(new byte[]{}, 233)).append(AdRequest.getId()).toString();
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 76), message);
        // Only five formats are closed here. A reward-video or native-express request matches no
        // branch, so nothing is closed for it.
        if (type.equals(StringDecoder.decode(new byte[]{}, 29))) {
            SplashAdManager.getInstance().dismissRequest(AdRequest);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 24))) {
            mGDTBannerAgent.closeBanner(AdRequest);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 161))) {
            mGDTPlaqueVideoAgent.onDismiss(AdRequest);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 53))) {
            mGDTMsgNativeAgent.releaseAd(AdRequest);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 72))) {
            mGDTPlaqueAgent.closeAd(AdRequest);
        }
    }

    @Override
    public void loadAdSource(ParamStore Param) {

        // A one-entry map with its flag set to false is handed to the SDK's GlobalSetting before
        // initAdSdk runs, so the setting is already in place when the SDK starts.
        HashMap<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();
        agreeReadPrivacyInfo.put(TextDecoder.decode(new byte[]{}, 234), false);
        GlobalSetting.setAgreeReadPrivacyInfo(agreeReadPrivacyInfo);
        Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 220), TextDecoder.decode(new byte[]{}, 134));
        // The second value held by the ParamStore is the only argument passed to SDK
        // initialisation.
        AdSdkInitializer.initAdSdk(Param.getSecond());

    }

    @Override
    public void loadAD(AdRequest AdRequest) {
        String type = AdRequest.getType();
        StringBuilder builder = new StringBuilder();
        // joinDecoded returns the finished message directly. Unlike openAD and closeAD, no request
        // id is appended.
        String message = DecodedAppender.joinDecoded(new byte[]{}, 213, builder, type);
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 86), message);
        // The type constants used here are not the same set used in openAD, so a format may need
        // different type strings for loading and for showing.
        if (type.equals(TextDecoder.decode(new byte[]{}, 81))) {
            mGDTPlaqueAgent.loadAd(AdRequest);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 231))
                || type.equals(StringDecoder.decode(new byte[]{}, 143))) {
            mGDTPlaqueVideoAgent.load(AdRequest);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 80))
                || type.equals(StringDecoder.decode(new byte[]{}, 158))) {
            mGDTVideoAgent.enqueueAd(AdRequest);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 88))
                || type.equals(StringDecoder.decode(new byte[]{}, 141))) {
            mGDTMsgNativeAgent.loadAd(AdRequest);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 27))) {
            mGDTBannerAgent.refreshBanner(AdRequest);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 224))) {
            mGDTNativeExpressAgent.loadAd(AdRequest);
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 176))) {
            SplashAdManager.getInstance().requestAd(AdRequest);
        }
    }


    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 205);
    }

    @Override
    public boolean init(Activity activity) {
        // The base class init runs before any agent is created. This method always reports
        // success, and the banner agent is created last, after the debug log.
        super.init(activity);
        mGDTVideoAgent = new RewardVideoLoader();//激励视频
        mGDTNativeExpressAgent = new NativeExpressAdLoader();//模板广告
        mGDTMsgNativeAgent = new NativeAdLoader();//原生广告
        mGDTPlaqueAgent = new GdtInterstitialAd();//插屏广告
        mGDTPlaqueVideoAgent = new InterstitialAdManager();//插屏视频

        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 19), TextDecoder.decode(new byte[]{}, 44));
        mGDTBannerAgent = new BannerAdManager();//banner
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both flags. The result is true if the splash manager
        // reports a shown splash or the native splash is still loading.
        return SplashAdManager.getInstance().splashShown | NativeSplashAd.getInstance().loading;
    }

}
