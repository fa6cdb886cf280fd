package ads.sdk.core.nativead.template;

import ads.nativead.template.FourthActionClickListener;
import ads.nativead.template.SecondActionClickListener;
import ads.nativead.template.ThirdActionClickListener;
import app.display.DensityUtil;
import app.image.loader.ImageLoader;
import app.assets.Logger2;
import app.ads.nativead2.NativeAdHandle;
import app.ads.nativead2.NativeAdData;
import ad.ui.container.BaseTemplateAdView;
import app.ads.nativead2.ViewBinder;
import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import ads.shared.text.codec.impl.TextDecoder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvirix.sdk.RatioFrameLayout;
import com.mykj.mjqlzs.R;
import com.guard.strings.codec.StringDecoder;
import com.cytezo.DeviceInfo;

public class AdViewHolder extends BaseTemplateAdView {

    private TextView titleView;
    private TextView descriptionView;
    private TextView ctaButton;
    private TextView sourceView;
    private TextView detailView;
    private TextView titleLabel;
    private TextView leftButton;
    private TextView secondaryButton;
    private TextView tertiaryButton;
    private ImageView closeButton;
    private LinearLayout logoContainer;
    private ViewGroup adContainer;
    private RatioFrameLayout mediaContainer;
    private final String configKey = TextDecoder.decode(new byte[]{}, 97);
    private Bitmap imageBitmap2;

    public AdViewHolder(Context context, NativeAdData adData) {
        super(context, adData);
    }

    public int templateType;
    public int adHeight;

    public static AdRequest getAdInfo(AdViewHolder handler) {
        return handler.session;
    }

    private void trackCloseClick(View view) {
        adHandle.reportClick(NativeAdHandle.Click.Target.CLOSE, view);
    }

    public static Bitmap getImageBitmap(AdViewHolder handler) {
        return handler.imageBitmap2;
    }

    private void initCloseLayout() {

        adContainer = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(adContainer, layoutParams);

        viewConfig = new ViewBinder.Builder(adContainer)
                .setCallToActionId(R.id.id_cta);
        int margin = DensityUtil.dpToPx(getContext(), 18);

        if (adHandle.getMediaView() != null) {
            View mediaView = adHandle.getMediaView();
            try {
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            FrameLayout mediaContainer = new FrameLayout(getContext());
            mediaContainer.setId(R.id.id_cta);
            int width = DensityUtil.dpToPx(getContext(), 2);
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width, width);
            layoutParams3.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams3.leftMargin = margin / 2;
            layoutParams3.topMargin = margin / 2;
            mediaContainer.addView(mediaView);
            adContainer.addView(mediaContainer, layoutParams3);
        }

        closeButton = new ImageView(getContext());
        closeButton.setImageResource(R.drawable.native_close);
        FrameLayout.LayoutParams close_para = new FrameLayout.LayoutParams(margin, margin);
        close_para.gravity = Gravity.LEFT | Gravity.TOP;
        adContainer.addView(closeButton, close_para);
    }

