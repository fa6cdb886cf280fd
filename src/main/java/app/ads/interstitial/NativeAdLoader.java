/*
 * Loads GDT native unified ads for an AdRequest, then wraps the app's ad layout in a
 * NativeAdContainer and binds the ad to it; for video ads it also routes media callbacks to the
 * wrapped ad data. loadAd creates the SDK loader with a NativeAdLoadListener. The listener classes
 * in this package (AdRegisterListener, RetryBindRunnable, ClickEventListener, AdWinListener,
 * ImageLoadCallback) reach back into this instance through the static accessors. pendingAds holds
 * raw ads per request id: AdWinListener.onFail and setupAdContainer remove entries, and releaseAd
 * removes them too, sending a loss notice first for bidding requests. aspectRatio and prefix are
 * per-instance values that other classes read through static getters.
 */
package app.ads.interstitial;

import sdk.analytics.tracker.AdMonitor;

import app.assets.Logger2;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.strings.TextDecoder;
import app.util3.AppUtils;
import ad.box.util.RemoteConfigManager;
import app.ads.sdk.common.global.AdGlobalConfig;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mykj.mjqlzs.R;
import com.text.codec.core.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.cytezo.ExcludedAdView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 腾讯广点通原生广告加载器。
 *
 * <p>负责加载腾讯优量汇（GDT）的原生广告，构建广告容器并绑定广告视图，
 * 为视频广告注册媒体事件监听，并将应用下载状态上报给下载监听器。</p>
 */
public class NativeAdLoader {
    /**
     * 加载成功后缓存的原生广告数据映射表，以请求 ID 为键。
     */
    private final SparseArray<NativeUnifiedADData> pendingAds = new SparseArray<>();
    /**
     * 广告图片的高宽比，默认 1.0。
     */
    private float aspectRatio = 1.0F;

    /**
     * 日志前缀。
     */
    private String prefix = TextDecoder.decode(new byte[]{}, 20);

    /**
     * 设置加载器的图片高宽比。
     *
     * @param loader 加载器
     * @param ratio  高宽比
     * @return 设置的高宽比
     */
    public static float setAspectRatio(NativeAdLoader loader, float ratio) {
        // The ratio is not range-checked: any float replaces the default 1.0. ImageLoadCallback
        // passes height/width, so a value above 1 means a portrait image.
        loader.aspectRatio = ratio;
        return ratio;
    }

