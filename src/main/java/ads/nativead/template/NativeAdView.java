/*
 * Builds a native ad template: initView inflates a root layout with an image container and icon,
 * plus a detached bottom layout whose title, description and call-to-action text it fills from the
 * ad handle and records in the views list and view binder. The ad image comes later through
 * setImageViewParams (a bitmap) or setMediaViewParams (a media view). The bitmap path stores a
 * copy in cachedBitmap and stacks image views and an overlay in the container through
 * populateImage, which otherwise loads the image URL asynchronously. initView must run before
 * either setter, since both use fields it assigns, and closeAd recycles cachedBitmap.
 */
package ads.nativead.template;

import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import ad.ui.container.BaseTemplateAdView;
import app.image.loader.ImageLoader.LoadListener;
import app.assets.Logger2;
import com.bumptech.glide.Glide;
import adsdk.text.codec.impl.decoder.TextDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mykj.mjqlzs.R;
import com.strings.codec.util.StringDecoder;
import com.telvirix.sdk.RatioFrameLayout;

public class NativeAdView extends BaseTemplateAdView {
    private static final String TAG = NativeAdView.class.getSimpleName();
    private RelativeLayout bottomView;
    private ImageView iconImage;
    private ImageView backgroundImage;
    private RatioFrameLayout imageContainer;
    private View rootView;
    private View.OnClickListener clickListener;
    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap delivered by the
     * asynchronous load; closeAd recycles it and clears the reference.
     */
    private Bitmap cachedBitmap;

    public NativeAdView(@NonNull Context context, NativeAdData mAdmobNativeAdData) {
        super(context, mAdmobNativeAdData);
    }


    @Override
    public void closeAd() {
        // Logs the session's placement id before the base class closes the ad.
        Logger2.logDebug(TAG, StringDecoder.decode(new byte[]{}, 247) + this.session.getPlacementId());
        super.closeAd();
        // Only a live bitmap is recycled, and the reference is cleared, so a second closeAd skips
        // this block and getCachedBitmap returns null afterwards.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    public RelativeLayout getBottomView() {
        return bottomView;
    }

