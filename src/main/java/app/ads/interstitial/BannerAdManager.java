/*
 * Loads, shows and closes banner ads from the ad SDK's UnifiedBannerView, keyed by the AdRequest
 * id. loadBanner creates a view, stores it in banners and starts the load; its listener forwards
 * load, bid, exposure, click and close events to the request. showBanner wraps the stored view in
 * a white FrameLayout, binds that layout into the host, then moves the entry from banners to
 * layouts. closeBanner detaches that layout and notifies the request. For a bidding request,
 * showBanner does not load, so loadBanner must already have run for that id, for example through
 * refreshBanner.
 */
package app.ads.interstitial;

import app.assets.Logger2;
import app.ads.core.config.AdManager;
import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.config3.NoticeDialog;
import app.strings.InfoHandler;
import app.display.DensityUtil;
import app.ads.base.common.ui.ViewUtil;
import app.util3.AppUtils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mykj.mjqlzs.R;
import com.text.codec.util.StringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * 横幅广告
 *
 */
public class BannerAdManager extends BidNotifier {

    // banner广告的容器布局
    private final SparseArray<FrameLayout> layouts = new SparseArray<>();
    /**
     * Views that are loaded but not yet shown, keyed by request id. loadBanner adds an entry and
     * showBanner removes it once the view is inside its container.
     */
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    /**
     * Most recently created view, overwritten by every loadBanner call. The listener reads it
     * through getBannerView, so with overlapping loads it can belong to a different request.
     */
    private UnifiedBannerView bannerView;

    /**
     * Only hands the pending banner map to the inherited reportLoss; nothing is loaded here.
     */
    public void requestAd(AdRequest request) {
        reportLoss(banners, request);
    }

    /**
     * 显示横幅广告
     *
     * @param request 广告请求
     */
    public void showBanner(final AdRequest request, ActivityHost host) {

        // Without a host or activity the request fails at once, and nothing is created or stored.
        if (host == null || host.getActivity() == null) {
            request.notifyLoadFailed("", StringDecoder.decode(new byte[]{}, 31));
            Logger2.logError(StringDecoder.decode(new byte[]{}, 255), InfoHandler.decode(new byte[]{}, 73));
            return;
        }
        // A bidding request skips loading and relies on the view loadBanner already put in
        // banners.
        if (!request.isBidding()) {
            loadBanner(request);
        } else {
            reportWin(banners, request);
        }
        FrameLayout frameLayout = new FrameLayout(host.getActivity());
        frameLayout.setBackgroundColor(Color.WHITE);
        frameLayout.setId(R.id.ekr);
        // Puts the view stored for this id inside the container, centered and sized by
        // buildLayoutParams.
        frameLayout.addView(banners.get(request.getId()), buildLayoutParams(host.getActivity()));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(AdManager.getShared().getApplication(), 50));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        host.bindView(frameLayout, InfoHandler.decode(new byte[]{}, 178));

