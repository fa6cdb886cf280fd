/*
 * Records the height-to-width ratio of a loaded ad image on the owning NativeAdLoader. Failed
 * loads do nothing and leave the loader's previous ratio in place, 1.0 by default.
 */
package app.ads.interstitial;

import android.graphics.Bitmap;

import app.image.loader.BitmapLoader;

/**
 * 图片加载回调实现类，实现 {@link BitmapLoader.LoadCallback}。
 * 加载成功后将图片的高宽比记录到加载器中。
 *
 * @see AdLoadListener
 */
public class ImageLoadCallback implements BitmapLoader.LoadCallback {
    /**
     * 所属的广告加载监听器，用于在加载成功后设置高宽比。
     */
    public final NativeAdLoadListener loadListener;

    /**
     * 构造函数。
     *
     * @param loadListener 所属的广告加载监听器
     */
    public ImageLoadCallback(NativeAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onLoadFail(String url, String message) {

    }

    @Override
    public void onLoadSuccess(String s, Bitmap bitmap) {
        // A zero width is skipped to avoid dividing by zero. Because height is cast to float
        // first, a bitmap 600 wide and 400 high stores 400/600 ≈ 0.667.
        if (bitmap != null && bitmap.getWidth() != 0) {
            NativeAdLoader.setAspectRatio(loadListener.loader, (float) bitmap.getHeight() / bitmap.getWidth());
        }
    }
}