    @Override
    public boolean isReady() {
        // No load state is checked; the view reports ready as soon as it exists.
        return true;
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 227);
    }

    @Override
    public void initView() {
        // Inflated without a parent, so it is attached only by the addView at the end of this
        // method, filling this view and centered.
        rootView = inflate(getContext(), R.layout.wno, null);
        viewConfig = new ViewBinder.Builder(rootView).setCallToActionId(R.id.e4b);
        imageContainer = (RatioFrameLayout) rootView.findViewById(R.id.e4b);
        iconImage = (ImageView) rootView.findViewById(R.id.cwt);
        // The bottom layout is never added to this view here; callers reach it through
        // getBottomView, and its text views are looked up inside it.
        bottomView = (RelativeLayout) inflate(getContext(), R.layout.hnd, null);
        TextView tvTitle;
        tvTitle = (TextView) bottomView.findViewById(R.id.tnx);
        backgroundImage = (ImageView) bottomView.findViewById(R.id.iss);
        viewConfig.setTitleId(R.id.tnx);
        TextView tvDes;
        tvDes = (TextView) bottomView.findViewById(R.id.lt8);
        viewConfig.setDescId(R.id.lt8);
        TextView tvAction;
        tvAction = (TextView) bottomView.findViewById(R.id.s7_);
        viewConfig.setCallToActionId(R.id.s7_);
        viewConfig.setCallToActionId(R.id.e4b);
        tvTitle.setText(adHandle.getTitle());
        tvDes.setText(adHandle.getDescription());
        tvAction.setText(adHandle.getCallToAction());
        // The three text views go into the inherited views list alongside the binder ids set
        // above.
        views.add(tvTitle);
        views.add(tvDes);
        views.add(tvAction);
        // Without an icon bitmap the layout's own image stays in place.
        if (adHandle.getIcon() != null) {
            iconImage.setImageBitmap(adHandle.getIcon());
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(rootView, layoutParams);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // This FIT_CENTER view is added last, after populateImage, so it sits above the cropped
        // copy and the overlay; the background image gets the same uncopied bitmap.
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.zc1);
        backgroundImage.setImageBitmap(bitmap);
        int w, h;
        w = bitmap.getWidth();
        h = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // small images keep their own size instead of filling the container
        if (w < 150 || h < 150) {
            params.width = w;
            params.height = h;
        }
        // Bitmap.copy returns null when the conversion fails, in which case populateImage takes
        // its URL branch instead of the bitmap branch.
        cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        populateImage(imageContainer, cachedBitmap);
        imageContainer.addView(imageView, params);
    }


    @Override
    public void setMediaViewParams(View mediaView) {
        // The media view fills the container; the background image is loaded from the main image
        // URL only when that URL is non-empty.
        imageContainer.addView(mediaView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(adHandle.getMainImageUrl())) {
            Glide.with(mediaView.getContext()).load(adHandle.getMainImageUrl()).into(backgroundImage);
        }
    }

    /**
     * With a bitmap, adds a CENTER_CROP image and a FIT_XY overlay drawable; without one, adds an
     * empty image view and the overlay, then fills the image when the asynchronous load succeeds.
     */
    private void populateImage(RatioFrameLayout imageContainer, Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            ImageView imageView = createImageView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            imageContainer.addView(imageView, params);

            // overlay drawable stretched over the image
            ImageView voStr = new ImageView(getContext());
            voStr.setScaleType(ImageView.ScaleType.FIT_XY);
            voStr.setImageResource(R.drawable.c30);
            imageContainer.addView(voStr, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // load image
            String imageUrl = getImageUrl();
            // With no URL nothing is loaded and the container only gets a background color.
            if (TextUtils.isEmpty(imageUrl)) {
                imageContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 173)));
            } else {
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                imageContainer.addView(imageView, params);

                ImageView voStr = new ImageView(getContext());
                voStr.setScaleType(ImageView.ScaleType.FIT_XY);
                voStr.setImageResource(R.drawable.c30);
                imageContainer.addView(voStr, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                loadImage(imageUrl, new LoadListener() {

                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap image) {
                        // If the session is gone by the time the load finishes, the result is
                        // dropped without touching the views.
                        if (getListener(NativeAdView.this) == null) {
                            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 38), TextDecoder.decode(new byte[]{}, 224));
                            return;
                        }
                        // A successful callback with no bitmap falls back to a background color,
                        // like the failure path.
                        if (image == null) {
                            Logger2.logDebugMessage(getLogTag(), StringDecoder.decode(new byte[]{}, 94));
                            imageContainer.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 73)));
                            return;
                        }
                        Logger2.logDebugMessage(getLogTag(), StringDecoder.decode(new byte[]{}, 44));

                        // Storing the loaded bitmap here means closeAd recycles it too.
                        cachedBitmap = image;
                        imageView.setImageBitmap(getCachedBitmap(NativeAdView.this));
                    }

                    @Override
                    public void onLoadFail(String imageUrl, String failMsg) {
                        // The failure path checks the session the same way before logging the
                        // message and coloring the container.
                        if (getAdListener(NativeAdView.this) == null) {
                            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 84));
                            return;
                        }
                        Logger2.logDebugMessage(getLogTag(), StringDecoder.decode(new byte[]{}, 211) + failMsg);
                        imageContainer.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 81)));
                    }
                });
            }
        }
        // Runs right after either branch, so with a URL the load may still be pending at this
        // point.
        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 2));
    }

    /**
     * These static accessors give the anonymous load listener access to private state; getListener
     * and getAdListener both return the session.
     */
    public static AdRequest getListener(NativeAdView nativeAdView) {
        return nativeAdView.session;
    }

    public static Bitmap getCachedBitmap(NativeAdView nativeAdView) {
        return nativeAdView.cachedBitmap;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static Bitmap setCachedBitmap(NativeAdView nativeAdView, Bitmap bitmap) {
        nativeAdView.cachedBitmap = bitmap;
        return bitmap;
    }

    public static AdRequest getAdListener(NativeAdView nativeAdView) {
        return nativeAdView.session;
    }
}
