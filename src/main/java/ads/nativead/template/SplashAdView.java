/*
 * Builds a full-screen splash ad. initView inflates one of two layouts by screen orientation, maps
 * its title, description, media and call-to-action ids into a ViewBinder, and prepares a
 * four-second countdown that closes the ad. loadAd starts that countdown, and closeAd cancels it
 * before the base close runs. setImageViewParams or setMediaViewParams then fills the ratio-sized
 * media container with a bitmap or a media view, topped by a logo strip in the bottom-right
 * corner. The session type can blank the title and button text, or hide the description and
 * button.
 */
package ads.nativead.template;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvirix.sdk.RatioFrameLayout;
import com.common.text.codec.TextDecoder;
import com.mykj.mjqlzs.R;
import com.ripple.widget.RippleButton;
import ad.ui.container.BaseTemplateAdView;
import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import app.assets.Logger2;
import app.codec.strings.text.core.StringDecoder;
import app.config3.NoticeDialog;
import app.image.loader.ImageLoader;

public class SplashAdView extends BaseTemplateAdView {

    /**
     * Horizontal strip created in initView and given the id registered as the logo; whichever
     * media setter runs adds it to the media container's bottom-right corner and fills it through
     * setGGLogo.
     */
    private LinearLayout logoLayout;

    /**
     * Frame sized by an aspect ratio; the ratio comes from the bitmap's shape for images or is
     * fixed at 4:3 for media views.
     */
    private RatioFrameLayout mediaContainer;

    /**
     * Created in initView, so it is null before that; loadAd and closeAd check for null before
     * using it.
     */
    private CountDownTimer countDownTimer;

    private TextView countdownText;

    private ViewGroup rootView;

    private ViewBinder.Builder viewBinder;

    private boolean closed;

    /**
     * Cleared when setImageViewParams receives no bitmap.
     */
    private boolean imageLoaded;

    private static final String TAG = TextDecoder.decode(new byte[]{ }, 44);

    public SplashAdView(Context context, NativeAdData adHandle) {
        super(context, adHandle);
    }

