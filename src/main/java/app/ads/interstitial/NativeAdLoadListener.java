/*
 * Receives the outcome of a unified native ad load from the ad SDK and turns the first returned ad
 * into a NativeAdData for its AdRequest. A successful load is reported and stored in the loader's
 * pending-ad map under the request id. The ad is then filled with text, logo, icon and images and
 * given a render type chosen from its pattern type; missing images or an unknown pattern end in
 * request.onError. Bidding requests get an AdWinListener and the ad's eCPM as their price, other
 * requests get the ad data at once.
 */
package app.ads.interstitial;

import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead.NativeAdRenderer;
import app.assets.BitmapUtils;
import app.assets.Logger2;
import app.image.loader.BitmapLoader;
import app.strings.TextDecoder;
import app.util3.AppUtils;
import app.ads.core.config.AdManager;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mykj.mjqlzs.R;
import com.text.codec.core.StringDecoder;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯广点通原生广告加载监听器，实现{@link NativeADUnifiedListener}。
 *
 * <p>加载成功后执行的步骤：</p>
 * <ol>
 *   <li>回调加载开始通知</li>
 *   <li>通过 {@link ReportHelper} 上报事件</li>
 *   <li>缓存广告数据到加载器</li>
 *   <li>创建 {@link NativeAdData} 并填充标题、描述、按钮文字、logo、图标、图片列表</li>
 *   <li>下载图片并计算高宽比</li>
 *   <li>根据广告样式设置图片列表和渲染类型</li>
 *   <li>注册视图绑定监听 {@link AdRegisterListener}</li>
 *   <li>设置关闭回调以销毁广告</li>
 *   <li>竞价广告：设置请求回调和竞价价格</li>
 *   <li>非竞价广告：直接设置广告数据</li>
 * </ol>
 *
 * <p>加载失败时将错误透传给 {@link AdRequest#onError(String, String)}。</p>
 *
 * @see AdRegisterListener
 * @see ImageLoadCallback
 * @see AdWinListener
 */
public class NativeAdLoadListener implements NativeADUnifiedListener {
    /**
     * 所属的原生广告加载器。
     */
    public final NativeAdLoader loader;
    /**
     * 当前广告请求，负责生命周期管理和回调通知。
     */
    public final AdRequest request;

    /**
     * 构造加载监听器。
     *
     * @param native_ad_loader 原生广告加载器
     * @param param            广告请求对象
     */
    public NativeAdLoadListener(NativeAdLoader native_ad_loader, AdRequest param) {
        loader = native_ad_loader;
        request = param;
    }

    /**
     * 广告加载成功回调。
     * 取列表第一个广告数据，缓存并注册所有交互回调，
     * 根据广告样式配置渲染类型。竞价广告额外设置回调和价格，
     * 非竞价广告直接设置广告数据。
     *
     * @param list 广点通原生广告数据列表
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Called before the list is checked, so a request whose list turns out empty is still
        // marked as started before it gets its error.
        request.onLoadStart();
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 78),
                AppUtils.appendDecodedTail(new byte[]{}, 233, new StringBuilder().append(request.getAdId())));
        // A null or empty list, or a null first entry, fails the request with an empty error code
        // and stops here.
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 226),
                    TextDecoder.decode(new byte[]{}, 69));
            request.onError("",
                    StringDecoder.decode(new byte[]{}, 188));
            return;
        }

        // Only the first ad is used and any further ads in the list are left untouched; past the
        // check above it is known to be non-null.
        NativeUnifiedADData _ad = list.get(0);
        // A non-empty string in the ad's extra info is copied into the request's parameters; a
        // missing or empty value leaves them unchanged.
        if (_ad != null && _ad.getExtraInfo() != null && !TextUtils.isEmpty((String) _ad.getExtraInfo().get(
                StringDecoder.decode(new byte[]{}, 45)))) {
            request.setParam(StringDecoder.decode(new byte[]{}, 228),
                    (String) _ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 206)));
        }
        if (_ad != null) {
            String apkInfoUrl = _ad.getApkInfoUrl();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 107),
                    AppUtils.appendDecodedText(new byte[]{}, 205, new StringBuilder(), apkInfoUrl));
            // The reported price is the ad's own eCPM for bidding requests and the request's
            // fallback eCPM otherwise, turned into a string by the concatenation, so 350 becomes
            // "350".
            AdReporter.reportEvent(request, apkInfoUrl,
                    (request.isBidding() ? _ad.getECPM() : request.getFallbackEcpm()) + "");
        }
        // Stored before the pattern checks below, so the ad stays in the pending map under its
        // request id even when a later check fails the request.
        NativeAdLoader.getPendingAds(loader).put(request.getRequestId(), _ad);
        final NativeUnifiedADData ad = _ad;
        final NativeAdData adData = new NativeAdData(AdManager.getShared().getApplication(), request);
        adData.setData(ad);
        adData.setTitle(ad.getTitle());
        adData.setDesc(ad.getDesc());
        adData.setButtonText(ad.isAppAd() ?
                TextDecoder.decode(new byte[]{}, 112) : StringDecoder.decode(new byte[]{}, 203));
        Bitmap bmp = BitmapUtils.decodeResource(
                AdManager.getShared().getApplication().getResources(), R.drawable.gdt_white);
        bmp = NativeAdLoader.applyAlpha(bmp, 1);
        adData.setLogoBitmap(bmp);
        NativeAdRenderer.fillPictureSize(adData, ad);
        // 填充 icon 链接
        String iconUrl = ad.getIconUrl();
        // The icon falls back from the icon url to the image url and then to the first list image;
        // with neither url but images a and b, a is used, and with none of them no icon url is
        // set.
        if (iconUrl == null) {
            iconUrl = ad.getImgUrl();
        }
        if (iconUrl == null) {
            if (ad.getImgList() != null && ad.getImgList().size() > 0) {
                iconUrl = ad.getImgList().get(0);
            }
        }
        if (iconUrl != null) {
            adData.setIconUrl(iconUrl);
        }

        int pattern = ad.getAdPatternType();
        String imgUrl = ad.getImgUrl();
        // The main image falls back only to the first list image; unlike the icon it never uses
        // the icon url.
        if (imgUrl == null) {
            if (ad.getImgList() != null && ad.getImgList().size() > 0) {
                imgUrl = ad.getImgList().get(0);
            }
        }
        // The preview is requested only when the loader's aspect ratio is exactly 1.0f, and before
        // the switch below, so it is requested even when the switch then fails the request.
        if (imgUrl != null && NativeAdLoader.getAspectRatio(loader) == 1.0f) {
            new BitmapLoader().loadPreview(AdManager.getShared().getApplication(), imgUrl, new ImageLoadCallback(this));
        }
        // Pattern 2 needs the main image and gets a media container, 1 and 4 need the main image,
        // 3 needs a non-empty image list, and any other value fails the request; each failure
        // returns before the steps after the switch.
        switch (pattern) {
            case 2:
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 65),
                        TextDecoder.decode(new byte[]{}, 255));
                if (imgUrl == null) {
                    request.onError("",
                            StringDecoder.decode(new byte[]{}, 29));
                    return;
                }
                ArrayList<String> videoImgs = new ArrayList<>();
                videoImgs.add(imgUrl);
                adData.addImageList(videoImgs);
                adData.setRenderType(StringDecoder.decode(new byte[]{}, 104));
                // The video is paused before the container is built; the container then holds a
                // MediaView that fills it and becomes the ad's media view.
                ad.pauseVideo();
                // This NativeAdContainer is the SDK's class from the import, not the one in
                // app.ads.nativead2.
                NativeAdContainer container = new NativeAdContainer(
                        AdManager.getShared().getApplication());
                MediaView mediaView = new MediaView(AdManager.getShared().getApplication());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.addView(mediaView, layoutParams);
                adData.setMediaView(container);
                break;
            case 1:
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 40),
                        TextDecoder.decode(new byte[]{}, 173));
                // 与样式 4 共用后续处理
            case 4:
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 226),
                        TextDecoder.decode(new byte[]{}, 46));

                if (imgUrl == null) {
                    request.onError("",
                            StringDecoder.decode(new byte[]{}, 13));
                    return;
                }
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(imgUrl);
                adData.addImageList(imgs);
                adData.setRenderType(TextDecoder.decode(new byte[]{}, 58));
                break;
            case 3:
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 148),
                        TextDecoder.decode(new byte[]{}, 5));
                // Only the image list decides this case; the fallback main image url is not used.
                if (ad.getImgList() != null && ad.getImgList().size() > 0) {
                    adData.addImageList(ad.getImgList());
                    adData.setRenderType(TextDecoder.decode(new byte[]{}, 178));
                } else {
                    request.onError("",
                            TextDecoder.decode(new byte[]{}, 234));
                    return;
                }
                break;
            default:
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 215),
                        TextDecoder.decode(new byte[]{}, 6));
                request.onError("",
                        StringDecoder.decode(new byte[]{}, 27));
                return;
        }
        NativeAdRenderer.fillExtraInfo(adData, ad);
        adData.setRegisterViewListener(new AdRegisterListener(this, ad, adData));
        // Closing the ad destroys the SDK ad object captured here.
        request.setCloseCallback(new AdRequest.AdCloseCallback() {
            @Override
            public void nativeClose() {
                ad.destroy();
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 182),
                        StringDecoder.decode(new byte[]{}, 152));
            }
        });
        // Non-bidding requests get the ad data straight away; bidding requests are instead handed
        // an AdWinListener holding this listener, the ad data and the SDK ad.
        if (!request.isBidding()) {
            request.setAdData(adData);
        } else {
            request.setRequestCallback(new AdWinListener(this, adData, ad));
            // An eCPM of -1 is not taken as a price: the request gets an error, with its win
            // listener already in place.
            if (ad.getECPM() != -1) {
                request.setBiddingPrice(ad.getECPM());
            } else {
                request.onError("",
                        TextDecoder.decode(new byte[]{}, 88));
            }
        }
    }

    /**
     * 广告加载失败回调。将错误码和错误信息透传给 AdRequest。
     *
     * @param error 腾讯 SDK 错误对象
     */
    @Override
    public void onNoAD(AdError error) {
        Logger2.logDebug(TextDecoder.decode(new byte[]{}, 26),
                TextDecoder.decode(new byte[]{}, 229) + error.getErrorCode() + TextDecoder.decode(new byte[]{}, 137)
                        + error.getErrorMsg());
        // The numeric SDK code is passed on as a string, so code 5004 arrives as "5004".
        request.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }
}
