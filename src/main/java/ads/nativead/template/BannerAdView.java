/*
 * Shows a native ad as a bottom-aligned banner: a wide media area beside a text block with title,
 * description, a call-to-action label and a close button. initView builds and fills the views from
 * adHandle, isReady fixes the banner height, loadAd starts a looping shake on the action label,
 * and closeAd recycles the kept bitmap. setImageViewParams and setMediaViewParams put either a
 * picture or a media view into the media area over a background from fillBackground, which can
 * load the image by URL. The anonymous listeners reach the inherited adHandle and session through
 * the static accessors below.
 */
package ads.nativead.template;

import app.ads.nativead2.NativeAdHandle;
import app.assets.AdLogUtil;
import app.display.DensityUtil;
import app.image.loader.ImageLoader;
import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import ad.ui.container.BaseTemplateAdView;
import app.util.strings.codec.core.StringDecoder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvirix.sdk.RatioFrameLayout;
import com.guard.strings.crypt.StringCipher;
import com.mykj.mjqlzs.R;

/**
 * 横幅广告
 */
public class BannerAdView extends BaseTemplateAdView {

    private RatioFrameLayout mediaView;
    private ViewGroup container;
    private RelativeLayout infoLayout;
    private TextView titleView;
    private LinearLayout logoLayout;
    /**
     * Banner height in dp, and the base that initView scales to get the media width.
     */
    private static int widthDp = 100;
    private static final String labelText = StringCipher.decode(new byte[]{}, 67);
    /**
     * Bitmap this view owns: set by setImageViewParams or by a finished URL load, and recycled in
     * closeAd.
     */
    private Bitmap bitmap;

    public BannerAdView(@NonNull Context context, NativeAdData ad) {
        super(context, ad);
    }

    /**
     * The static accessors from here to getAdInfoForLabel read or write instance state for the
     * anonymous listeners. Several return the same field and differ only in name.
     */
    public static NativeAdData getAdInfo(BannerAdView view) {
        return view.adHandle;
    }

    public static AdRequest getSessionOnFail(BannerAdView view) {
        return view.session;
    }

    public static NativeAdData getAdInfoForText(BannerAdView view) {
        return view.adHandle;
    }

    public static Bitmap storeBitmap(BannerAdView view, Bitmap bitmap) {
        view.bitmap = bitmap;
        return bitmap;
    }

    public static Bitmap readBitmap(BannerAdView view) {
        return view.bitmap;
    }

    public static AdRequest getSessionOnSuccess(BannerAdView view) {
        return view.session;
    }

    public static NativeAdData getAdInfoForClose(BannerAdView view) {
        return view.adHandle;
    }

    public static NativeAdData getAdInfoForLabel(BannerAdView view) {
        return view.adHandle;
    }

    @Override
    public void loadAd(ActivityHost activity, String adUnitId) {
        super.loadAd(activity, adUnitId);
        AnimatorSet beatAs = new AnimatorSet();
        // Thirteen keyframes swing the label between +15 and -15 and back to 0, six times per
        // cycle.
        ObjectAnimator beatAnim = ObjectAnimator.ofFloat(titleView, StringDecoder.decode(new byte[]{}, 35), 0, 15, 0, -15, 0, 15, 0, -15, 0, 15, 0, -15, 0);
        // A repeat count of -1 loops forever, so the animation runs until whatever reads the
        // inherited animator field stops it.
        beatAnim.setRepeatCount(-1);
        beatAs.setDuration(1000).play(beatAnim);
        animator = beatAs;
        animator.start();
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // The isRecycled check and setting the field to null keep a second closeAd from recycling
        // twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 161);
    }

