/*
 * Receives the GDT SDK's click, exposure, error and status events for one registered ad and routes
 * them into the app. Clicks go to the wrapped ad data's action listener, exposures update the
 * request and the global monitor, and status changes go to NativeAdLoader.updateAppStatus. All
 * state is reached through the AdRegisterListener (loader, request, raw ad, wrapped data) plus the
 * interactive view list. setupAdContainer clears and refills this same list object, so once
 * binding has run, its first element is the first eligible child moved into the NativeAdContainer.
 */
package app.ads.interstitial;

import android.text.TextUtils;
import android.view.View;

import app.assets.Logger2;
import app.strings.TextDecoder;
import app.util3.AppUtils;
import app.ads.sdk.common.global.AdGlobalConfig;

import com.text.codec.core.StringDecoder;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 腾讯广点通原生广告事件监听器，继承 {@link NativeADEventListenerWithClickInfo}。
 *
 * <ul>
 *   <li><b>点击事件</b>：为可交互 View 列表第一个视图设置标签，
 *       根据是否为下载广告上报点击并触发点击回调</li>
 *   <li><b>曝光事件</b>：根据请求来源设置视频静音，通知 AdRequest 曝光，
 *       通过 ReportHelper 上报，并在存在监控时执行曝光跟踪</li>
 *   <li><b>异常事件</b>：记录错误信息</li>
 *   <li><b>状态变化</b>：委托 NativeAdLoader 上报应用下载状态</li>
 * </ul>
 *
 * @see AdRegisterListener
 * @see ReportHelper
 */
public class ClickEventListener extends NativeADEventListenerWithClickInfo {
    /**
     * 所属的广告注册监听器，提供广告请求、广告数据和加载器引用。
     */
    public final AdRegisterListener registerListener;
    /**
     * 可交互 View 列表。
     */
    public final List list;

    /**
     * 构造事件监听器。
     *
     * @param listener  所属广告注册监听器
     * @param immutableList 可交互 View 列表
     */
    public ClickEventListener(AdRegisterListener listener, List immutableList) {
        this.registerListener = listener;
        this.list = immutableList;
    }

