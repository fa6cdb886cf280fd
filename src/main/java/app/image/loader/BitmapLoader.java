/*
 * Thin front for ImageLoader. Each load method fetches the ImageLoader instance from getInstance,
 * starts a load for the caller, and relays the failure or success result unchanged to the given
 * LoadCallback. BitmapLoader itself obtains its shared instance through the SingletonBase
 * registry.
 */
package app.image.loader;

import app.image.base.SingletonBase;

import android.content.Context;
import android.graphics.Bitmap;

import com.common.text.codec.StringDecoder;

public class BitmapLoader extends SingletonBase {
    private static final String logTag = StringDecoder.decode(new byte[]{}, 153);

    public static BitmapLoader sharedLoader() {
        // The registry stores the result of newInstance under its own class, so the entry for
        // BitmapLoader.class is a BitmapLoader and the cast holds.
        return (BitmapLoader) getInstance(BitmapLoader.class);
    }

    /**
     * Each call builds a fresh anonymous listener that forwards both outcomes to loadCallback, so
     * the callback must be non-null by the time the load reports back.
     */
    public void loadBitmap(Context context, String caller, int t, LoadCallback loadCallback) {
        ((ImageLoader) ImageLoader.getInstance(ImageLoader.class)).startLoad(context, caller, new ImageLoader.LoadListener() {
            @Override
            public void onLoadFail(String pkg, String path) {
                loadCallback.onLoadFail(pkg, path);
            }

            @Override
            public void onLoadSuccess(String pkg, Bitmap bitmap) {
                loadCallback.onLoadSuccess(pkg, bitmap);
            }
        });
    }

    /**
     * Performs the same startLoad call with the same forwarding listener as loadBitmap.
     */
    public void loadBitmapSimple(Context context, String caller, LoadCallback loadCallback) {
        ((ImageLoader) ImageLoader.getInstance(ImageLoader.class)).startLoad(context, caller, new ImageLoader.LoadListener() {
            @Override
            public void onLoadFail(String pkg, String path) {
                loadCallback.onLoadFail(pkg, path);
            }

            @Override
            public void onLoadSuccess(String pkg, Bitmap bitmap) {
                loadCallback.onLoadSuccess(pkg, bitmap);
            }
        });
    }

    public void loadPreview(Context context, String caller, LoadCallback loadCallback) {
        // Delegates to loadBitmap with a fixed value of 2 for t.
        loadBitmap(context, caller, 2, loadCallback);
    }

    /**
     * Receives either the package and path of a failed load, or the package and loaded bitmap on
     * success.
     */
    public interface LoadCallback {
        void onLoadFail(String pkg, String path);

        void onLoadSuccess(String pkg, Bitmap bitmap);
    }
}
