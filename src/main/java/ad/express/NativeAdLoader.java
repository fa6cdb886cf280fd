/*
 * Listens for native ad load results from the ad SDK and turns the first returned ad into a bottom
 * banner. On error it reports the code and message to the request. On load it copies the ad's
 * texts, logo and an image URL into a NativeAdData and wires clicks and shows through a register
 * listener. While the shared NativeAdState is still active, it also renders a container, hooks the
 * dislike dialog to the close button, attaches the banner to the host or the current activity, and
 * records it under the slot key so NativeAdState.removeAd can detach it later.
 */
package ad.express;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.config.ActivityHost;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdHandle;
import app.ads.nativead2.NativeAdContainer;
import app.ads.nativead2.NativeAdData;
import app.assets.Logger2;
import app.activity.tracker.ActivityTracker;
import app.text.StringAppender;
import app.display.DensityUtil;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.text.cipher.TextDecoder;

import java.util.List;

public class NativeAdLoader implements TTAdNative.NativeAdListener {

    public final AdRequest adCallback;
    public final NativeAdState adState;
    /**
     * May be null; then the banner is added to the tracker's current activity instead.
     */
    public final ActivityHost bannerHost;

    public NativeAdLoader(NativeAdState adState, AdRequest adCallback, ActivityHost bannerHost) {
        this.adState = adState;
        this.adCallback = adCallback;
        this.bannerHost = bannerHost;
    }

    @Override
    public void onError(int code, String message) {
        // The failure reaches the request before anything is logged; the code is passed as its
        // decimal string, so code 40006 becomes "40006".
        adCallback.onAdFailed(String.valueOf(code), message);
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 238, builder, code);
        Logger2.logDebug(HeadlineAdAdapter.TAG, builder.append(TextDecoder.decode(new byte[]{}, 200)).append(message).toString());
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        // onAdLoaded fires before the list is checked, so an empty list or a missing image still
        // reaches onAdFailed afterwards.
        adCallback.onAdLoaded();
        // Only the first ad in the list is used; any further ads are ignored.
        if (list.size() > 0 && list.get(0) != null) {
            TTNativeAd ttNativeAd = list.get(0);
            // Extra info is copied onto the request only when the media extra map exists and holds
            // a non-empty value for the checked key.
            if (ttNativeAd != null && ttNativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeAd.getMediaExtraInfo().get(app.codec.StringDecoder.decode(new byte[]{}, 123)))) {
                String extraValue = (String) ttNativeAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 182));
                adCallback.putExtra(app.codec.StringDecoder.decode(new byte[]{}, 252), extraValue);
                Logger2.logDebugChecked(HeadlineAdAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{}, 164) + (String) ttNativeAd.getMediaExtraInfo().get(app.codec.StringDecoder.decode(new byte[]{}, 73)));
            }
            NativeAdData data = new NativeAdData(AdManager.getShared().getApplication(), adCallback);
            data.setData(ttNativeAd);
            data.setLogoBitmap(ttNativeAd.getAdLogo());
            data.setTitle(ttNativeAd.getTitle());
            data.setDesc(ttNativeAd.getDescription());
            data.setButtonText(ttNativeAd.getButtonText());
            TTImage image;
            // Image choice: the icon when it has a URL, otherwise the first entry of the image
            // list; with neither, the load is reported as failed and nothing is rendered.
            if (ttNativeAd.getIcon() != null && ttNativeAd.getIcon().getImageUrl() != null) {
                image = ttNativeAd.getIcon();
            } else if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0 && ttNativeAd.getImageList().get(0) != null) {
                image = ttNativeAd.getImageList().get(0);
            } else {
                adCallback.onAdFailed("", app.codec.StringDecoder.decode(new byte[]{}, 217));
                Logger2.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 199));
                return;
            }
            data.setIconUrl(image.getImageUrl());

            // Registration waits until the view side calls registerAd with its container; the same
            // click views are passed as both plain and creative click targets, and both paths
            // report onAdClicked.
            data.setRegisterListener(new NativeAdHandle.AdRegisterListener() {
                @Override
                public void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
                    ttNativeAd.registerViewForInteraction(container, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{}, 86));
                            adCallback.onAdClicked();
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 69));
                            adCallback.onAdClicked();
                        }

                        @Override
                        public void onAdShow(TTNativeAd ttNativeAd) {
                            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{}, 245));
                            // A show reports both onAdShow and onAdExposure to the request.
                            adCallback.onAdShow();
                            adCallback.onAdExposure();
                        }
                    });
                }
            });

            // Rendering happens only while the state is active; once removeAd has cleared the
            // flag, later loads still fill the data but attach no view.
            if (adState.active) {
                NativeAdContainer view = new NativeAdContainer(AdManager.getShared().getApplication());
                view.renderView(data, false, false);
                // The dialog is bound to the tracker's current activity; picking a reason removes
                // the banner through the shared state, while cancelling does nothing.
                TTAdDislike ttAdDislike = ttNativeAd.getDislikeDialog(ActivityTracker.getInstance().getCurrentActivity());
                ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        adState.removeAd(adCallback);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {
                        adCallback.onAdExposure();
                    }
                });
                view.setClickCloseListener(new DislikeCloseListener(ttAdDislike));
                FrameLayout container = new FrameLayout(AdManager.getShared().getApplication());
                // The banner slot is full width and 50 dp tall, converted to pixels with the
                // application's density, and pinned to the bottom centre.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(AdManager.getShared().getApplication(), 50));
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                container.addView(view, params);

                if (bannerHost != null) {
                    bannerHost.bindView(container, TextDecoder.decode(new byte[]{}, 215));
                } else {
                    // no host given: attach the banner to the top activity
                    FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    ActivityTracker.getInstance().getCurrentActivity().addContentView(container, params);
                    Logger2.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 140));
                }
                // Stored under the slot key so NativeAdState.removeAd can find, empty and detach
                // this container.
                adState.layouts.put(adCallback.getSlotKey(), container);

                // onAdShow is reported here when the banner is attached, and again from the SDK's
                // onAdShow callback once the ad is shown.
                adCallback.onAdShow();
            }
        } else {
            // An empty list, or a null first element, is reported as a failure with an empty code.
            adCallback.onAdFailed("", app.codec.StringDecoder.decode(new byte[]{}, 208));
            Logger2.logDebug(HeadlineAdAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{}, 85));
        }


    }
}