        // Removed only after the view has a parent, so banners keeps just unshown views; layouts
        // now owns the container that closeBanner removes.
        banners.remove(request.getId());
        layouts.put(request.getId(), frameLayout);
    }

    /**
     * 构建横幅广告的布局参数
     *
     * @param activity 当前Activity
     */
    private FrameLayout.LayoutParams buildLayoutParams(Activity activity
    ) {
        Point point = new Point();
        // 获取手机屏幕的宽高
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        FrameLayout.LayoutParams params;
        // Keeps a 6.4:1 width-to-height ratio. On a 1080-pixel-wide screen, level 0 gives 540 ×
        // round(84.375) = 540 × 84; otherwise 1080 × round(168.75) = 1080 × 169.
        if (NoticeDialog.getInstance().getLevel() == 0) {
            params = new FrameLayout.LayoutParams(point.x / 2, Math.round(point.x / 6.4f / 2));
        } else {
            params = new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
        }
        params.gravity = Gravity.CENTER;
        return params;
    }

    private void loadBanner(final AdRequest request) {

        // Built on AdManager's current activity, not the host's activity. The listener captures
        // this request, so every callback reports to it.
        bannerView = new UnifiedBannerView(AdManager.getShared().getCurrentActivity(), request.getPosId(), new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                // The failure goes to the load path or the bid path, depending on the request's
                // mode.
                if (!request.isBidding()) {
                    String errorMessage = InfoHandler.decode(new byte[]{}, 125) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 235) + adError.getErrorMsg();
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 186), errorMessage);
                    request.notifyLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    String errorMessage = InfoHandler.decode(new byte[]{}, 171) + request.getLabel() + adError.getErrorCode()
                            + StringDecoder.decode(new byte[]{}, 1)
                            + adError.getErrorMsg();
                    Logger2.logDebugChecked(InfoHandler.decode(new byte[]{}, 201), errorMessage);
                    request.notifyBidFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                Logger2.logDebugChecked(InfoHandler.decode(new byte[]{}, 86),
                        StringDecoder.decode(new byte[]{}, 166));
                // Read from the shared bannerView field, not from banners.
                String infoUrl = getBannerView(BannerAdManager.this).getApkInfoUrl();
                // Only when the extra info holds a non-empty value is that value copied into the
                // request's extras. A non-bidding request then reports the event with its own
                // configured price.
                if (getBannerView(BannerAdManager.this) != null && getBannerView(BannerAdManager.this).getExtraInfo() != null
                        && !TextUtils.isEmpty((String) getBannerView(BannerAdManager.this).getExtraInfo().get(StringDecoder.decode(new byte[]{}, 187)))) {
                    request.putExtra(
                            InfoHandler.decode(new byte[]{}, 46),
                            (String) getBannerView(BannerAdManager.this).getExtraInfo().get(StringDecoder.decode(new byte[]{}, 69))
                    );
                    StringBuilder builder = new StringBuilder();
                    String messageLog = AppUtils.appendDecodedStringBuild(new byte[]{}, 49, builder, infoUrl);
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 41), messageLog);
                    if (!request.isBidding()) {
                        AdReporter.reportEvent(request, infoUrl, "" + request.getPrice());
                    }
                }

                // A bidding request takes the view stored for its id. If the id is missing, the
                // bid fails before any price is reported; otherwise the view's ECPM is reported as
                // the price.
                if (request.isBidding()) {
                    UnifiedBannerView tempBannerView = banners.get(request.getId());
                    if (tempBannerView == null) {
                        request.notifyBidFailed("", StringDecoder.decode(new byte[]{}, 177));
                        return;
                    } else {
                        AdReporter.reportEvent(request, infoUrl, "" + tempBannerView.getECPM());
                    }

                    // Installed before submitBidPrice so the result of the submitted bid has a
                    // handler. A win marks the request loaded, and a loss passes the banner map to
                    // reportLoss.
                    request.setBidCallback(new AdRequest.AdRequestCallback() {

                        @Override
                        public void onWin() {
                            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 139), InfoHandler.decode(new byte[]{}, 207));
                            request.notifyLoaded();
                        }

                        @Override
                        public void onFail() {
                            Logger2.logDebugChecked(InfoHandler.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 243));
                            reportLoss(getBanners(BannerAdManager.this), request);
                        }
                    });

                    // An ECPM of -1 counts as no price, so the bid fails instead of being
                    // submitted.
                    if (tempBannerView.getECPM() != -1) {
                        request.submitBidPrice(tempBannerView.getECPM());
                    } else {
                        request.notifyBidFailed("", StringDecoder.decode(new byte[]{}, 117));
                    }

                }
            }

            @Override
            public void onADExposure() {
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, 190));
                String messageLog = AppUtils.appendEventName(request, builder);
                Logger2.logDebugChecked(InfoHandler.decode(new byte[]{}, 80), messageLog);
                // Marked as exposed before pending reports are flushed and listeners notified.
                request.markExposed();
                AdReporter.flushReports(request);
                request.notifyExposure();
            }

            @Override
            public void onADClosed() {
                Logger2.logDebugChecked(InfoHandler.decode(new byte[]{}, 16),
                        StringDecoder.decode(new byte[]{}, 160));
                // A close from the SDK goes through the same teardown as an external close.
                closeBanner(request);
            }

            @Override
            public void onADClicked() {
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 131),
                        StringDecoder.decode(new byte[]{}, 142));
                request.notifyClicked();
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        banners.put(request.getId(), bannerView);
        // 关闭广告自动刷新
        banners.get(request.getId()).setRefresh(0);
        // 加载广告数据
        bannerView.loadAD();
    }

    /**
     * 关闭广告位
     *
     */
    public void closeBanner(AdRequest request) {
        // Detaches and forgets the container. The view is destroyed only if it is still in
        // banners, which means showBanner never moved it.
        ViewUtil.removeFromParent(layouts.get(request.getId()));
        layouts.remove(request.getId());
        if (banners.get(request.getId()) != null) {
            banners.get(request.getId()).destroy();
        }
        request.notifyClosed();
    }

    // 竞价请求重新加载广告，否则直接通知加载完成
    public void refreshBanner(AdRequest request) {
        if (request.isBidding()) {
            // Reloading replaces both the banners entry for this id and the shared bannerView.
            loadBanner(request);
        } else {
            request.notifyLoaded();
        }
    }



    /**
     * Static accessor that the anonymous listener uses to reach the shared field of the enclosing
     * manager.
     */
    public static UnifiedBannerView getBannerView(BannerAdManager bannerAdManager) {
        return bannerAdManager.bannerView;
    }

    /**
     * Returns the live map as a raw SparseArray, so the onFail handler passes the same pending
     * views to reportLoss.
     */
    public static SparseArray getBanners(BannerAdManager bannerAdManager) {
        return bannerAdManager.banners;
    }
}
