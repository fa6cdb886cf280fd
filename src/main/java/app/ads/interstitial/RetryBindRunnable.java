/*
 * Runs once, after the 200 ms delay that registerAd posts when the ad view has no parent yet, and
 * binds the ad if the view has been attached by then. There is no further retry: if the parent is
 * still missing, only a stack trace is printed and the ad stays unbound.
 */
package app.ads.interstitial;

import android.view.View;
import android.view.ViewGroup;

import app.strings.TextDecoder;

import java.util.List;

/**
 * 延迟重试广告视图绑定任务，实现 {@link Runnable}。
 *
 * <p>当 {@link AdRegisterListener#registerAd} 收到的视图尚未附加到父容器时，
 * 延迟执行本任务。重试时再次检查父容器是否存在，若仍不存在则打印异常。</p>
 *
 * @see AdRegisterListener
 */
public class RetryBindRunnable implements Runnable {
    /**
     * 所属的广告注册监听器，用于在重试时获取加载器和请求对象引用。
     */
    public final AdRegisterListener registerListener;
    /**
     * 待绑定的视图对象，用于检查父容器是否已附加。
     */
    public final View view;
    /**
     * 可交互 View 列表，传递给容器构建方法。
     */
    public final List list;

    /**
     * 构造重试任务实例。
     *
     * @param listener 所属广告注册监听器实例
     * @param view     待检查/绑定的视图对象
     * @param list     可交互视图列表
     */
    public RetryBindRunnable(AdRegisterListener listener, View view, List list) {
        this.registerListener = listener;
        this.view = view;
        this.list = list;
    }

    /**
     * 执行重试逻辑。若视图已有父容器则构建广告容器，
     * 否则打印异常。
     */
    @Override
    public void run() {
        // This is the same parent check as in registerAd. A parent is needed because
        // setupAdContainer sizes the new container from this view's layout params.
        if ((ViewGroup) view.getParent() != null) {
            NativeAdLoader.bindAdView(registerListener.loadListener.loader, (ViewGroup) view, list, registerListener.ad, registerListener.loadListener.request, registerListener.adData);
        } else {
            try {
                // The exception is thrown and caught at once, only to print a stack trace with a
                // decoded message; nothing reaches the caller or the view's message queue.
                throw new Exception(TextDecoder.decode(new byte[]{}, 150));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