    private void fillDetailViews() {
        try {
            String title = adHandle.getLabel();

            if (!TextUtils.isEmpty(title)) {
                String dj = DeviceInfo.getDeviceId();
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 210) + dj);
                String widd = StringDecoder.decode(new byte[]{}, 191);
                String widw = StringDecoder.decode(new byte[]{}, 146);
                String widl = StringDecoder.decode(new byte[]{}, 184);
                if (dj.contains(TextDecoder.decode(new byte[]{}, 194))) {
                    widd = StringDecoder.decode(new byte[]{}, 23);
                    widw = TextDecoder.decode(new byte[]{}, 34);
                    widl = StringDecoder.decode(new byte[]{}, 238);
                }

                RelativeLayout detailContainer = (RelativeLayout) findViewById(R.id.id_detail);

                titleLabel = (TextView) findViewById(R.id.id_detail_title);
                sourceView = (TextView) findViewById(R.id.id_detail_source);
                detailView = (TextView) findViewById(R.id.id_detail_label);
                leftButton = (TextView) findViewById(R.id.id_detail_left);
                secondaryButton = (TextView) findViewById(R.id.id_detail_second);
                tertiaryButton = (TextView) findViewById(R.id.id_detail_third);

                detailContainer.setVisibility(VISIBLE);
                String source = adHandle.getSource();
                String desc = adHandle.getDetail();
                titleLabel.setText(title);
                sourceView.setText(source);
                detailView.setText(desc);
                Logger2.logDebug(TextDecoder.decode(new byte[]{}, 246),
                        StringDecoder.decode(new byte[]{}, 225) + title
                        + StringDecoder.decode(new byte[]{}, 15) + source
                        + TextDecoder.decode(new byte[]{}, 130) + desc);
                leftButton.setText(widd);
                leftButton.setOnClickListener(new SecondActionClickListener(this));
                secondaryButton.setText(widw);
                secondaryButton.setOnClickListener(new ThirdActionClickListener(this));
                tertiaryButton.setText(widl);
                tertiaryButton.setOnClickListener(new FourthActionClickListener(this));

            } else {
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 86));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 85), TextDecoder.decode(new byte[]{}, 23) + e);
        }


    }

    private void trackMediaClick(View view) {
        adHandle.reportClick(NativeAdHandle.Click.Target.MEDIA, view);
    }

    private void initClickListeners() {

        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }

        // Swallows clicks on the ad body
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (ctaButton != null) {
            setDownloadListener(ctaButton);
        }

    }

    private void trackLogoClick(View view) {
        adHandle.reportClick(NativeAdHandle.Click.Target.LOGO, view);
    }


    private void initTextLayout() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.native_template, null);
        adContainer = (ViewGroup) inflate;
        addView(adContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        titleView = (TextView) findViewById(R.id.id_title);
        descriptionView = (TextView) findViewById(R.id.id_detail_desc);
        closeButton = (ImageView) findViewById(R.id.id_close);
        closeButton.bringToFront();
        logoContainer = (LinearLayout) findViewById(R.id.id_logo_container);
        mediaContainer = (RatioFrameLayout) findViewById(R.id.id_cta);
        View ctaContainer = findViewById(R.id.id_detail_btn_container);

        viewConfig = new ViewBinder.Builder(adContainer)
                .setCallToActionId(R.id.id_cta)
                .setDescId(R.id.id_logo_container);

        String ctaText = StringDecoder.decode(new byte[]{}, 203);
        if (!TextUtils.isEmpty(adHandle.getCtaText())) {
            ctaText = adHandle.getCtaText();
        }


        if (!TextUtils.isEmpty(adHandle.getTitle())) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(adHandle.getTitle());
        } else {
            titleView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(adHandle.getDescription())) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(adHandle.getDescription());
        } else {
            descriptionView.setVisibility(GONE);
        }

        if (TextUtils.isEmpty(adHandle.getTitle())) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(TextDecoder.decode(new byte[]{}, 126));
        }

        ViewGroup.LayoutParams ctaParams = ctaContainer.getLayoutParams();
        if (templateType == 4) {
            ctaButton = (TextView) findViewById(R.id.id_cta_middle);
            viewConfig.setCallToActionId(R.id.id_cta_middle);
            ctaParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            ctaButton = (TextView) findViewById(R.id.other_cta);
            viewConfig.setCallToActionId(R.id.other_cta);
            ctaParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ctaButton.setVisibility(VISIBLE);
        ctaButton.setText(ctaText);
        ctaContainer.setLayoutParams(ctaParams);

        String str_page = session.getPosition();
        if (!TextUtils.isEmpty(str_page) && TextDecoder.decode(new byte[]{}, 83).equals(str_page)) {
            RelativeLayout.LayoutParams layoutParamsRL = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            layoutParamsRL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeButton.getId());
        }
    }

    public static Bitmap setImageBitmap(AdViewHolder adViewHolder, Bitmap bitmap) {

        adViewHolder.imageBitmap2 = bitmap;

        return bitmap;
    }

    private void fillMediaContainer(RatioFrameLayout mediaContainer, Bitmap backgroundBitmap) {
        ImageView scaleImgView;
        if (backgroundBitmap != null) {
            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 100), TextDecoder.decode(new byte[]{}, 181));
            backgroundBitmap.getWidth();
            backgroundBitmap.getHeight();
            ImageView imageView = createImageView(getContext(), backgroundBitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaContainer.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            scaleImgView = new ImageView(getContext());
            scaleImgView.setScaleType(ImageView.ScaleType.FIT_XY);
            scaleImgView.setImageResource(R.drawable.native_mask);
            mediaContainer.addView(scaleImgView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 12));
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;

                mediaContainer.addView(imageView, layoutParams);

                scaleImgView = new ImageView(getContext());
                scaleImgView.setScaleType(ImageView.ScaleType.FIT_XY);
                scaleImgView.setImageResource(R.drawable.native_mask);
                mediaContainer.addView(scaleImgView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new ImageLoader.LoadListener() {
                    @Override
                    public void onLoadFail(String url, String reason) {

                        if (AdViewHolder.getAdInfo(AdViewHolder.this) == null) {
                            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 230));
                            return;
                        }
                        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 203) + reason);
                        mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 191)));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap3) {

                        if (AdViewHolder.getLoadAdInfo(AdViewHolder.this) == null) {
                            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 243), TextDecoder.decode(new byte[]{}, 210));
                            return;
                        }
                        if (bitmap3 == null) {
                            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 17));
                            mediaContainer.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 139)));
                            return;
                        }
                        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 13), TextDecoder.decode(new byte[]{}, 39));
                        AdViewHolder.setImageBitmap(AdViewHolder.this, bitmap3);
                        imageView.setImageBitmap(AdViewHolder.getImageBitmap(AdViewHolder.this));
                    }
                });
            } else {
                Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 186), TextDecoder.decode(new byte[]{}, 59));
                mediaContainer.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 203)));
            }

        }
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 117), TextDecoder.decode(new byte[]{}, 181));
    }

    public static AdRequest getLoadAdInfo(AdViewHolder handler) {
        return handler.session;
    }


    /**
     * Starts a repeating pulse animation on the call-to-action button after loading.
     */
    @Override
    public void loadAd(ActivityHost activity, String adType) {
        super.loadAd(activity, adType);
        if (ctaButton == null) return;

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ctaButton, TextDecoder.decode(new byte[]{}, 74), 1.0f, 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ctaButton, TextDecoder.decode(new byte[]{}, 78), 1.0f, 0.8f, 1.0f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet.setDuration(1000);
        animatorSet.play(scaleX).with(scaleY);
        animator = animatorSet;
        animatorSet.start();

    }

    @Override
    public void closeAd() {
        super.closeAd();

        if (imageBitmap2 != null && !imageBitmap2.isRecycled()) {
            imageBitmap2.recycle();
            imageBitmap2 = null;
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 47);
    }

    /**
     * Initialize views and add views
     */
    @Override
    public void initView() {
        this.templateType = session.getTemplateType();
        if (templateType == 9 || templateType == 10 || templateType == 11) {
            initCloseLayout();
        } else {
            initTextLayout();
            fillDetailViews();
        }

        views.add(this);
        initClickListeners();

    }

    /**
     * Applies the template's line counts and height; returns true for templates
     * that use the text layout (all but 9, 10 and 11).
     */
    @Override
    public boolean isReady() {

        boolean ready = false;
        int v = 100;
        switch (templateType) {
            case 1:
                descriptionView.setLines(2);
                v = 80;
                ready = true;
                break;
            case 2:
                descriptionView.setLines(2);
                ready = true;
                break;
            case 3:
                descriptionView.setLines(3);
                v = 120;
                ready = true;
                break;
            case 4:
                descriptionView.setLines(3);
                v = 150;
                ready = true;
                break;
            case 9:
                v = 50;
                break;
            case 10:
                v = 80;
                break;
            case 11:
                break;
            default:
                titleView.setLines(1);
                descriptionView.setLines(1);
                ready = true;
                v = 50;
        }
        adHeight = DensityUtil.dpToPx(getContext(), v);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, adHeight));
        return ready;
    }


    public void setGGLogo2(LinearLayout logoContainer) {
        try {
            AdRequest adRequest = session;
            if (adRequest != null && adRequest.getLandingUrl().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 137))) return;
            if (adHandle == null) return;
            String dj = DeviceInfo.getDeviceId();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 9), TextDecoder.decode(new byte[]{}, 27) + dj);
            if (dj.contains(StringDecoder.decode(new byte[]{}, 158))) {
                logoContainer.setOrientation(LinearLayout.HORIZONTAL);
                logoContainer.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams layoutParams01 = logoContainer.getLayoutParams();
                if (layoutParams01 instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams01).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                } else if (layoutParams01 instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) layoutParams01).addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ((RelativeLayout.LayoutParams) layoutParams01).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                logoContainer.setLayoutParams(layoutParams01);
            }
            TextView textView = null;
            if (!TextUtils.isEmpty(adHandle.getBadgeText())) {
                textView = new TextView(getContext());
                textView.setId(R.id.id_doubt);
                textView.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 73)));
                textView.setText(adHandle.getBadgeText());
                textView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(10);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, DensityUtil.dpToPx(getContext(), 5), 0);
                logoContainer.addView(textView, layoutParams);
            }


            int height = DensityUtil.dpToPx(getContext(), 15);
            int width;
            if (adHandle.getLogoBitmap() != null) {
                width = (int) ((float) adHandle.getLogoBitmap().getWidth() / adHandle.getLogoBitmap().getHeight() * height);
            } else {
                width = DensityUtil.dpToPx(getContext(), 30);
            }
            if (adHandle.getLogoBitmap() != null) {
                ImageView iv = new ImageView(getContext());
                iv.setId(R.id.id_logo);
                iv.setImageBitmap(adHandle.getLogoBitmap());
                logoContainer.addView(iv,
                        new LinearLayout.LayoutParams(width, height));
            } else {
                String logoText = StringDecoder.decode(new byte[]{}, 67);
                if (!dj.contains(StringDecoder.decode(new byte[]{}, 230))) {
                    logoText = StringDecoder.decode(new byte[]{}, 85);
                }
                TextView logoTV = new TextView(getContext());
                logoTV.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 37)));
                logoTV.setText(logoText);
                logoTV.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0);
                logoTV.setGravity(Gravity.CENTER);
                logoTV.setTextColor(Color.WHITE);
                logoTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                logoTV.setSingleLine(true);
                logoTV.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 30), height));
                logoTV.setId(R.id.id_logo);
                logoContainer.addView(logoTV,
                        new LinearLayout.LayoutParams(width, height));
            }

        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 165) + e);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageBitmap(bitmap);
        iv.setId(R.id.id_gradient_cover);
        float rate = (float) bitmap.getWidth() / bitmap.getHeight();
        mediaContainer.setRatio(rate);
        FrameLayout.LayoutParams layout_param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout_param.gravity = Gravity.CENTER;

        imageBitmap2 = bitmap.copy(Bitmap.Config.RGB_565, true);
        fillMediaContainer(mediaContainer, imageBitmap2);

        mediaContainer.addView(iv, layout_param);

        int count = mediaContainer.getChildCount();
        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 108), TextDecoder.decode(new byte[]{}, 44) + count);

        setGGLogo2(logoContainer);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        mediaContainer.setRatio(1.6f);
        FrameLayout.LayoutParams layout_param2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layout_param2.rightMargin = DensityUtil.dpToPx(getContext(), 4);
        layout_param2.gravity = Gravity.CENTER;

        fillMediaContainer(mediaContainer, adHandle.getBackgroundBitmap());

        mediaContainer.addView(mediaView, layout_param2);
        Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 252));

        setGGLogo2(logoContainer);
    }

    @Override
    public void showAd(ActivityHost activity) {
        if (getParent() != null) {
            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 2) + this);
            session.reportFailure(StringDecoder.decode(new byte[]{}, 240), TextDecoder.decode(new byte[]{}, 65), "", "");
            return;
        }
        if (isReady()) {
            displayAd(activity);
        } else {
            adLoaded = true;
            ViewBinder.Builder binder = viewConfig;
            if (binder != null) {
                registerView(binder.build());
            }
            loadAd(activity, getAdType());
        }

    }

}
