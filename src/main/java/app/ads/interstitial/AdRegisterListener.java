package app.ads.interstitial;

import app.ads.nativead2.NativeAdHandle;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import app.assets.Logger2;
import app.strings.TextDecoder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.text.codec.core.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

/**
 * 腾讯广点通广告视图注册监听器。
 *
 * <p>在 {@link AdLoadListener} 渲染广告后回调，提供广告视图和可交互 View 列表，
 * 完成最终的广告视图绑定，并注册点击和曝光事件监听。</p>
 *
 * <p>注册时的行为：</p>
 * <ol>
 *   <li>竞价广告发送竞胜通知</li>
 *   <li>设置 {@link ClickEventListener} 监听点击和曝光事件</li>
 *   <li>根据视图是否已附加到父容器：
 *       <ul>
 *         <li>已附加：直接构建容器</li>
 *         <li>未附加：延迟 200ms 后执行 {@link RetryBindRunnable}</li>
 *       </ul>
 *   </li>
 * </ol>
 *
 * @see ClickEventListener
 * @see RetryBindRunnable
 */
public class AdRegisterListener
        implements NativeAdHandle.RegisterViewListener {
    /**
     * 所属的广告加载监听器，提供加载器和请求对象引用。
     */
    public final NativeAdLoadListener loadListener;
    /**
     * 广点通原生广告数据对象，用于设置广告事件监听。
     */
    public final NativeUnifiedADData ad;
    /**
     * app 包装的原生广告数据对象，用于获取下载监听器等回调。
     */
    public final NativeAdData adData;

    /**
     * 构造注册监听器。
     *
     * @param origin  所属广告加载监听器
     * @param ad      广点通原生广告数据对象
     * @param adItem  app 包装的原生广告数据对象
     */
    public AdRegisterListener(NativeAdLoadListener origin, NativeUnifiedADData ad,
                              NativeAdData adItem) {
        this.loadListener = origin;
        this.ad = ad;
        this.adData = adItem;
    }

    /**
     * 注册广告视图。完成竞价通知、事件监听设置和容器构建。
     * 若视图尚未附加到父容器，延迟重试。
     *
     * @param viewBinder 视图绑定包装器
     * @param list       可交互 View 列表
     * @param layoutParams 容器布局参数
     */
    @Override
    public void registerAd(ViewBinder viewBinder, List<View> list, FrameLayout.LayoutParams layoutParams) {
        final View vaChoices = viewBinder.getAdChoicesView();
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 153),
                TextDecoder.decode(new byte[]{}, 76));
        if (loadListener.request.isBidding()) {
            ad.sendWinNotification(ad.getECPM());
        }
        ad.setNativeAdEventListener(new ClickEventListener(this, list));
        if ((ViewGroup) vaChoices.getParent() == null) {
            vaChoices.postDelayed(new RetryBindRunnable(this, vaChoices, list), 200);
        } else {
            NativeAdLoader.bindAdView(loadListener.loader, (ViewGroup) vaChoices, list, ad, loadListener.request, adData);
        }
    }
}