    @Override
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null parent the XML root's layout params are dropped, so wrapLp on the next lines
        // sets full width, content height and bottom gravity.
        container = (ViewGroup) inflater.inflate(R.layout.iuu, null);
        FrameLayout.LayoutParams wrapLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        wrapLp.gravity = Gravity.BOTTOM;
        this.addView(container, wrapLp);
        infoLayout = findViewById(R.id.rzx);
        titleView = findViewById(R.id.mx2);
        TextView descText = findViewById(R.id.x1f);
        TextView bodyText = findViewById(R.id.mym);
        mediaView = findViewById(R.id.g6g);
        ImageView closeBtn = findViewById(R.id.dz1);
        // The logo row is built in code rather than in the layout, pinned to the bottom-right of
        // infoLayout, and filled later by setGGLogo.
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.vcl);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        infoLayout.addView(logoLayout, logoParams);
        viewConfig = new ViewBinder.Builder(container)
                .setIconId(R.id.mx2)
                .setCallToActionId(R.id.g6g)
                .setDescId(R.id.vcl)
                .setTitleId(R.id.x1f)
                .setTextId(R.id.mym);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // The media area keeps a 16:9 shape against the banner height. At density 2, 100 dp is 200
        // px, and 200 * 16 / 9 = 355 px in integer division.
        int width = DensityUtil.dpToPx(getContext(), widthDp);
        int maxW = 16;
        int divW = 9;
        layoutParams.width = width * maxW / divW;
        mediaView.setLayoutParams(layoutParams);
        views.add(infoLayout);
        views.add(mediaView);
        views.add(titleView);
        views.add(descText);
        String bodyContent;
        bodyContent = "";
        if (!TextUtils.isEmpty(adHandle.getDesc())) {
            bodyContent = adHandle.getDesc();
        }
        if (!TextUtils.isEmpty(bodyContent)) {
            bodyText.setText(bodyContent);
        } else {
            // INVISIBLE keeps the body text's space, so the layout does not shift when the ad has
            // no description.
            bodyText.setVisibility(View.INVISIBLE);
        }
        String buttonText = adHandle.getButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            titleView.setText(buttonText);
        } else {
            titleView.setText(StringDecoder.decode(new byte[]{}, 67));
        }
        String title = "";
        if (!TextUtils.isEmpty(adHandle.getTitle())) {
            title = adHandle.getTitle();
        }
        // title is only non-empty when getTitle returned text, so this falls back to a fixed label
        // for both null and empty titles.
        if (!"".equals(title)) {
            descText.setText(title);
        } else {
            descText.setText(StringCipher.decode(new byte[]{}, 132));
        }
        // An empty listener makes the root clickable, so taps on blank banner areas are used up
        // here and go no further.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击，不做处理
            }
        });
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        setDownloadListener(titleView);
    }

    @Override
    public boolean isReady() {
        // Sets this view's height to widthDp (100 dp at density 2 is 200 px) at full width, then
        // always reports ready.
        LayoutParams params;
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(getContext(), widthDp));
        setLayoutParams(params);
        return true;
    }

    @Override
    public void setDownloadListener(final TextView textView) {

        // Each callback changes the label only when the ad has button text, and only if textView
        // is non-null. Progress values are ignored and a pause leaves the label as it is.
        adHandle.addDownloadListener(new NativeAdHandle.DownloadListener() {
            @Override
            public void onIdle() {
                if (!TextUtils.isEmpty(getAdInfo(BannerAdView.this).getButtonText())) {
                    if (textView != null) {
                        textView.setText(StringCipher.decode(new byte[]{}, 177));
                    }
                }
            }

            @Override
            public void onDownloadActive(int progress, String totalBytes) {
                if (!TextUtils.isEmpty(getAdInfoForLabel(BannerAdView.this).getButtonText())) {
                    if (textView != null) {
                        // During an active download the label shows the ad's own button text
                        // again.
                        textView.setText(getAdInfoForText(BannerAdView.this).getButtonText());
                    }
                }
            }

            @Override
            public void onDownloadPaused(int progress) {

            }

            @Override
            public void onDownloadFinished() {
                if (!TextUtils.isEmpty(getAdInfoForClose(BannerAdView.this).getButtonText())) {
                    if (textView != null) {
                        textView.setText(StringDecoder.decode(new byte[]{}, 245));
                    }
                }
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.zc1);
        // Only a square image smaller than 150 px keeps its pixel size. For example, 100x100 stays
        // 100x100, while 200x200 or 100x120 fill the media area.
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        lp.gravity = Gravity.CENTER;
        float size = 150.0F;
        if (imageWidth == imageHeight) {
            if (imageWidth < size || imageHeight < size) {
                // 小于width x height 需要单独设置宽高
                lp.width = imageWidth;
                lp.height = imageHeight;
            }
        }
        // The background uses a mutable RGB_565 copy kept in the field, while imageView shows the
        // bitmap that was passed in.
        this.bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        // Views are added in order: background layers first, then the centred picture on top, then
        // the logo.
        fillBackground(mediaView, this.bitmap);
        mediaView.addView(imageView, lp);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cover bitmap becomes the background. If it is null, fillBackground falls back to the
        // URL or a solid colour, and the media view goes on top at full size.
        fillBackground(mediaView, adHandle.getCoverBitmap());
        mediaView.addView(view, params);
        setGGLogo(logoLayout);
    }

    private void fillBackground(final FrameLayout frameLayout, Bitmap bitmap) {
        // A given bitmap is drawn at once, with the c30 drawable stretched over it as a second
        // layer.
        if (bitmap != null) {
            ImageView imageView;
            imageView = createImageView(getContext(), bitmap);
            FrameLayout.LayoutParams layoutParams;
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.addView(imageView, layoutParams);
            ImageView iv_bg = new ImageView(getContext());
            iv_bg.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_bg.setImageResource(R.drawable.c30);
            FrameLayout.LayoutParams layoutParams2;
            layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.addView(iv_bg, layoutParams2);
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView imageView;
                // Without a bitmap, an empty image view and the overlay are added first, and the
                // picture is filled in only when the asynchronous load finishes.
                imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams lp;
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                frameLayout.addView(imageView, lp);
                ImageView iv_bg = new ImageView(getContext());
                iv_bg.setScaleType(ImageView.ScaleType.FIT_XY);
                iv_bg.setImageResource(R.drawable.c30);
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                frameLayout.addView(iv_bg, lp2);
                loadImage(imageUrl, new ImageLoader.LoadListener() {
                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        // A null session ends the callback after a log entry, so the image view
                        // stays empty.
                        if (getSessionOnSuccess(BannerAdView.this) == null) {
                            String tag = StringCipher.decode(new byte[]{}, 226);
                            String msg = StringCipher.decode(new byte[]{}, 45);
                            AdLogUtil.Logger2.logDebug(tag, msg);
                            return;
                        }
                        // A successful call with a null bitmap leaves the image empty and paints
                        // the frame a fixed colour.
                        if (bitmap == null) {
                            String tag = StringDecoder.decode(new byte[]{}, 197);
                            String msg = StringCipher.decode(new byte[]{}, 229);
                            AdLogUtil.Logger2.logDebugMessage(tag, msg);
                            frameLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 41)));
                            return;
                        }
                        String tag = StringDecoder.decode(new byte[]{}, 117);
                        String msg = StringDecoder.decode(new byte[]{}, 95);
                        AdLogUtil.Logger2.logDebugMessage(tag, msg);
                        // Stored in the field so that closeAd can recycle it, replacing any bitmap
                        // kept earlier.
                        storeBitmap(BannerAdView.this, bitmap);
                        imageView.setImageBitmap(readBitmap(BannerAdView.this));
                    }

                    @Override
                    public void onLoadFail(String imageUrl, String failReason) {
                        // A failed load changes the frame colour only while a session exists.
                        // Otherwise it only logs.
                        if (getSessionOnFail(BannerAdView.this) == null) {
                            String tag = StringDecoder.decode(new byte[]{}, 206);
                            String msg = StringDecoder.decode(new byte[]{}, 148);
                            AdLogUtil.Logger2.logDebug(tag, msg);
                        } else {
                            String tag = StringCipher.decode(new byte[]{}, 91);
                            String msg = StringDecoder.decode(new byte[]{}, 157) + failReason;
                            AdLogUtil.Logger2.logDebugMessage(tag, msg);
                            frameLayout.setBackgroundColor(Color.parseColor(StringCipher.decode(new byte[]{}, 80)));
                        }
                    }
                });
            } else {
                // With neither a bitmap nor a URL, a solid colour is the only background.
                frameLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 255)));
            }
        }
        // Runs on every path, before any asynchronous load has finished.
        String tag = StringCipher.decode(new byte[]{}, 130);
        String msg = StringDecoder.decode(new byte[]{}, 108);
        AdLogUtil.Logger2.logDebugMessage(tag, msg);
    }
}
