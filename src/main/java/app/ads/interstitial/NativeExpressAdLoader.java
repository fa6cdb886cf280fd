/*
 * Starts express native ad loads and keeps the view that each load produced, keyed by request id.
 * loadAd picks an ADSize, builds the NativeAdData and AdLoadListener, and requests one ad.
 * AdLoadListener fills the views map on load. RegisterCallback removes the entry when the ad is
 * registered; otherwise release removes it and, for bidding requests, sends a loss notice. loadAd
 * and LayoutSizeListener write the width field through the static accessors.
 */
package app.ads.interstitial;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import ad.box.util.RemoteConfigManager;
import app.assets.Logger2;
import app.assets.PrefsStore;
import app.support.text.codec.impl.TextDecoder;
import com.runtime.strings.codec.StringDecoder;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

public class NativeExpressAdLoader {

    /**
     * 已加载的 NativeExpressADView 列表
     */
    private final SparseArray<NativeExpressADView> views;
    /**
     * Holds either the stored width copied in loadAd or the pixel width set later by
     * LayoutSizeListener; getWidth is the only reader here.
     */
    private int width;

    public NativeExpressAdLoader() {
        views = new SparseArray<>();
    }

    /**
     * Static accessors take the loader explicitly; setWidth returns the value it just stored.
     */
    public static int setWidth(NativeExpressAdLoader loader, int width) {
        loader.width = width;
        return width;
    }

    public static SparseArray getViews(NativeExpressAdLoader loader) {
        return loader.views;
    }

    public static int getWidth(NativeExpressAdLoader loader) {
        return loader.width;
    }

    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    /**
     * 释放
     *
     * @param request 请求
     */
    public void release(AdRequest request) {
        // A null request is a no-op.
        if (request == null)
            return;
        // A loss notice goes out only for bidding requests whose view is still stored, that is,
        // not yet taken by RegisterCallback. The entry is removed either way.
        if (request.isBidding() && (views.get(request.getRequestId()) != null)) {
            views.get(request.getRequestId()).sendLossNotification(RemoteConfigManager.randomUpperRange(views.get(request.getRequestId()).getECPM()), 1, StringDecoder.decode(new byte[]{}, 118));
        }
        views.remove(request.getRequestId());
    }

    /**
     * 加载广告
     *
     * @param request 请求
     */
    public void loadAd(AdRequest request) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 138), TextDecoder.decode(new byte[]{}, 148));
        // A missing or empty extra leaves adWidth at 0, and a non-numeric one makes parseInt throw
        // NumberFormatException.
        String args = request.getExtras().get(StringDecoder.decode(new byte[]{}, 132));
        int adWidth = 0;
        if (!TextUtils.isEmpty(args)) {
            adWidth = Integer.parseInt(args);
        }
        int screenWidth = PrefsStore.getInt(TextDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 109), 0);
        width = screenWidth;
        ADSize size;
        // Priority: request width, then stored width minus 30, then 320. Example: extra "300"
        // gives 300; no extra with a stored 400 gives 370; neither gives 320.
        if (adWidth != 0)
            size = new ADSize(adWidth, ADSize.AUTO_HEIGHT);
        else if (screenWidth != 0)
            size = new ADSize(screenWidth - 30, ADSize.AUTO_HEIGHT);
        else
            size = new ADSize(320, ADSize.AUTO_HEIGHT);//中性值320
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 110) + size.getWidth());

        NativeAdData adData = new NativeAdData(AdManager.getShared().getApplication(), request);
        adData.setRenderType(StringDecoder.decode(new byte[]{}, 178));
        // The listener gets this loader, the request and the new data object so its callbacks can
        // reach the views map and the request.
        NativeExpressAD expressAD = new NativeExpressAD(AdManager.getShared().getApplication(), size, request.getPosId(), new AdLoadListener(NativeExpressAdLoader.this, request, adData));
        expressAD.setVideoOption(buildVideoOption());
        expressAD.setMinVideoDuration(5);
        expressAD.setMaxVideoDuration(60);
        // Exactly one ad is requested, which is why onADLoaded reads only the first view.
        expressAD.loadAD(1);
    }


}
