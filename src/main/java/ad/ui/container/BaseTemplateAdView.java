/*
 * Base for template native ad views built on a NativeAdHandle. setAdResources finds the creative:
 * a media view, a ready image view, or an image loaded from a URL. Once found it sets adLoaded,
 * and after an image load it registers the views and calls loadAd itself. loadAd resets the
 * session, reports or sends the request, and attaches the view to a host or to AdManager.
 * displayAd repeats registration and attachment only after adLoaded is set. The helpers build the
 * image, the ad title and logo badge, and the download button text. session, adHandle, viewConfig,
 * views and adLoaded are inherited from BaseAdView and shared by all of these paths.
 */
package ad.ui.container;

import app.ads.config.ActivityHost;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdHandle;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import app.assets.Logger2;
import app.image.loader.ImageLoader;
import app.text.codec.TextDecoder;
import app.text.format.TextAppender;
import app.display.DensityUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mykj.mjqlzs.R;
import com.strings.codec.core.StringDecoder;
import com.cytezo.DeviceInfo;

import java.util.List;

public abstract class BaseTemplateAdView extends BaseAdView {

    public BaseTemplateAdView(@NonNull Context context, NativeAdData nativeAdData) {
        // Delegates with no attributes and, through the next constructor, a default style of 0.
        this(context, null, nativeAdData);
    }

