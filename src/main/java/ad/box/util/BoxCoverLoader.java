/*
 * Loads or records the cover image for a native ad request and writes its pixel size into the
 * request's parameter map. It looks up the request's NativeAdHandle. If the handle has image URLs,
 * the first one is fetched asynchronously; on success the bitmap is stored on the handle and its
 * width and height are recorded, while a failed load reports a failure with the URL and error
 * text. With no URLs, an existing cover bitmap's size is recorded instead. Otherwise any material
 * URL, material object or matching material type ends the call quietly, and only when none of
 * these is present is a failure reported.
 */
package ad.box.util;

import app.ads.config.AdRequest;
import app.ads.core.config.AdManager;
import app.ads.nativead2.NativeAdHandle;
import app.assets.Logger2;
import app.image.loader.ImageLoader;

import app.text.build.core.impl.StringAppender;
import app.text.decode.core.impl.TextDecoder;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.guard.strings.decode.StringDecoder;

import java.util.HashMap;

/**
 * 广告图片加载处理
 */
public class BoxCoverLoader {
    /**
     * 加载图片
     */
    public static void loadCoverImage(AdRequest adLoader) {
        // A null request does nothing at all.
        if (adLoader != null) {
            //获取广告本地处理类
            NativeAdHandle actionType = AdManager.getShared().getAdHandler(adLoader);
            if (actionType == null) {
                // Without a handler, nothing else can be read, so the call stops after reporting.
                adLoader.reportError(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 182), "", "");
                return;
            }
            // Only index 0 is loaded and cast to String; other URLs are ignored.
            if (actionType.getImageUrls() != null && actionType.getImageUrls().size() > 0) {//加载资源图片
                String url = (String) actionType.getImageUrls().get(0);
                //加载第一张图片
                ImageLoader.getInstance().startLoad(AdManager.getShared().getApplication(), url, new ImageLoader.LoadListener() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {//图片加载成功
                        // An existing cover is kept; a later bitmap is then discarded and the
                        // params stay untouched.
                        if (bitmap != null && actionType.getCoverBitmap() == null) {
                            actionType.setImageBitmap(bitmap);
                            // The size goes into the handle's own request, which is not
                            // necessarily the adLoader passed in; the log lines use adLoader's
                            // type and slot.
                            AdRequest loader = actionType.getRequest();
                            if (loader != null) {
                                HashMap<String, String> map = loader.getParams();
                                if (map != null) {
                                    // Sizes are stored as decimal strings; a 720x1280 bitmap
                                    // writes "720" and "1280".
                                    map.put(StringDecoder.decode(new byte[]{}, 162), String.valueOf(bitmap.getWidth()));
                                    map.put(TextDecoder.decode(new byte[]{}, 114), String.valueOf(bitmap.getHeight()));
                                    String mCoverSize = TextDecoder.decode(new byte[]{}, 223) + adLoader.getType() + StringDecoder.decode(new byte[]{}, 6) + adLoader.getSlotId();
                                    Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 224), mCoverSize);
                                    mCoverSize = StringDecoder.decode(new byte[]{}, 128) + bitmap.getWidth() + TextDecoder.decode(new byte[]{}, 161) + bitmap.getHeight();
                                    Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 90), mCoverSize);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String error) {
                        StringBuilder builder = new StringBuilder();
                        StringAppender.appendDecoded(new byte[]{}, 222, builder, url);
                        String message = StringAppender.appendDecodedAndBuild(new byte[]{}, 140, builder, error);
                        // The failure is reported on the captured adLoader, whether or not it
                        // matches the handle's request.
                        adLoader.reportFailure(StringDecoder.decode(new byte[]{}, 93), message, "", "");
                    }
                });
            } else {
                // A cover that is already set counts as success, so its dimensions are recorded
                // and no failure is reported.
                if (actionType.getCoverBitmap() != null) {
                    AdRequest loader = actionType.getRequest();
                    if (loader != null) {
                        HashMap<String, String> map = loader.getParams();
                        if (map != null) {
                            map.put(TextDecoder.decode(new byte[]{}, 231), String.valueOf(actionType.getCoverBitmap().getWidth()));
                            map.put(StringDecoder.decode(new byte[]{}, 187), String.valueOf(actionType.getCoverBitmap().getHeight()));
                        }
                    }
                    return;
                }
                // Any one of these three conditions means the ad has usable material, so returning
                // here skips the failure report.
                if (!TextUtils.isEmpty(actionType.getMaterialUrl())
                        || actionType.getMaterial() != null
                        || TextUtils.equals(actionType.getMaterialType(), TextDecoder.decode(new byte[]{}, 143))) {
                    return;
                }
                // This is reached only when there are no image URLs, no cover, no material URL, no
                // material object and no matching material type.
                adLoader.reportFailure(StringDecoder.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 154), "", "");
            }
        }
    }
}