    /**
     * 应用半透明效果到位图，将 0-100% 映射到 alpha 值 0-255。
     *
     * @param source 原始位图
     * @param alpha  目标透明度百分比（0-100）
     * @return 新位图（原始像素 RGB 部分不变，alpha 通道替换为目标值）
     */
    public static Bitmap applyAlpha(Bitmap source, int alpha) {
        // The pixel buffer is sized width*height, and getPixels fills it row by row with a stride
        // equal to the width.
        int len = source.getWidth() * source.getHeight();
        int[] resultColors = new int[len];
        source.getPixels(resultColors, 0, source.getWidth(),
                0, 0, source.getWidth(), source.getHeight());
        // The percentage is turned into a 0-255 alpha by multiplying before the integer division;
        // for example 50 becomes 12750/100 = 127. Input outside 0-100 is not clamped.
        alpha = alpha * 255 / 100;
        for (int i = 0; i < len; i++) {
            // Each pixel keeps its RGB bits (mask 0x00ffffff) and takes the scaled alpha in its
            // top byte; alpha 127 on pixel 0xFF336699 gives 0x7F336699.
            resultColors[i] = (alpha << 24) | (resultColors[i] & 0x00ffffff);
        }
        // The result is a new ARGB_8888 bitmap built from the buffer; the source bitmap's pixels
        // are only read.
        return Bitmap.createBitmap(resultColors, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * 获取加载器缓存的广告数据映射表。
     *
     * @param loader 加载器
     * @return 以请求 ID 为键的广告数据
     */
    public static SparseArray getPendingAds(NativeAdLoader loader) {
        // Returns the field itself, so callers such as AdWinListener.onFail change this loader's
        // pending map directly.
        return loader.pendingAds;
    }

    /**
     * 释放指定广告请求关联的广告数据。
     * 若为竞价广告，释放前发送丢价通知。
     *
     * @param param 广告请求对象
     */
    public void releaseAd(AdRequest param) {
        // A null request is ignored and no entry is touched.
        if (param == null) {
            return;
        }
        // Only bidding requests get a loss notice, and only while an ad is still pending for the
        // id. The price is randomUpperRange of that ad's eCPM, with fixed second argument 1, as in
        // AdWinListener.onFail.
        if (param.isBidding()) {
            if (pendingAds.get(param.getRequestId()) != null) {
                int lowerPrice = RemoteConfigManager.randomUpperRange(
                        pendingAds.get(param.getRequestId()).getECPM());
                pendingAds.get(param.getRequestId()).sendLossNotification(lowerPrice, 1,
                        StringDecoder.decode(new byte[]{}, 246));
            }
        }
        // The entry is removed for every non-null request, bidding or not; removing an absent key
        // from a SparseArray changes nothing.
        pendingAds.remove(param.getRequestId());
    }

    /**
     * 判断 URL 是否允许被处理。
     * 通过 AdMonitor 检查该 URL 在 ReportHelper 中记录的值是否被允许。
     *
     * @param url 待检查的 URL
     * @return true 表示允许处理
     */
    public boolean canHandleUrl(String url) {
        // An empty or null URL is never handled.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A URL is checked only if the global monitor exists and AdReporter.seenUrls has an entry
        // for it; otherwise the method logs and returns false.
        if (AdGlobalConfig.monitor != null && AdReporter.seenUrls.containsKey(url)) {
            String clean = AdReporter.seenUrls.get(url);
            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 1),
                    AppUtils.appendDecodedText(new byte[]{}, 2, new StringBuilder(), clean));
            // A mapped but empty value also yields false, before the monitor is consulted.
            if (TextUtils.isEmpty(clean)) {
                return false;
            }
            AdMonitor monitor = AdGlobalConfig.monitor;
            // The monitor is read into a local and null-checked again before isAllowed is called
            // with the mapped value, not the original URL.
            return monitor != null && monitor.isAllowed(clean);
        }
        Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 29),
                StringDecoder.decode(new byte[]{}, 108));
        return false;
    }

    /**
     * 刷新广告请求，重置广告状态。
     *
     * @param param 广告请求对象
     */
    public void refreshAd(AdRequest param) {
        // Only the request's state is reset; pendingAds and any SDK object stay as they are.
        param.resetState();
    }

    /**
     * 加载广告。创建 NativeUnifiedAD 实例并发起加载请求。
     *
     * @param request 广告请求对象
     */
    public void loadAd(AdRequest request) {
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 136),
                TextDecoder.decode(new byte[]{}, 143) + request.getPosId());
        // Each call builds a new NativeUnifiedAD, created from the application context, with a
        // fresh NativeAdLoadListener tied to this loader and request. Load results come back
        // through that listener, not through this method.
        NativeUnifiedAD adManager = new NativeUnifiedAD(AdManager.getShared().getApplication(),
                request.getPosId(), new NativeAdLoadListener(this, request));
        // The video length bounds 5 and 60 are passed to the SDK, and loadData(1) asks for one ad.
        adManager.setMinVideoDuration(5);
        adManager.setMaxVideoDuration(60);
        adManager.loadData(1);
    }

    /**
     * 为指定加载器构建广告容器并绑定广告视图。
     *
     * @param loader        加载器
     * @param container     父容器
     * @param widgetList    可交互的 View 列表
     * @param data          广点通原生广告数据对象
     * @param request       广告请求对象
     * @param retDataHolder app 包装的原生广告数据对象
     */
    public static void bindAdView(NativeAdLoader loader, ViewGroup container, List widgetList,
                                  NativeUnifiedADData data, AdRequest request, NativeAdData retDataHolder) {
        // Static entry point used by AdRegisterListener and RetryBindRunnable. Both pass the view
        // from ViewBinder.getAdChoicesView, and only after checking that it has a parent.
        loader.setupAdContainer(container, widgetList, data, request, retDataHolder);
    }

    /**
     * 为指定加载器上报应用下载状态。
     *
     * @param loader  加载器
     * @param data    广点通原生广告数据对象
     * @param retData app 包装的原生广告数据对象
     */
    public static void updateAppStatus(NativeAdLoader loader, NativeUnifiedADData data, NativeAdData retData) {
        // Static entry point used by ClickEventListener.onADStatusChanged.
        loader.reportAppStatus(data, retData);
    }

    /**
     * 构建广告容器视图，将原始内容视图移入 NativeAdContainer，并根据广告配置
     * 在布局完成后调整容器内 ImageView 的位置。
     * 绑定广告数据到容器视图，并为视频广告注册媒体播放事件监听器。
     *
     * @param container     父容器（原始广告内容的 ViewGroup）
     * @param widgetList    可交互的 View 列表
     * @param data          广点通原生广告数据对象
     * @param request       广告请求对象
     * @param retDataHolder app 包装的原生广告数据对象
     */
    private void setupAdContainer(final ViewGroup container,
                                  final List<View> widgetList,
                                  final NativeUnifiedADData data,
                                  final AdRequest request,
                                  final NativeAdData retDataHolder) {
        //重新布局常见动态View，并将原布局置于新的Container内
        FrameLayout.LayoutParams lp;
        // The container's own layout params give the new NativeAdContainer its width and height,
        // so MATCH_PARENT or WRAP_CONTENT values carry over as they are. They are read without a
        // null check.
        ViewGroup.LayoutParams origin = container.getLayoutParams();
        // The NativeAdContainer is built from the application context, not from the container's
        // own context.
        final NativeAdContainer rootContainer = new NativeAdContainer(AdManager.getShared().getApplication());
        lp = new FrameLayout.LayoutParams(origin.width, origin.height);
        rootContainer.setLayoutParams(lp);
        // Binding takes the pending ad for this request id off the map, so a later releaseAd or
        // AdWinListener.onFail finds nothing to notify.
        pendingAds.remove(request.getRequestId());
        // The list passed in is cleared and rebuilt from the moved children. ClickEventListener
        // holds this same list, so its contents change too.
        widgetList.clear();
        // The loop always takes index 0 while the container has any child, so it ends when the
        // container is empty. The counter i only counts moves, so each child keeps its order;
        // children A, B and C land at 0, 1 and 2.
        for (int i = 0; container.getChildCount() > 0; i++) {
            View child = container.getChildAt(0);
            ViewGroup.LayoutParams oriLp = child.getLayoutParams();
            // A view can have only one parent, so each child is detached before it is added to
            // rootContainer with its original layout params.
            container.removeView(child);
            rootContainer.addView(child, i, oriLp);
            // Excluded ad views, GIF views and views that are already clickable are left out; only
            // the remaining children go to bindAdToView as click targets.
            if (!(child instanceof ExcludedAdView) && !(child instanceof GifImageView) && !child.isClickable()) {
                widgetList.add(child);
            }
        }
        // After this step the original container holds only rootContainer, which holds the
        // original children.
        container.addView(rootContainer);

        //原始View重新处理位置
        String name = request.getConfigValue(TextDecoder.decode(new byte[]{}, 4));
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 65),
                StringDecoder.decode(new byte[]{}, 82) + request.getConfigValue(StringDecoder.decode(new byte[]{}, 141)));
        // Each of the four blocks below adds a layout listener only when its decoded config values
        // match and the config value read into name is empty. More than one block can match, and
        // each then repositions the same ImageViews in turn. Calling equals on getConfigValue
        // means these lookups must not return null.
        if (request.getConfigValue(TextDecoder.decode(new byte[]{}, 167)).equals(StringDecoder.decode(new byte[]{}, 40))
                && request.getConfigValue(StringDecoder.decode(new byte[]{}, 20)).equals(StringDecoder.decode(new byte[]{}, 176))
                && TextUtils.isEmpty(name)) {
            rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the repositioning runs
                    // once, after rootContainer has been laid out.
                    rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FrameLayout.LayoutParams lp;
                    for (int i = 0; i < rootContainer.getChildCount(); i++) {
                        View child = rootContainer.getChildAt(i);
                        if (child instanceof ImageView) {
                            DisplayMetrics dm = AdManager.getShared().getApplication()
                                    .getResources().getDisplayMetrics();
                            // The reference size is the shorter screen side unless a positive
                            // integer is configured. On a 1080x2340 screen min is 1080, so the
                            // bottom margin is 3*1080/16 = 202 px after integer division.
                            int min = Math.min(dm.widthPixels, dm.heightPixels);
                            if (request.getConfigInt(TextDecoder.decode(new byte[]{}, 29)) > 0) {
                                min = request.getConfigInt(StringDecoder.decode(new byte[]{}, 233));
                            }
                            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            // Every direct ImageView child of rootContainer is pinned bottom-left
                            // at wrap-content size; nested ImageViews are not visited.
                            lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                            lp.setMargins(0, 0, 0, 3 * min / 16);
                            child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }
        if (request.getConfigValue(TextDecoder.decode(new byte[]{}, 191)).equals(StringDecoder.decode(new byte[]{}, 82))
                && request.getConfigValue(TextDecoder.decode(new byte[]{}, 34)).equals(TextDecoder.decode(new byte[]{}, 132))
                && TextUtils.isEmpty(name)) {
            rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 125),
                            TextDecoder.decode(new byte[]{}, 98));
                    rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FrameLayout.LayoutParams lp;
                    for (int i = 0; i < rootContainer.getChildCount(); i++) {
                        View child = rootContainer.getChildAt(i);
                        if (child instanceof ImageView) {
                            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 173),
                                    TextDecoder.decode(new byte[]{}, 102));
                            DisplayMetrics dm = AdManager.getShared().getApplication()
                                    .getResources().getDisplayMetrics();
                            int min = Math.min(dm.widthPixels, dm.heightPixels);
                            if (request.getConfigInt(StringDecoder.decode(new byte[]{}, 114)) > 0) {
                                min = request.getConfigInt(TextDecoder.decode(new byte[]{}, 7));
                            }
                            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                            // Pinned bottom-right instead; with min = 1080 the right margin is
                            // 1080/40 = 27 px and the bottom margin is 9*1080/40 = 243 px.
                            lp.setMargins(0, 0, min / 40, 9 * min / 40);
                            child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }
        if (request.getConfigValue(TextDecoder.decode(new byte[]{}, 125)).equals(TextDecoder.decode(new byte[]{}, 55))
                && request.getConfigValue(StringDecoder.decode(new byte[]{}, 15)).equals(StringDecoder.decode(new byte[]{}, 3))
                && TextUtils.isEmpty(name)) {
            rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FrameLayout.LayoutParams lp;
                    for (int i = 0; i < rootContainer.getChildCount(); i++) {
                        View child = rootContainer.getChildAt(i);
                        if (child instanceof ImageView) {
                            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                            // Here the margin follows rootContainer's laid-out height, not the
                            // screen: a container 1600 px tall gives 5*1600/64 = 125 px.
                            lp.setMargins(0, 0, 0, 5 * rootContainer.getHeight() / 64);
                            child.setLayoutParams(lp);
                        }
                    }
                }
            });
        }
        if (request.getConfigValue(StringDecoder.decode(new byte[]{}, 239)).equals(TextDecoder.decode(new byte[]{}, 12))
                && TextUtils.isEmpty(name)) {
            rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Both views are looked up by resource id inside the moved layout. The first
                    // is made INVISIBLE, so it still takes up space, and the second receives the
                    // ImageViews.
                    View logoParent = rootContainer.findViewById(R.id.c4k);
                    ViewGroup newViewParent = rootContainer.findViewById(R.id.g6g);
                    if (logoParent != null) {
                        logoParent.setVisibility(View.INVISIBLE);
                    }
                    rootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    FrameLayout.LayoutParams lp;
                    for (int i = 0; i < rootContainer.getChildCount(); i++) {
                        View child = rootContainer.getChildAt(i);
                        if (child instanceof ImageView) {
                            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                            // Each direct ImageView child is detached from rootContainer and added
                            // to the second view with bottom-right gravity.
                            if (child.getParent() != null) {
                                ViewGroup vp = (ViewGroup) child.getParent();
                                vp.removeView(child);
                            }
                            child.setLayoutParams(lp);
                            newViewParent.addView(child, lp);
                            // Removing the child shifts the next one into index i, so i is stepped
                            // back; without this, the ImageView right after each moved one would
                            // be skipped.
                            i--;
                        }
                    }
                }
            });
        }
        // Binding runs right away, before any of the layout listeners above fires. null is passed
        // for the layout params argument, and widgetList, rebuilt above, supplies the click
        // targets.
        data.bindAdToView(container.getContext(), rootContainer, null, widgetList);
        //视频广告需要单独绑定媒体视图
        if (data.getAdPatternType() == 2) {
            // Autoplay is muted unless the request type equals a decoded value. The detail page is
            // always muted and disabled, the cover image and progress bar are on, and the autoplay
            // policy is 1.
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayMuted(!request.getType().equals(StringDecoder.decode(new byte[]{}, 240)))
                    .setDetailPageMuted(true)
                    .setAutoPlayPolicy(1)
                    .setEnableDetailPage(false)
                    .setNeedCoverImage(true)
                    .setNeedProgressBar(true);

            // findMediaView searches from the original container, which now holds rootContainer
            // and the moved children. A layout without a MediaView passes null to bindMediaView.
            data.bindMediaView(findMediaView(container), builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 209),
                            AppUtils.appendRequestInfo(request,
                                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, 88))));
                }

                @Override
                public void onVideoLoading() {
                    Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 76),
                            AppUtils.appendRequestInfo(request,
                                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, 71))));
                }

                @Override
                public void onVideoReady() {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 127),
                            AppUtils.appendRequestInfo(request,
                                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, 182))));
                    // The ready, start, pause and complete callbacks forward to the wrapped data's
                    // media listener only when one is set. Init, loading, loaded, resume, error
                    // and stop are only logged.
                    if (retDataHolder.getMediaListener() != null) {
                        retDataHolder.getMediaListener().onVideoLoad();
                    }
                }

                @Override
                public void onVideoLoaded(int duration) {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 85),
                            AppUtils.appendDecodedNumber(new byte[]{}, 222, new StringBuilder(), duration));
                }

                @Override
                public void onVideoStart() {
                    Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 12),
                            AppUtils.appendRequestInfo(request,
                                    new StringBuilder().append(TextDecoder.decode(new byte[]{}, 87))));
                    if (retDataHolder.getMediaListener() != null) {
                        retDataHolder.getMediaListener().onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoPause() {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 192),
                            AppUtils.appendRequestInfo(request,
                                    new StringBuilder().append(TextDecoder.decode(new byte[]{}, 12))));
                    if (retDataHolder.getMediaListener() != null) {
                        retDataHolder.getMediaListener().onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoResume() {
                    Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 211),
                            AppUtils.appendRequestInfo(request,
                                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, 229))));
                }

                @Override
                public void onVideoCompleted() {
                    Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 25),
                            AppUtils.appendRequestInfo(request,
                                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, 91))));
                    if (retDataHolder.getMediaListener() != null) {
                        retDataHolder.getMediaListener().onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 216),
                            StringDecoder.decode(new byte[]{}, 240) + request.getRequestId()
                                    + StringDecoder.decode(new byte[]{}, 245)
                                    + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 187)
                                    + adError.getErrorMsg());
                }

                @Override
                public void onVideoClicked() {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 186),
                            AppUtils.appendRequestInfo(request,
                                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, 155))));
                    // A video click is passed to the request, not to the media listener.
                    request.notifyVideoClick();
                }

                @Override
                public void onVideoStop() {
                    Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 227),
                            AppUtils.appendRequestInfo(request,
                                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, 157))));
                }
            });
            // Playback starts right after the media view is bound.
            data.startVideo();
        }
    }

    /**
     * 遍历视图树查找第一个 MediaView 实例。
     * 使用广度优先搜索。
     *
     * @param root 搜索的根视图
     * @return 找到的 MediaView，若未找到则返回 null
     */
    private MediaView findMediaView(View root) {
        // Breadth-first search: the list works as a queue, taking from the front and adding at the
        // end, so the shallowest MediaView is returned, and at equal depth the one reached first
        // wins.
        List<View> views = new ArrayList<>();
        views.add(root);
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof MediaView) {
                return (MediaView) view;
            }
            if (!(view instanceof ViewGroup)) {
                continue;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                views.add(viewGroup.getChildAt(i));
            }
        }
        return null;
    }

    /**
     * 根据当前应用状态通知下载监听器。
     * 状态 4 上报进度后与状态 8 一同触发更新回调，状态 1 触发开始回调。
     *
     * @param data    广点通原生广告数据对象
     * @param retData app 包装的原生广告数据对象
     */
    private void reportAppStatus(NativeUnifiedADData data, NativeAdData retData) {
        // A null raw ad returns without notifying anything.
        if (data == null) {
            return;
        }
        switch (data.getAppStatus()) {
            // Case 4 has no break, so a progress report is always followed by onUpdate from case
            // 8; status 8 alone calls only onUpdate.
            case 4:
                if (retData != null && retData.getDownloadListener() != null) {
                    retData.getDownloadListener().onProgress(data.getProgress());
                }
            case 8:
                if (retData != null && retData.getDownloadListener() != null) {
                    retData.getDownloadListener().onUpdate();
                }
                break;
            // Status 1 calls onStart; every other status is ignored.
            case 1:
                if (retData != null && retData.getDownloadListener() != null) {
                    retData.getDownloadListener().onStart();
                }
                break;
        }
    }

    /**
     * 获取加载器记录的图片高宽比。
     *
     * @param loader 加载器
     * @return 高宽比（高/宽）
     */
    public static float getAspectRatio(NativeAdLoader loader) {
        return loader.aspectRatio;
    }

    /**
     * 获取加载器的日志前缀。
     *
     * @param loader 加载器
     * @return 日志前缀字符串
     */
    public static String getPrefix(NativeAdLoader loader) {
        // ClickEventListener reads this prefix to build its click log text.
        return loader.prefix;
    }
}
