/*
 * Handles the result of a bidding auction for one loaded ad. On a win it hands the wrapped ad data
 * to the request. On a loss it sends a loss notice through the GDT ad object and drops that ad
 * from the loader's pending map, keyed by request id. The loader and the request are both reached
 * through the shared NativeAdLoadListener.
 */
package app.ads.interstitial;

import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.assets.Logger2;
import app.strings.TextDecoder;
import ad.box.util.RemoteConfigManager;

import com.text.codec.core.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 广告竞价胜利或失败的回调监听器。
 *
 * <p>实现 {@link AdRequest.AdRequestCallback} 接口，在竞价广告加载流程中：
 * <ul>
 *   <li>{@link #onWin()} — 竞价胜利时，设置广告数据到请求中</li>
 *   <li>{@link #onFail()} — 竞价失败时，发送丢价通知并移除缓存数据</li>
 * </ul>
 *
 * @see AdRequest.AdRequestCallback
 * @see AdLoadListener — 广告初始加载监听器
 */
public class AdWinListener implements AdRequest.AdRequestCallback {
    /**
     * 所属的初始加载监听器。
     */
    public final NativeAdLoadListener loadListener;
    /**
     * 当前封装好的原生广告数据。
     */
    public final NativeAdData adData;
    /**
     * 腾讯原始原生广告数据对象。
     */
    public final NativeUnifiedADData ad;

    /**
     * 构造函数。
     *
     * @param loadListener 所属的广告加载监听器
     * @param adData       封装好的原生广告数据
     * @param ad           腾讯原始原生广告数据对象
     */
    public AdWinListener(NativeAdLoadListener loadListener, NativeAdData adData, NativeUnifiedADData ad) {
        this.loadListener = loadListener;
        this.adData = adData;
        this.ad = ad;
    }

    /**
     * 广告竞价失败回调。
     *
     * <p>发送丢价通知，并从缓存中移除该广告。</p>
     */
    @Override
    public void onFail() {
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 224),
                TextDecoder.decode(new byte[]{}, 139));
        // The loss price is RemoteConfigManager.randomUpperRange applied to this ad's own eCPM,
        // and the second argument is the fixed value 1. NativeAdLoader.releaseAd computes its loss
        // price the same way.
        ad.sendLossNotification(RemoteConfigManager.randomUpperRange(ad.getECPM()), 1,
                TextDecoder.decode(new byte[]{}, 89));
        // releaseAd sends a loss notice only while an entry exists for the request id, so removing
        // it here stops a second notice for the same ad.
        NativeAdLoader.getPendingAds(loadListener.loader).remove(loadListener.request.getRequestId());
    }

    /**
     * 广告竞价胜利回调。
     *
     * <p>将封装好的广告数据设置到请求对象中。</p>
     */
    @Override
    public void onWin() {
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 37),
                TextDecoder.decode(new byte[]{}, 137));
        // Nothing is removed from the pending map on a win; setupAdContainer removes the entry
        // when the view is bound.
        loadListener.request.setAdData(adData);
    }
}
