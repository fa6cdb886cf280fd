/*
 * Builds the display view for a native ad and stores it back on the ad data. The ad's own media
 * view goes into the layout's media frame, or a remote image from the image list or main image URL
 * if it has none. The method also sets the widget icon type and may hide the widget label. It then
 * replaces the ad's media view with the inflated root.
 */
package app.ads.render;

import app.ads.nativead2.NativeAdData;
import ads.sdk.bridge.AdManager;
import app.assets.Logger2;
import app.text.codec.decode.TextDecoder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.headline.HeadlineAdAdapter;
import com.mykj.mjqlzs.R;
import com.text.codec.impl.StringDecoder;
import com.quararo.RemoteImageView;

import java.util.List;
import java.util.Random;

public class NativeAdRenderer {
    public static void bindNativeView(NativeAdData nativeAdData, int adType) {
        Context context = AdManager.getInstance().getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.tt_native_shark_view, null);

        FrameLayout ttMediaLi = (FrameLayout) mView.findViewById(R.id.tt_media_layout);
        TextView ttWidget = (TextView) mView.findViewById(R.id.tt_widget_tv);
        RemoteImageView ttWidgetIv = (RemoteImageView) mView.findViewById(R.id.tt_widget_iv);

        // This is read before the final setMediaView, so the frame receives the ad's original view
        // and not the wrapper.
        View viewParent = nativeAdData.getMediaView();
        if (viewParent == null) {
            List<String> list = nativeAdData.getImageList();

            String imageUrl;
            if (list != null && !list.isEmpty()) {
                // This picks any image per bind: with three URLs, nextInt(3) returns 0, 1 or 2.
                int index = new Random().nextInt(list.size());
                Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 140) + list.size() + StringDecoder.decode(new byte[]{}, 72) + index);
                imageUrl = list.get(index);
            } else {
                // A null or empty image list falls back to the single main image URL.
                imageUrl = nativeAdData.getMainImageUrl();
            }

            RemoteImageView cacheView = new RemoteImageView(AdManager.getInstance().getApplication());
            cacheView.setScaleType(ImageView.ScaleType.FIT_XY);
            cacheView.setImageUrl(imageUrl);
            viewParent = cacheView;
        }

        // The view must not already have a parent, or addView throws.
        ttMediaLi.addView(viewParent);

        ttWidgetIv.setImageType(adType);
        // Hide the widget label when the ad parameter contains the marker value
        String sceneParam = nativeAdData.getAdParam().getExtra(StringDecoder.decode(new byte[]{}, 52));
        if (sceneParam.contains(TextDecoder.decode(new byte[]{}, 173))) {
            ttWidget.setVisibility(View.INVISIBLE);
        }
        nativeAdData.setMediaView(mView);
    }
}
