/*
 * Static helpers that adapt data from a unified native ad to the app's NativeAdData. fillExtraInfo
 * looks in the ad's extra info for a nested map that holds a string URL. When one is found, it
 * wraps the ad's media view, or an image view built from one of its image URLs, in an inflated
 * template with a widget image loaded from that URL, and installs the template as the media view.
 * fillPictureSize converts the picture's width and height from px to dp and stores them in the
 * request's extras. fillExtraInfo logs and returns early when an expected value is missing or has
 * the wrong type.
 */
package app.ads.nativead;

import app.ads.nativead2.NativeAdData;
import app.display.DensityUtil;
import app.assets.Logger2;
import app.ads.core.config.AdManager;
import app.text.codec.cipher.impl.StringCipher;
import app.text.format.log.builder.LogFormatter;
import com.common.text.decode.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mykj.mjqlzs.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.soltator.ImageUrlView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class NativeAdRenderer {

    public static void fillExtraInfo(NativeAdData adData, NativeUnifiedADData nativeUnifiedADData) {
        Map<String, Object> extraInfo = nativeUnifiedADData.getExtraInfo();
        if (null == extraInfo) {
            Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 202), StringCipher.decode(new byte[]{}, 139));
            return;
        }

        // Every extra-info entry is logged as key and value before any lookup.
        for (String key : extraInfo.keySet()) {
            StringBuilder builder = new StringBuilder();
            LogFormatter.appendString(new byte[]{}, 207, builder, key);
            String line = builder.append(StringCipher.decode(new byte[]{}, 64)).append(extraInfo.get(key)).toString();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 196), line);
        }

        Object loopObj = extraInfo.get(StringDecoder.decode(new byte[]{}, 14));
        // A missing value also ends here, since null is not an instance of Map.
        if (loopObj instanceof Map == false) {
            StringBuilder builder = new StringBuilder();
            String message = LogFormatter.appendObjectAndBuild(new byte[]{}, 125, builder, loopObj);
            Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 5), message);
            return;
        }

        Map loopObjMap = (Map) ((Map<?, ?>) loopObj);
        Object payload = loopObjMap.get(StringCipher.decode(new byte[]{}, 246));
        // A payload that is missing or not a String skips rendering and falls through to the log
        // at the end.
        if (payload instanceof String) {
            String url = (String) payload;

            // This unboxing cast throws if the entry is missing or not an Integer. A picture type
            // of 2 selects widget type 1; any other value selects 0.
            int pictureType = (int) loopObjMap.get(StringCipher.decode(new byte[]{}, 134));
            final int widgetType = (pictureType == 2) ? 1 : 0;

            // 自定义渲染模板：媒体区域 + 挂件图
            final View view = LayoutInflater.from(AdManager.getShared().getApplication()).inflate(R.layout.gdt_native_render_widget, null);
            FrameLayout mediaLayout = view.findViewById(R.id.gdt_media_layout);
            ImageUrlView image = view.findViewById(R.id.gdt_widget_iv);

            View videoView = adData.getMediaView();
            // With no media view, a static image takes its place. For three image URLs, one of
            // indices 0 to 2 is picked at random. When the list is null or empty, the main image
            // URL is used.
            if (null == videoView) {
                String targetImageUrl;

                //多图转单图
                List<String> imageUrls = adData.getImageUrls();
                if (null != imageUrls && !imageUrls.isEmpty()) {
                    int si = new Random().nextInt(imageUrls.size());
                    StringBuilder builder = new StringBuilder().append(StringCipher.decode(new byte[]{}, 95)).append(imageUrls.size());
                    String message = LogFormatter.appendIntAndBuild(new byte[]{}, 17, builder, si);
                    Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 122), message);
                    targetImageUrl = imageUrls.get(si);
                } else {
                    targetImageUrl = adData.getMainImageUrl();
                }

                ImageUrlView imageView = new ImageUrlView(AdManager.getShared().getApplication());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageUrl(targetImageUrl);
                videoView = imageView;
            }
            // The media, either the video or the chosen image, goes into the template's media
            // layout. The widget image gets its type and the URL from extra info.
            mediaLayout.addView(videoView);
            image.setImageType(widgetType);
            image.setImageUrl(url);

            // Replaces the ad's media view with the whole template, so code that later shows
            // getMediaView gets both layers.
            adData.setMediaView(view);
            return;
        }

        StringBuilder builder = new StringBuilder();
        String message = LogFormatter.appendValueAndBuild(new byte[]{}, 32, builder, payload);
        Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 154), message);
    }

    public static void fillPictureSize(NativeAdData adData, NativeUnifiedADData nativeUnifiedADData) {

        // 单位 px
        int width = nativeUnifiedADData.getPictureWidth();
        int height = nativeUnifiedADData.getPictureHeight();

        // Only sizes where both values are positive are stored; zero or negative values are only
        // logged.
        if (width > 0 && height > 0) {
            // Values are written as dp strings. If the request has no extras map, the sizes are
            // logged but not stored.
            HashMap<String, String> map = adData.getRequest().getExtras();
            if (null != map) {
                map.put(StringCipher.decode(new byte[]{}, 147), String.valueOf(DensityUtil.toDp(AdManager.getShared().getApplication(), width)));
                map.put(StringDecoder.decode(new byte[]{}, 124), String.valueOf(DensityUtil.toDp(AdManager.getShared().getApplication(), height)));
            }
            StringBuilder builder = new StringBuilder();
            LogFormatter.appendInt(new byte[]{}, 219, builder, width);
            String message = LogFormatter.appendIntAndBuild(new byte[]{}, 142, builder, height);
            Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 25), message);
        } else {
            StringBuilder builder = new StringBuilder();
            LogFormatter.appendIntField(new byte[]{}, 243, builder, width);
            String message = LogFormatter.appendIntAndBuild(new byte[]{}, 32, builder, height);
            Logger2.logDebugMessage(StringCipher.decode(new byte[]{}, 172), message);
        }
    }
}