    /**
     * 广告点击回调。在可交互 View 列表第一个视图上设置标签，
     * 上报点击事件并触发点击回调。
     *
     * @param annotationView 被点击的视图
     */
    @Override
    public void onADClicked(View annotationView) {
        // The size check covers the empty case: setupAdContainer puts only non-clickable children
        // that are not excluded or GIF views into this list, so it can end up empty.
        if (list.size() != 0) {
            View view = (View) list.get(0);
            if (view != null) {
                view.setTag(StringDecoder.decode(new byte[]{}, 15));
            }
        }
        // Without an action listener the click is only logged; neither reportClick nor
        // performClick runs.
        if (registerListener.adData.getActionListener() != null) {
            // Download and non-download ads report the click with different decoded arguments and
            // log lines, and both then reach performClick below.
            if (registerListener.adData.getActionListener().isDownloadAd()) {
                registerListener.adData.getActionListener().reportClick(StringDecoder.decode(new byte[]{}, 88),
                        TextDecoder.decode(new byte[]{}, 128));
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 82),
                        AppUtils.appendDecoded(new byte[]{}, 70, new StringBuilder()
                                .append(NativeAdLoader.getPrefix(registerListener.loadListener.loader))));
            } else {
                registerListener.adData.getActionListener().reportClick(TextDecoder.decode(new byte[]{}, 144),
                        StringDecoder.decode(new byte[]{}, 51));
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 122),
                        AppUtils.appendDecoded(new byte[]{}, 36, new StringBuilder()
                                .append(NativeAdLoader.getPrefix(registerListener.loadListener.loader))));
            }
            registerListener.adData.getActionListener().performClick();
        } else {
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 241),
                    AppUtils.appendDecoded(new byte[]{}, 55, new StringBuilder()
                            .append(NativeAdLoader.getPrefix(registerListener.loadListener.loader))));
        }
    }

    /**
     * 广告异常回调。记录错误信息。
     *
     * @param adError 腾讯 SDK 错误对象
     */
    @Override
    public void onADError(AdError adError) {
        // Only the message text of the SDK error is logged; nothing is forwarded to the request or
        // to the wrapped data.
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 105),
                StringDecoder.decode(new byte[]{}, 158) + adError.getErrorMsg());
    }

    /**
     * 广告曝光回调。根据请求来源设置视频静音，上报曝光事件，
     * 通知 AdRequest 曝光并在存在监控时执行曝光跟踪。
     */
    @Override
    public void onADExposed() {
        // The request's ad id picks the sound setting: a match with the decoded value unmutes the
        // video, and every other ad id is muted. Calling equals on the ad id means it must not be
        // null.
        if (registerListener.loadListener.request.getAdId().equals(StringDecoder.decode(new byte[]{}, 227))) {
            registerListener.ad.setVideoMute(false);
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 174),
                    TextDecoder.decode(new byte[]{}, 106) + registerListener.loadListener.request.getRequestId() + StringDecoder.decode(new byte[]{}, 93) + registerListener.ad.getDesc());
        } else {
            registerListener.ad.setVideoMute(true);
            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 143),
                    StringDecoder.decode(new byte[]{}, 49) + registerListener.loadListener.request.getRequestId() + StringDecoder.decode(new byte[]{}, 209) + registerListener.ad.getDesc());
        }
        // The request is told of the exposure, and its reports are flushed, whether or not a
        // monitor is set.
        registerListener.loadListener.request.onExposed();
        AdReporter.flushReports(registerListener.loadListener.request);
        // The APK info URL drives both monitor checks: an empty URL makes canCheckDownload false,
        // and canHandleUrl also returns false for it.
        String clickUrl = registerListener.ad.getApkInfoUrl();
        // With no global monitor, the show result is set to false. With a monitor, it is set to
        // true only when isAllowed passes, and left unchanged otherwise.
        if (AdGlobalConfig.monitor != null) {
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 53),
                    AppUtils.appendDecodedText(new byte[]{}, 219, new StringBuilder(), clickUrl));
            boolean canCheckDownload = !TextUtils.isEmpty(clickUrl);

            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 177),
                    canCheckDownload + StringDecoder.decode(new byte[]{}, 61)
                            + registerListener.loadListener.loader.canHandleUrl(AdReporter.extractPath(clickUrl)));
            // isAllowed receives the slot id, the style, a fixed false, whether a URL exists, and
            // canHandleUrl on the path extracted from that URL. canHandleUrl runs twice per
            // exposure, once for the log line above and once here, and reads AdReporter.seenUrls
            // each time.
            if (AdGlobalConfig.monitor.isAllowed(registerListener.loadListener.request.getSlotId(),
                    registerListener.loadListener.request.getStyle(), false, canCheckDownload,
                    registerListener.loadListener.loader.canHandleUrl(AdReporter.extractPath(clickUrl)))) {
                // reportShow needs an anchor view, so an empty list skips the report, but
                // setShowResult(true) still runs.
                if (list.size() != 0) {
                    View sche = (View) list.get(0);
                    AdGlobalConfig.monitor.reportShow(sche, registerListener.loadListener.request.getRequestId(),
                            registerListener.loadListener.request.getSlotId(), registerListener.loadListener.request.getAdType());
                }
                registerListener.loadListener.request.setShowResult(true);
            }
        } else {
            registerListener.loadListener.request.setShowResult(false);
        }
    }

    /**
     * 广告状态变化回调。委托 {@link NativeAdLoader#updateAppStatus} 上报下载状态。
     */
    @Override
    public void onADStatusChanged() {
        // Both the raw ad and the wrapped data are passed, so reportAppStatus can read the SDK's
        // app status and progress and notify the wrapped data's download listener.
        NativeAdLoader.updateAppStatus(registerListener.loadListener.loader, registerListener.ad,
                registerListener.adData);
    }
}