    /**
     * With a bitmap, adds an image view and the c30 overlay, both stretched to fill. Without one,
     * it uses getImageUrl: if that is empty nothing is added, otherwise an empty image view and
     * the overlay are added first so their stacking order is fixed, and the bitmap is set into the
     * view when the asynchronous load succeeds.
     */
    private void addBackground(RatioFrameLayout background, Bitmap mainImage) {
        if (mainImage != null) {
            ImageView imageView = createImageView(getContext(), mainImage);
            background.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView bannerAdLogo = new ImageView(getContext());
            bannerAdLogo.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerAdLogo.setImageResource(R.drawable.c30);
            background.addView(bannerAdLogo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            String mainImageUrl = getImageUrl();
            if (!TextUtils.isEmpty(mainImageUrl)) {
                final ImageView imageView = createImageView(getContext(), null);
                background.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                ImageView bannerAdLogo = new ImageView(getContext());
                bannerAdLogo.setScaleType(ImageView.ScaleType.FIT_XY);
                bannerAdLogo.setImageResource(R.drawable.c30);
                background.addView(bannerAdLogo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                loadImage(mainImageUrl, new ImageLoader.LoadListener() {
                    @Override
                    public void onLoadFail(String url, String msg) {
                        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{ }, 158), StringDecoder.decode(new byte[]{ }, 60) + msg);
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap config) {
                        // A null session means the ad has gone away, so a late bitmap is dropped
                        // instead of being shown.
                        if (SplashAdView.this.session == null) {
                            Logger2.logDebug(StringDecoder.decode(new byte[]{ }, 136), StringDecoder.decode(new byte[]{ }, 245));
                            return;
                        }
                        if (config == null) {
                            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{ }, 73), TextDecoder.decode(new byte[]{ }, 54));
                        } else {
                            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{ }, 216), TextDecoder.decode(new byte[]{ }, 64));
                            imageView.setImageBitmap(config);
                        }
                    }
                });
            }
        }
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{ }, 76), StringDecoder.decode(new byte[]{ }, 194));
    }

    /**
     * Fills the name, version and icon views from this app's own package info; if the package
     * lookup fails, the stack trace is printed and the views keep their layout contents.
     */
    private void populateAppInfo() {
        TextView appName = rootView.findViewById(R.id.oxg);
        TextView pkgname = rootView.findViewById(R.id.kxf);
        ImageView app_icon = rootView.findViewById(R.id.uti);
        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(getContext().getPackageName(), 0);
            int labelRes = info.applicationInfo.labelRes;
            String nonLocalizedLabel = getContext().getResources().getString(labelRes);
            appName.setText(nonLocalizedLabel);
            pkgname.setText(info.versionName);
            app_icon.setImageDrawable(info.applicationInfo.loadIcon(pm));
        } catch ( PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Giving the whole view a listener that does nothing makes it clickable, so taps on empty
     * areas are consumed rather than reaching views behind it. The countdown text works as a skip
     * control, and the call-to-action button goes to the download listener.
     */
    private void setListener(RippleButton rippleButton) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        countdownText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashAdView.this.closeAd();
            }
        });
        setDownloadListener(rippleButton.getButtonView());
    }

    /**
     * The base load runs first; the countdown only starts if initView has already created the
     * timer.
     */
    @Override
    public void loadAd(ActivityHost activity, String id) {
        super.loadAd(activity, id);
        if (countDownTimer != null) {
            this.countDownTimer.start();
        }
    }

    /**
     * Cancelling first stops further ticks and any pending onFinish, which would otherwise call
     * closeAd again. Both the skip tap and the timer end close through here.
     */
    @Override
    public void closeAd() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.closeAd();
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{ }, 35);
    }


    @Override
    public void initView() {
        // Orientation 0 selects layout jqr and container orientation 0; any other value selects
        // xh5 and orientation 1.
        int orientation = NoticeDialog.getInstance().getOrientation();
        if(orientation == 0){
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.jqr, null);
        }else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.xh5, null);
        }

        TextView title = rootView.findViewById(R.id.x1f);
        countdownText = rootView.findViewById(R.id.dz1);
        mediaContainer = rootView.findViewById(R.id.g6g);
        TextView desc = rootView.findViewById(R.id.mym);

        RippleButton rippleButton = rootView.findViewById(R.id.yz3);
        // The inner button view gets the id that the binder registers as call-to-action, so the
        // binder resolves the button itself rather than the RippleButton wrapper.
        rippleButton.getButtonView().setId(R.id.mx2);

        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.vcl);

        viewBinder = new ViewBinder.Builder(rootView)
                .setCallToActionId(R.id.mx2)
                .setTitleId(R.id.x1f)
                .setDescId(R.id.mym)
                .setMediaViewId(R.id.g6g)
                .setLogoId(R.id.vcl);

        if(orientation == 0){
            mediaContainer.setScreenOrientation(0);
        }else {
            mediaContainer.setScreenOrientation(1);
        }

        // 4秒倒计时，结束后关闭广告
        this.countDownTimer = new CountDownTimer(4000L, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long currentSec = millisUntilFinished / 1000;
                if (countdownText != null && currentSec < 4L) {
                    countdownText.setVisibility(VISIBLE);
                    countdownText.setText(StringDecoder.decode(new byte[]{ }, 64) + (currentSec + 1) + StringDecoder.decode(new byte[]{ }, 81));
                }
            }

            @Override
            public void onFinish() {
                SplashAdView.this.closeAd();
            }
        };

        // The cast requires the parent of this view to supply FrameLayout.LayoutParams; any other
        // kind throws ClassCastException here.
        View root = rootView.findViewById(R.id.rzx);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        root.setLayoutParams(params);

        // The root is added to views before the ad-data check, so it is collected even when the
        // method stops early; the media container and button are added only after that check.
        views.add(root);

        // Without ad data, the text, button, app info, listeners and the final addView are all
        // skipped, so rootView is never attached to this container.
        if (adHandle == null) {
            return;
        }

        // 设置按钮颜色
        rippleButton.setButtonColor(Color.parseColor(TextDecoder.decode(new byte[]{ }, 181)));
        rippleButton.setRipplesColor(Color.parseColor(StringDecoder.decode(new byte[]{ }, 224)));

        String descText = "";
        if (!TextUtils.isEmpty(adHandle.getDesc())) {
            descText = adHandle.getDesc();
        }

        // An empty title or button text from the ad falls back to a fixed string, while an empty
        // description stays empty.
        String titleText = !TextUtils.isEmpty(adHandle.getTitle()) ? adHandle.getTitle() : TextDecoder.decode(new byte[]{ }, 12);

        String btnText = !TextUtils.isEmpty(adHandle.getButtonText()) ? adHandle.getButtonText() : TextDecoder.decode(new byte[]{ }, 50);

        // For this one session type both texts are blanked, so the title view keeps its layout
        // text and the description can show only the ad's own description.
        if (session != null && TextUtils.equals(session.getType(), TextDecoder.decode(new byte[]{ }, 242))) {
            btnText = "";
            titleText = "";
        }

        if (title != null && !TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }

        // The description view is shown when either text exists and falls back to the title: an
        // empty description with title "X" shows "X".
        if (!TextUtils.isEmpty(descText) || !TextUtils.isEmpty(titleText)) {
            descText = TextUtils.isEmpty(descText) ? titleText : descText;
            desc.setVisibility(VISIBLE);
            desc.setText(descText);
        }

        views.add(mediaContainer);
        views.add(rippleButton);

        rippleButton.getButtonView().setText(btnText);

        populateAppInfo();
        setListener(rippleButton);

        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{ }, 133), TextDecoder.decode(new byte[]{ }, 172));
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{ }, 172), StringDecoder.decode(new byte[]{ }, 216) + session.getType());

        //隐藏描述和按钮
        if ((session != null && TextUtils.equals(session.getType(), TextDecoder.decode(new byte[]{ }, 246)))
                || TextUtils.isEmpty(session.getType())) {
            if (desc != null) {
                desc.setVisibility(View.INVISIBLE);
            }
            rippleButton.setVisibility(View.INVISIBLE);
        }

        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Attached last, once every child has been populated.
        addView(rootView, rootParams);
    }

    /**
     * Always reports ready; as a side effect it gives this view centered, parent-filling layout
     * params.
     */
    @Override
    public boolean isReady() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        return true;
    }

    //启动图片广告必须有图片
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        if (bitmap == null) {
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{ }, 197), StringDecoder.decode(new byte[]{ }, 215));

            imageLoaded = false;
            if (session.getListenerIndex() != -1) {
                session.onShowFail(TextDecoder.decode(new byte[]{ }, 176), "");
            } else {
                AdRequest.logState(session.getEventName(StringDecoder.decode(new byte[]{ }, 83)), AdRequest.AdEvent.SHOW, session.getReportParams());
            }

            this.imageLoaded = false;
            return;
        }
        ImageView bigAdImage = new ImageView(getContext());
        bigAdImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bigAdImage.setImageBitmap(bitmap);
        bigAdImage.setId(R.id.zc1);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainParams.gravity = Gravity.CENTER;
        if (width < 150 || height < 150) {
            mainParams.width = width;
            mainParams.height = height;
        }

        if (width > height) {
            mediaContainer.setRatio((width * 1.0f) / height);
        }

        // Children are drawn in the order they are added, so the logo strip added after the image
        // sits on top of it.
        mediaContainer.addView(bigAdImage, mainParams);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        mediaContainer.addView(logoLayout, params);
        setGGLogo(logoLayout);
    }

    /**
     * Uses a fixed 4:3 ratio, then stacks the URL background layer, the media view and the logo
     * strip in that order, so the logo is drawn over everything.
     */
    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainParams.gravity = Gravity.CENTER;

        float mediaRadio = 4f / 3;
        mediaContainer.setRatio(mediaRadio);
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{ }, 247), StringDecoder.decode(new byte[]{ }, 186) + mediaRadio);

        addBackground(mediaContainer, null);
        mediaContainer.addView(mediaView, mainParams);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        mediaContainer.addView(logoLayout, params);
        setGGLogo(logoLayout);
    }
}
