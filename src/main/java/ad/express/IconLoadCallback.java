/*
 * Receives the result of a bitmap load for a native splash ad. On success it hands the stored
 * activity, ad and loaded bitmap to the splash view for binding. On failure it logs and closes the
 * splash, passing false.
 */
package ad.express;

import android.app.Activity;
import android.graphics.Bitmap;

import app.assets.Logger2;
import app.image.loader.BitmapLoader;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.text.cipher.TextDecoder;

/**
 * 用作展示原生开屏广告的icon图片
 */
public class IconLoadCallback implements BitmapLoader.LoadCallback {

    public final NativeSplashView loader;
    public final Activity activity;
    public final TTNativeAd nativeAd;

    public IconLoadCallback(NativeSplashView loader, Activity activity, TTNativeAd nativeAd) {
        this.loader = loader;
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        // 绑定数据显示
        loader.bindAd(activity,nativeAd, bitmap);
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 204));
    }

    @Override
    public void onLoadFail(String url, String msg) {
        // 展示失败，关闭广告
        Logger2.logDebug(HeadlineAdAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{}, 179));
        // A failed load leaves nothing to bind, so the splash is closed instead of being shown
        // without its image.
        loader.closeSplash(false);
    }
}
