package ad.express;

import android.app.Activity;
import android.graphics.Bitmap;

import app.image.loader.BitmapLoader;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/** Shows the native splash once its image is loaded; closes it when the image can't be had. */
public class SplashImageCallback implements BitmapLoader.LoadCallback {
    public final NativeSplashView splash;
    public final Activity activity;
    public final TTNativeAd nativeAd;

    public SplashImageCallback(NativeSplashView splash, Activity activity, TTNativeAd nativeAd) {
        this.splash = splash;
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onLoadFail(String pkg, String path) {
        splash.closeSplash(false);
    }

    @Override
    public void onLoadSuccess(String pkg, Bitmap bitmap) {
        splash.bindAd(activity, nativeAd, bitmap);
    }
}