    public BaseTemplateAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData nativeAdData) {
        this(context, attrs, 0, nativeAdData);
    }

    public BaseTemplateAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData nativeAdData) {
        super(context, attrs, defStyleAttr,nativeAdData);
        // When the view is ready at construction, the host is null. A later successful image load
        // then attaches through AdManager rather than a host.
        if (isReady()) {
            setAdResources(null);
        }
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd(ActivityHost host, final String adType) {
        // With no session, nothing is reported or requested, but the view is still attached below.
        if (session != null) {
            // The session is reset before the load begins, so state from an earlier load does not
            // carry over.
            session.resetState();
            session.beginLoad();
            // An index of -1 only logs MISSING_ID under a session parameter and sends no request.
            if (session.getIndex() == -1) {
                AdRequest.logState(session.getParam(TextDecoder.decode(new byte[]{}, 207)), AdRequest.AdEvent.MISSING_ID, session.getRequestId());
            } else if (!TextDecoder.decode(new byte[]{}, 166).equalsIgnoreCase(session.getParam(TextDecoder.decode(new byte[]{}, 40)))
                    && !StringDecoder.decode(new byte[]{}, 199).equalsIgnoreCase(session.getParam(StringDecoder.decode(new byte[]{}, 96)))
                    && !StringDecoder.decode(new byte[]{}, 223).equalsIgnoreCase(session.getParam(TextDecoder.decode(new byte[]{}, 223)))
                    && !StringDecoder.decode(new byte[]{}, 216).equalsIgnoreCase(session.getParam(TextDecoder.decode(new byte[]{}, 13)))
                    && !TextDecoder.decode(new byte[]{}, 72).equalsIgnoreCase(session.getParam(TextDecoder.decode(new byte[]{}, 181)))) {
                // The request goes out only when none of the five parameters equals its fixed
                // text, ignoring case. A null parameter never matches, because equalsIgnoreCase
                // returns false for null.
                session.sendRequest();

            }
        }
        // An exception from binding is logged rather than thrown, so a failed attach does not
        // break the load flow.
        try {
            if (host != null) {
                host.bindView(this, adType);
            } else {
                // Without a host, AdManager attaches the view for this ad type.
                AdManager.getInstance().attachAdView(this, adType);
            }
        } catch (Exception e) {
            Logger2.logDebugError(TextDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 43), e);
        }
    }

    public String getImageUrl() {
        // Picks the first non-empty URL in the image list. For ["", null, u2] it returns u2. An
        // empty or missing list, or one with only empty entries, falls back to the icon URL. No
        // handle gives null.
        if (adHandle != null) {
            List<String> imageList = adHandle.getImageList();
            if (imageList != null && imageList.size() > 0) {
                for (String url : imageList) {
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
            }
            return adHandle.getIconUrl();
        }
        return null;
    }


    /**
     * 创建图片
     */
    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(TextDecoder.decode(new byte[]{}, 77));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // With no bitmap the view shows a solid color parsed from text. Color.parseColor
            // throws IllegalArgumentException for text it cannot read.
            imageView.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 136)));
        }
        return imageView;
    }


    /**
     * 获取滚动间隔
     */
    public int getRefreshInterval(AdRequest adRequest) {
        int value = adRequest.getIntParam(TextDecoder.decode(new byte[]{}, 83));
        // Only a negative parameter is replaced: -1 gives 1000, while 0 stays 0 and 3000 stays
        // 3000.
        return value < 0 ? 1000 : value;
    }

    /**
     * 加载图片
     */
    public void loadImage(String url, ImageLoader.LoadListener listener) {
        // The load uses this view's context, and the result arrives later through the listener.
        ImageLoader.getInstance().startLoad(getContext(), url, listener);
    }

    /**
     * 显示广告
     */
    @Override
    public void displayAd(ActivityHost host) {
        // Nothing happens until a creative has been found, and registration is skipped when no
        // viewConfig was set.
        if (adLoaded) {
            if(viewConfig != null){
                registerView(viewConfig.build());
            }
            loadAd(host, getAdType());
        }
    }

    /**
     * 注册广告视图
     */
    @Override
    public void registerView(ViewBinder viewBinder) {
        // The two binds sit in separate try blocks, so a failure in the first does not stop
        // attachToGroup. A cast failure on the layout params is logged like any other exception.
        try {
            adHandle.bindViews(viewBinder, views, (FrameLayout.LayoutParams) viewBinder.getAdChoicesView().getLayoutParams());
        } catch (Exception e) {
            Logger2.logDebugError(StringDecoder.decode(new byte[]{}, 231), TextDecoder.decode(new byte[]{}, 104), e);
        }

        try {
            // The ad-choices view must be a ViewGroup. Otherwise the cast throws and is logged.
            adHandle.attachToGroup((ViewGroup) viewBinder.getAdChoicesView(), views, viewBinder.getAdChoicesView().getLayoutParams());
        } catch (Exception e) {
            Logger2.logDebugError(StringDecoder.decode(new byte[]{}, 255), TextDecoder.decode(new byte[]{}, 107), e);
        }
    }


    /**
     * 设置广告视图资源
     */
    @Override
    public void setAdResources(final ActivityHost host) {
        // Tries the media view first, then the handle's image view, and only then loads an image
        // from a URL.
        View mediaView = adHandle.getMediaView();
        if (mediaView != null) {
            // A view that already has a parent cannot be added to another one, since Android
            // throws IllegalStateException. That is why the media view is detached first.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            // adLoaded is set before the view params are applied, so a later displayAd can go
            // ahead.
            adLoaded = true;
            // 设置MediaView参数
            setMediaViewParams(mediaView);
        } else {
            String imageUrl = getImageUrl();
            if(adHandle.getAdImageView() != null){
                adLoaded = true;
                // 设置ImageView参数
                setImageViewParams(adHandle.getAdImageView());
            } else {
                // Without a URL, adLoaded stays false, so displayAd never shows this ad. The
                // failure is reported on the session when it has an index, or logged as
                // MISSING_URL when it does not.
                if (TextUtils.isEmpty(imageUrl)) {
                    if (session.getIndex() != -1) {
                        session.reportError(StringDecoder.decode(new byte[]{}, 187), TextDecoder.decode(new byte[]{}, 65), "", "");
                    } else {
                        AdRequest.logState(session.getParam(StringDecoder.decode(new byte[]{}, 184)), AdRequest.AdEvent.MISSING_URL, session.getRequestId());
                    }
                } else {
                    // The load is asynchronous, and the listener reads session when the callback
                    // fires, not when the load started.
                    loadImage(imageUrl, new ImageLoader.LoadListener() {
                        @Override
                        public void onLoadFail(String url, String msg) {
                            // A session cleared before the callback arrives only produces a debug
                            // log.
                            if (session == null) {
                                Logger2.logDebug(TextDecoder.decode(new byte[]{}, 237), TextDecoder.decode(new byte[]{}, 208));
                            } else {
                                if (session.getIndex() != -1) {
                                    session.reportError(StringDecoder.decode(new byte[]{}, 46), msg, "", "");
                                } else {
                                    AdRequest.logState(session.getParam(TextDecoder.decode(new byte[]{}, 47)), AdRequest.AdEvent.MISSING_URL, session.getRequestId());
                                }
                            }
                        }

                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            if (session == null) {
                                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 40), TextDecoder.decode(new byte[]{}, 62));
                            } else {
                                // A null bitmap and a recycled bitmap are both reported as errors,
                                // and neither marks the ad as loaded.
                                if (bitmap == null) {
                                    session.reportError(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 71), "", "");
                                } else {
                                    if (bitmap.isRecycled()) {
                                        session.reportError(StringDecoder.decode(new byte[]{}, 46), TextDecoder.decode(new byte[]{}, 189), "", "");
                                        return;
                                    }
                                    // The bitmap is stored on the handle before params are set,
                                    // views registered and the ad attached. loadAd gets the host
                                    // passed to this method, which is null when called from the
                                    // constructor.
                                    adHandle.setBitmap(bitmap);
                                    adLoaded = true;
                                    setImageViewParams(bitmap);
                                    if (viewConfig != null) {
                                        registerView(viewConfig.build());
                                    }
                                    loadAd(host, getAdType());
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    public void setDownloadListener(final TextView textView) {
        // The given TextView shows the download state: start, progress, finish and pause each set
        // its text. A null TextView turns every update into a no-op.
        adHandle.addDownloadListener(new NativeAdHandle.DownloadListener() {

            @Override
            public void onStart() {
                if (textView != null) {
                    textView.setText(StringDecoder.decode(new byte[]{}, 245));
                }
            }

            @Override
            public void onProgress(int progress) {
                if (textView != null) {
                    StringBuilder builder = new StringBuilder();
                    // The text is rebuilt from a fresh builder on each progress call, so earlier
                    // values never pile up.
                    TextAppender.appendDecoded(new byte[]{}, 216, builder, progress);
                    textView.setText(builder.append(TextDecoder.decode(new byte[]{}, 88)).toString());
                }
            }

            @Override
            public void onFinish(int downloadedSize, String fileName) {
                // On finish the handle's button text comes back, but only when it is non-empty.
                // Otherwise the last progress text stays.
                if (textView != null && !TextUtils.isEmpty(adHandle.getButtonText())) {
                    textView.setText(adHandle.getButtonText());
                }
            }

            @Override
            public void onPause() {
                if (textView != null) {
                    textView.setText(StringDecoder.decode(new byte[]{}, 95));
                }
            }
        });
    }


    public void setGGLogo(LinearLayout linearLayout) {

        // Everything runs inside one Throwable catch, so a failure here is logged and never
        // reaches the caller.
        try {

            // Slots whose lowercased name contains the fixed text get no title or logo at all. A
            // null slot name throws and is caught below.
            if (session != null && session.getSlotName().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 96))) {
                return;
            }
            if(adHandle == null){
                return;
            }

            // The title view is added only when the ad has a non-empty title, and it goes in
            // before the logo.
            if (!TextUtils.isEmpty(adHandle.getAdTitle())) {
                TextView titleView = new TextView(getContext());
                titleView.setId(R.id.loz);
                titleView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 3)));
                titleView.setText(adHandle.getAdTitle());
                titleView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(10);
                titleView.setText(adHandle.getAdTitle());
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.addView(titleView, textParams);
            }

            String deviceId=DeviceInfo.getDeviceId();

            // The logo is 15 dp high. With a bitmap, its width keeps the bitmap's aspect ratio.
            // For example, at 30 px high a 200×100 bitmap gives 200 * 30 / 100 = 60 px.
            // Multiplying first keeps the integer result exact, and a zero-height bitmap throws
            // and is caught.
            int adLogoHeight = DensityUtil.dpToPx(getContext(), 15);
            int adLogoWidth;
            if (adHandle.getImageBitmap() != null) {
                // 按图片宽高比缩放宽度
                adLogoWidth = adHandle.getImageBitmap().getWidth() * adLogoHeight / adHandle.getImageBitmap().getHeight();
            } else {
                adLogoWidth = DensityUtil.dpToPx(getContext(), 30);
            }
            if (adHandle.getImageBitmap() != null) {
                ImageView logoView = new ImageView(getContext());
                logoView.setId(R.id.c4k);
                logoView.setImageBitmap(adHandle.getImageBitmap());
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(adLogoWidth, adLogoHeight);
                linearLayout.addView(logoView, imageParams);
            } else {
                String showTitle = TextDecoder.decode(new byte[]{}, 171);
                // The badge text is chosen by whether the device id contains a fixed text.
                if(deviceId.contains(StringDecoder.decode(new byte[]{}, 58))){
                    showTitle = TextDecoder.decode(new byte[]{}, 221);
                }
                TextView showADTextView = new TextView(getContext());
                showADTextView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 99)));
                showADTextView.setText(showTitle);
                showADTextView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0);
                showADTextView.setGravity(Gravity.CENTER);
                showADTextView.setTextColor(Color.WHITE);
                showADTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                showADTextView.setSingleLine(true);
                showADTextView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 30), adLogoHeight));
                showADTextView.setId(com.mykj.mjqlzs.R.id.c4k);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(adLogoWidth, adLogoHeight);
                // The params passed to addView replace those set just above. In this branch both
                // are 30 dp wide and 15 dp high.
                linearLayout.addView(showADTextView, imageParams); 
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugError(TextDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 3), e);
        }
    }
}
