/*
 * Renders one native ad in a template view and places it on screen. initView inflates one of
 * several layouts chosen by the session's template type, fills the title, body, button and icon,
 * and attaches the layout. isReady then sizes and positions the view from session config and the
 * available area, and on success writes the final width, height and offsets back into the session.
 * setImageViewParams or setMediaViewParams put the creative into the ratio frame above the layers
 * built by applyBackground, and loadAd decides when the close button appears. The views found in
 * initView are shared by every later step, so initView must run before isReady and the creative
 * setters.
 */
package app.sdk.ads.nativead.template;

import app.base.codec.strings.core.StringDecoder;
import app.util3.AppUtils;
import com.bumptech.glide.Glide;
import app.ads.config.ActivityHost;
import app.ads.core.config.AdManager;
import app.ads.nativead2.NativeAdHandle;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import ad.ui.container.BaseTemplateAdView;
import app.weighted.WeightedPicker;
import app.image.loader.ImageLoader;
import app.sdk.core.common.tools.AdSizeUtil;
import app.assets.IntPair;
import app.assets.Logger2;
import app.display.DensityUtil;
import app.ads.base.common.ui.ViewUtil;
import com.cytezo.DeviceInfo;
import com.guard.strings.core.TextDecoder;
import com.mykj.mjqlzs.R;
import com.telvirix.sdk.RatioFrameLayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Template view for one native ad. The superclass supplies session, adHandle, views and the image
 * and click helpers used below; this class adds the layout choice, sizing, positioning and close
 * handling.
 */
public class ClickHandler extends BaseTemplateAdView {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, 229);

    private ImageView closeView;
    private ImageView iconView;
    private RatioFrameLayout ratioLayout;
    private ViewGroup rootView;
    /**
     * Built in initView; optional ids are set on it only for views that the chosen layout has.
     */
    private ViewBinder.Builder viewBinder;
    /**
     * Icon creative, set once its asynchronous load succeeds; it stays null if the load fails or
     * there is no icon URL.
     */
    private Bitmap iconBitmap;
    /**
     * Cleared when isReady rejects the top offset.
     */
    private boolean loaded;
    private int layoutRes;
    private ActivityHost activityHost;

    private TextView headlineView;
    private TextView secondaryTextView;
    private TextView ctaView;
    private TextView actionView1, actionView2, actionView3, advertiserView, titleView;
    /**
     * Background creative: either the RGB_565 copy made in setImageViewParams or a bitmap loaded
     * by applyBackground. closeAd recycles it and sets it to null.
     */
    private Bitmap backgroundBitmap;
    private TextView subtitleView;
    private LinearLayout ggLogoLayout;

    /**
     * Pixel geometry. isReady sets adWidthPx as the square edge and copies it into adHeight, and
     * templates 1 and 3 then change these values; leftOffset and topOffset are the margins.
     * initView sets screenWidth and screenHeight.
     */
    private int screenWidth, screenHeight, leftOffset, topOffset, adWidthPx, adHeight;
    private boolean pendingClose, adLoaded;
    /**
     * Template type after resolveLayout. An unknown type becomes 0, but 7 keeps its value, so
     * isReady styles type 7 through its final branch even though it shares layout aqk with type 3.
     */
    private int layoutType;
    private int adWidth;
    private int adTop;

    public ClickHandler(@NonNull Context context, @NonNull NativeAdData nativeAd) {
        super(context, nativeAd);
    }

    // Picks the layout resource for the configured template type.
    private void resolveLayout() {
        // The default branch also rewrites layoutType, so every later switch on it sees only
        // values from 0 to 7.
        layoutType = session.getTemplateType();
        switch (layoutType) {
            case 0:
                layoutRes = R.layout.a22;
                break;
            case 1:
                layoutRes = R.layout.k_8;
                break;
            case 2:
                layoutRes = R.layout.llv;
                break;
            case 3:
            case 7:
                layoutRes = R.layout.aqk;
                break;
            case 4:
                layoutRes = R.layout.p6w;
                break;
            case 5:
                layoutRes = R.layout.kbl;
                break;
            case 6:
                layoutRes = R.layout.byf;
                break;
            default:
                layoutType = 0;
                layoutRes = R.layout.a22;
                break;
        }
    }

    /**
     * Layers the background under the creative: a centre-cropped image view, then the overlay
     * drawable, both filling the frame. The overlay draws above the image, and anything added to
     * the frame later draws above both. With no bitmap it falls back to the inherited image URL;
     * with no URL either, it only sets a solid colour.
     */
    private void applyBackground(RatioFrameLayout frame, Bitmap bitmap) {
        if (bitmap != null) {
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            ImageView blurBg = createImageView(getContext(), bitmap);
            blurBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(blurBg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView overlay = new ImageView(getContext());
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageResource(R.drawable.c30);
            frame.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } else {
            // The views are added at once so the stacking order is fixed before the asynchronous
            // load returns; the image view stays empty until then.
            String imgUrl = getImageUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageView blurBg = createImageView(getContext(), null);
                FrameLayout.LayoutParams blurParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                blurParams.gravity = Gravity.CENTER;
                frame.addView(blurBg, blurParams);

                ImageView overlay = new ImageView(getContext());
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                overlay.setImageResource(R.drawable.c30);
                frame.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                loadImage(imgUrl, new ImageLoader.LoadListener() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bmp) {
                        // The callback can arrive when session is null; in that case the views are
                        // left alone.
                        if (session == null) {
                            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 137));
                            return;
                        }
                        // A null bitmap is treated as a failure and shows the fallback colour
                        // instead of an image.
                        if (bmp == null) {
                            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 58));
                            frame.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 242)));
                            return;
                        }
                        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 129));
                        // Stored so that closeAd can recycle it.
                        backgroundBitmap = bmp;
                        blurBg.setImageBitmap(backgroundBitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String err) {
                        if (session == null) {
                            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 174), TextDecoder.decode(new byte[]{}, 76));
                            return;
                        }
                        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 158) + err);
                        frame.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 95)));
                    }
                });
            } else {
                // Neither bitmap nor URL: only a colour fill, with no image or overlay views.
                frame.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 144)));
            }
        }
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 173));
    }

    /**
     * The three track helpers differ only in the view part they report, so each action button
     * counts as a click on a different part of the ad.
     */
    private void trackTitleClick(View v) {
        adHandle.trackClick(NativeAdHandle.RegisterViewClickListener.ViewPart.TITLE, v);
    }

    private void trackAdvertiserClick(View v) {
        adHandle.trackClick(NativeAdHandle.RegisterViewClickListener.ViewPart.ADVERTISER, v);
    }

    private void trackBodyClick(View v) {
        adHandle.trackClick(NativeAdHandle.RegisterViewClickListener.ViewPart.BODY, v);
    }

    /**
     * Fills the optional info block with the ad's title, advertiser and body, plus three action
     * buttons. It returns before touching any view when the info title is empty, which leaves the
     * block as the layout declares it. Any exception, such as a layout lacking one of these ids,
     * is logged and swallowed so that initView continues; fields assigned before the failure keep
     * their values.
     */
    private void loadSessionInfo() {
        try {
            String title = adHandle.getInfoTitle();
            if (TextUtils.isEmpty(title)) {
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 81), TextDecoder.decode(new byte[]{}, 129));
                return;
            }

            // A null device id would throw at the contains call below and end up in the catch.
            String deviceId = DeviceInfo.getDeviceId();
            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 11) + deviceId);

            // Default button labels; a device id containing the marker string swaps in the second
            // set.
            String btn1Text = TextDecoder.decode(new byte[]{}, 55);
            String btn2Text = StringDecoder.decode(new byte[]{}, 213);
            String btn3Text = TextDecoder.decode(new byte[]{}, 42);
            if (deviceId.contains(TextDecoder.decode(new byte[]{}, 35))) {
                btn1Text = StringDecoder.decode(new byte[]{}, 146);
                btn2Text = StringDecoder.decode(new byte[]{}, 76);
                btn3Text = StringDecoder.decode(new byte[]{}, 30);
            }

            RelativeLayout infoLayout = rootView.findViewById(R.id.fkl);
            titleView = rootView.findViewById(R.id.roi);
            advertiserView = rootView.findViewById(R.id.qdd);
            subtitleView = rootView.findViewById(R.id.x8i);
            actionView1 = rootView.findViewById(R.id.dz5);
            actionView2 = rootView.findViewById(R.id.o8s);
            actionView3 = rootView.findViewById(R.id.eno);

            // If the layout has no info block, this call throws and the catch ends the method.
            infoLayout.setVisibility(View.VISIBLE);

            String advertiser = adHandle.getNativeAdAdvertiser();
            String body = adHandle.getInfoContent();
            titleView.setText(title);
            advertiserView.setText(advertiser);
            subtitleView.setText(body);

            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 165) + title + TextDecoder.decode(new byte[]{}, 88) + advertiser + StringDecoder.decode(new byte[]{}, 59) + body);

            // Each button reports its click under a different view part, through the helpers
            // above.
            actionView1.setText(btn1Text);
            actionView1.setOnClickListener(this::trackTitleClick);
            actionView2.setText(btn2Text);
            actionView2.setOnClickListener(this::trackAdvertiserClick);
            actionView3.setText(btn3Text);
            actionView3.setOnClickListener(this::trackBodyClick);

        } catch (Throwable t) {
            t.printStackTrace();
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 215) + t);
        }
    }

    /**
     * Must run after initView has found closeView, which is dereferenced without a check; ctaView
     * is optional.
     */
    private void bindClickListeners() {
        // An empty listener still makes the whole template clickable. Taps that no child handles
        // are consumed here instead of reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // Only layouts with a call-to-action view get the download handler.
        if (ctaView != null) {
            setDownloadListener(ctaView);
        }
    }

    /**
     * Calls the superclass first, then sets up the close button. The button stays hidden for good
     * when the session marks a new-user creative; otherwise it appears after the refresh interval
     * or at once. initView leaves it INVISIBLE, so it cannot be tapped until this runs. Any error,
     * including a missing closeView, is printed and ignored.
     */
    @Override
    public void loadAd(ActivityHost activity, String slotId) {
        super.loadAd(activity, slotId);
        try {
            boolean newUserCreative = false;
            ArrayMap<String, String> extras = session.getExtraMap();
            // A new-user creative needs a non-empty map whose decoded key holds the matching
            // value; a missing or empty map means a normal creative.
            if (extras != null && extras.size() > 0 && TextUtils.equals(extras.get(StringDecoder.decode(new byte[]{}, 218)), TextDecoder.decode(new byte[]{}, 16))) {
                newUserCreative = true;
            }
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 166) + newUserCreative);
            if (!newUserCreative) {
                // postDelayed takes milliseconds, so an interval of 3000 shows the close button
                // three seconds later. Zero or a negative value shows it immediately.
                int refreshDuration = getRefreshInterval(session);
                if (refreshDuration > 0) {
                    // new Handler() binds to the calling thread's looper, so loadAd must run on a
                    // thread that has one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeView.setVisibility(View.VISIBLE);
                        }
                    }, refreshDuration);
                } else {
                    closeView.setVisibility(View.VISIBLE);
                }
            } else {
                // GONE also frees the button's space in the layout.
                closeView.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Reads session before the superclass call, then releases the background bitmap and nulls it.
     * The checks skip a bitmap that is absent or already recycled.
     */
    @Override
    public void closeAd() {
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, 136), TextDecoder.decode(new byte[]{}, 119) + session.getAdId());
        super.closeAd();
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    /**
     * Fixed type tag for this template.
     */
    @Override
    public String getAdType() {
        return TextDecoder.decode(new byte[]{}, 67);
    }

    /**
     * Builds the view tree: chooses the layout, records the screen size, inflates the layout and
     * looks up the shared views, then fills the info block, text, icon and button. It also
     * registers ids on the ViewBinder, hides the close button and attaches the root. Missing views
     * come back null; the optional ones are checked, but closeView and ratioLayout are used
     * without a check, so every layout must provide them.
     */
    @Override
    public void initView() {
        resolveLayout();

        // Screen size in pixels from the default display. isReady uses it to re-centre a clamped
        // ad and to give template 1 the full screen.
        WindowManager wm = (WindowManager) getContext().getSystemService(StringDecoder.decode(new byte[]{}, 145));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Inflated with no parent, so the root's own layout params are dropped; the match-parent,
        // centred params added at the end take their place.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutRes, null);
        closeView = rootView.findViewById(R.id.dz1);
        ratioLayout = rootView.findViewById(R.id.g6g);
        secondaryTextView = rootView.findViewById(R.id.mym);
        ctaView = rootView.findViewById(R.id.mx2);
        iconView = rootView.findViewById(R.id.iss);
        headlineView = rootView.findViewById(R.id.x1f);
        ggLogoLayout = rootView.findViewById(R.id.vcl);
        View btnLayout = rootView.findViewById(R.id.rzx);

        // Runs after inflation because it looks up views inside rootView.
        loadSessionInfo();

        // The binder maps ad parts to view ids; optional ids are added below only when their view
        // exists.
        ViewBinder.Builder binder = viewBinder = new ViewBinder.Builder(rootView)
                .setCallToActionId(R.id.g6g)
                .setDescId(R.id.vcl);
        if (iconView != null) {
            binder.setMediaViewId(iconView.getId());
        }
        ratioLayout.setScreenOrientation(1);
        // btnLayout is added even when the layout lacks it; ctaView joins this list below only
        // when it is present.
        views.add(btnLayout);
        views.add(ratioLayout);

        // The icon loads asynchronously; if the load fails, the icon keeps whatever the layout
        // shows.
        if (iconView != null && !TextUtils.isEmpty(adHandle.getNativeAdImageUrl())) {
            loadImage(adHandle.getNativeAdImageUrl(), new ImageLoader.LoadListener() {
                @Override
                public void onLoadSuccess(String url, Bitmap bmp) {
                    if (session == null) {
                        Logger2.logDebug(TextDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 60));
                        return;
                    }
                    iconBitmap = bmp;
                    iconView.setImageBitmap(iconBitmap);
                }

                @Override
                public void onLoadFail(String url, String err) {
                }
            });
        }

        // Title and button text fall back to fixed defaults, and the description falls back to an
        // empty string.
        String title = !TextUtils.isEmpty(adHandle.getNativeAdTitle()) ? adHandle.getNativeAdTitle() : StringDecoder.decode(new byte[]{}, 69);
        String desc = !TextUtils.isEmpty(adHandle.getNativeAdContent()) ? adHandle.getNativeAdContent() : "";
        String btn = !TextUtils.isEmpty(adHandle.getNativeAdButton()) ? adHandle.getNativeAdButton() : TextDecoder.decode(new byte[]{}, 49);

        if (headlineView != null) {
            headlineView.setText(title);
            binder.setTitleId(headlineView.getId());
        }
        // When only a title exists, the secondary line repeats it instead of staying blank.
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(desc)) {
                desc = title;
            }
            if (secondaryTextView != null) {
                secondaryTextView.setVisibility(View.VISIBLE);
                secondaryTextView.setText(desc);
                binder.setTextId(secondaryTextView.getId());
            }
        }
        if (ctaView != null) {
            views.add(ctaView);
            ctaView.setText(btn);
            binder.setIconId(R.id.mx2);
        }

        // INVISIBLE keeps the button's space but hides it until loadAd chooses its visibility.
        closeView.setVisibility(View.INVISIBLE);
        bindClickListeners();

        // The inflated root fills this view and is centred in it.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(rootView, lp);
    }

    /**
     * Sizes and places this view, and returns true when the ad can be shown. Config values go
     * through Integer.parseInt, so a missing or non-numeric entry throws NumberFormatException;
     * the final catch then logs an error and returns false. On success, the final geometry is
     * stored in the session. It reads views and the screen size from initView.
     */
    @Override
    public boolean isReady() {
        try {
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 92), TextDecoder.decode(new byte[]{}, 127) + session.getAdId());

            // maxW and maxH bound the area available in the current activity, and every percentage
            // position below scales against them.
            IntPair sizes = AdSizeUtil.getSizes(AdManager.getInstance().getCurrentActivity());
            int maxW = sizes.getFirst();
            int maxH = sizes.getSecond();

            int configW = Integer.parseInt(session.getConfig(StringDecoder.decode(new byte[]{}, 82)));
            int configH = Integer.parseInt(session.getConfig(TextDecoder.decode(new byte[]{}, 25)));
            boolean isTablet = false;
            // isTablet is computed only when a configured dimension is zero and stays false
            // otherwise; later it picks the edge of the fallback square.
            if (configW == 0 || configH == 0) {
                isTablet = ViewUtil.isTablet(ads.sdk.bridge.AdManager.getInstance().getContext());
                if (isTablet) {
                    configW = maxW;
                    configH = -2;
                } else {
                    configW = -2;
                    configH = maxH;
                }
            }

            // The weighted pick yields two percentages, and either may be -1 for unset; the layout
            // listener resolves them.
            Pair<Integer, Integer> ratio = WeightedPicker.pickWeighted(session.getConfig(StringDecoder.decode(new byte[]{}, 122)));
            int sparePercent = ratio.first;
            int edgePercent = ratio.second;
            // Pixels per percent: with maxW 1080 and maxH 1920, scaleX is 10.8 and scaleY is 19.2.
            float scaleX = maxW / 100.0f;
            float scaleY = maxH / 100.0f;

            // bannerX and bannerY are absolute pixel margins, used only by the listener's last
            // fallback.
            int bannerX = Integer.parseInt(session.getConfig(StringDecoder.decode(new byte[]{75, 65, 61, 61, 10}, 26)));
            int bannerY = Integer.parseInt(session.getConfig(StringDecoder.decode(new byte[]{101, 119, 61, 61, 10}, 129)));
            adWidthPx = Integer.parseInt(session.getConfig(TextDecoder.decode(new byte[]{25, 112, 22, 111, 15}, 167)));
            leftOffset = Integer.parseInt(session.getConfig(StringDecoder.decode(new byte[]{108, 103, 61, 61, 10}, 231)));
            topOffset = Integer.parseInt(session.getConfig(StringDecoder.decode(new byte[]{79, 119, 61, 61, 10}, 97)));

            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{8, 109, 24, 91, 50, 120, 3, -34, -101, -70, -5, 5, 27, 56, 63, -33}, 91),
                    StringDecoder.decode(new byte[]{52, 52, 118, 109, 110, 78, 87, 80, 118, 83, 100, 117, 90, 109, 107, 61, 10}, 178) + session.getAdId());
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{-66, -37, -82, -19, -124, -50, -75, 104, 45, 12, 77, -77, -83, -114, -119, 105}, 222),
                    StringDecoder.decode(new byte[]{81, 83, 74, 83, 79, 108, 99, 72, 81, 111, 68, 69, 51, 73, 89, 61, 10}, 73) + maxW);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{102, 104, 116, 117, 76, 85, 81, 79, 100, 97, 106, 116, 122, 73, 49, 122, 98, 85, 53, 74, 113, 81, 61, 61, 10}, 246),
                    StringDecoder.decode(new byte[]{122, 97, 55, 101, 116, 116, 117, 76, 48, 82, 57, 87, 88, 81, 102, 113, 10}, 31) + maxH);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{107, 80, 87, 65, 119, 54, 114, 103, 109, 48, 89, 68, 73, 109, 79, 100, 103, 54, 67, 110, 82, 119, 61, 61, 10}, 79),
                    StringDecoder.decode(new byte[]{52, 89, 106, 117, 108, 47, 99, 61, 10}, 19) + configW);
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{120, 29, 104, 43, 66, 8, 115, -82, -21, -54, -117, 117, 107, 72, 79, -81}, 3),
                    TextDecoder.decode(new byte[]{-46, -73, -36, -74, -42, -100}, 165) + configH);
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103}, 200),
                    TextDecoder.decode(new byte[]{-121, -18, -126, -48, -96}, 254) + sparePercent);
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{-34, -69, -50, -115, -28, -82, -43, 8, 77, 108, 45, -45, -51, -18, -23, 9}, 210),
                    StringDecoder.decode(new byte[]{53, 52, 55, 105, 115, 77, 69, 61, 10}, 178) + edgePercent);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{104, 79, 71, 85, 49, 55, 55, 48, 106, 49, 73, 88, 78, 110, 101, 74, 108, 55, 83, 122, 85, 119, 61, 61, 10}, 125),
                    StringDecoder.decode(new byte[]{99, 120, 66, 103, 67, 71, 85, 49, 99, 65, 61, 61, 10}, 8) + screenWidth);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{89, 65, 86, 119, 77, 49, 111, 81, 97, 55, 98, 122, 48, 112, 78, 116, 99, 49, 66, 88, 116, 119, 61, 61, 10}, 199),
                    StringDecoder.decode(new byte[]{87, 84, 112, 75, 73, 107, 56, 102, 82, 81, 61, 61, 10}, 13) + screenHeight);

            // Keeps the square inside the height left below the top offset and re-centres it
            // horizontally. Example: maxH 1920, topOffset 1500 and width 600 give width 420; on a
            // 1080 px screen, leftOffset becomes (1080 - 420) / 2 = 330.
            if (adWidthPx + topOffset > maxH) {
                adWidthPx = maxH - topOffset;
                leftOffset = (screenWidth - adWidthPx) / 2;
            } else if (topOffset > maxH) {
                session.logError(StringDecoder.decode(new byte[]{72, 83, 119, 88, 10}, 150),
                        StringDecoder.decode(new byte[]{54, 81, 121, 79, 80, 57, 74, 73, 47, 98, 73, 111, 121, 104, 48, 49, 56, 108, 50, 71, 104, 79, 51, 101, 53, 65, 61, 61, 10}, 146),
                        "", "");
                loaded = false;
                return false;
            }
            // The ad is square by default; templates 1 and 3 change the height below.
            adHeight = adWidthPx;
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{84, 105, 116, 101, 72, 88, 81, 43, 82, 90, 106, 100, 47, 76, 49, 68, 88, 88, 53, 53, 109, 81, 61, 61, 10}, 40),
                    StringDecoder.decode(new byte[]{89, 119, 116, 109, 72, 69, 48, 61, 10}, 34) + topOffset);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{115, 78, 87, 103, 52, 52, 114, 65, 117, 50, 89, 106, 65, 107, 79, 57, 111, 52, 67, 72, 90, 119, 61, 61, 10}, 127),
                    TextDecoder.decode(new byte[]{115, 27, 118, 12, 92}, 112) + leftOffset);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{69, 72, 85, 65, 81, 121, 112, 103, 71, 56, 97, 68, 111, 117, 77, 100, 65, 121, 65, 110, 120, 119, 61, 61, 10}, 15),
                    StringDecoder.decode(new byte[]{114, 99, 87, 111, 48, 111, 48, 61, 10}, 207) + adWidthPx);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{122, 113, 118, 101, 110, 102, 83, 43, 120, 82, 104, 100, 102, 68, 51, 68, 51, 102, 55, 53, 71, 81, 61, 61, 10}, 116),
                    StringDecoder.decode(new byte[]{107, 102, 109, 85, 55, 113, 52, 61, 10}, 81) + adHeight);

            FrameLayout.LayoutParams layoutParams;
            // The two values are zero together because adHeight copies adWidthPx. In that case a
            // fallback square is used and the listener positions it.
            if (adWidthPx != 0 && adHeight != 0) {
                layoutParams = new FrameLayout.LayoutParams(adWidthPx, adHeight);
            } else {
                // Fallback edge: the available width on a tablet, otherwise the available height.
                if (isTablet) {
                    layoutParams = new FrameLayout.LayoutParams(maxW, maxW);
                } else {
                    layoutParams = new FrameLayout.LayoutParams(maxH, maxH);
                }
                // Re-positions the view from the configured percentages whenever its size changes.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // marginLeft and marginTop hold the last computed margins. lastWidth and
                    // lastHeight let the listener skip layout passes that leave the size
                    // unchanged.
                    public int marginLeft;
                    public int marginTop;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        // Only a size change triggers a recompute. The setLayoutParams call below
                        // causes another pass, which this guard skips as long as the size holds.
                        if (lastHeight != getHeight() || lastWidth != getWidth()) {
                            // edgeX drives the vertical margin through scaleY, and edgeY drives
                            // the horizontal margin through scaleX. Each margin puts the view's
                            // centre at that percentage of the available area.
                            int edgeX = edgePercent, edgeY = sparePercent;
                            lastHeight = getHeight();
                            lastWidth = getWidth();

                            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 42) + session.getData() + this);
                            AppUtils.appendIntAndSend(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 7)), maxW, StringDecoder.decode(new byte[]{}, 111));
                            AppUtils.appendIntAndSend(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 67)), maxH, StringDecoder.decode(new byte[]{}, 198));
                            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 115) + edgeY);
                            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 196) + edgeX);
                            AppUtils.appendIntAndSend(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 52)), lastWidth, TextDecoder.decode(new byte[]{}, 45));
                            AppUtils.appendIntAndSend(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 46)), lastHeight, StringDecoder.decode(new byte[]{}, 190));

                            // Neither percentage set: the session data picks a preset position,
                            // with the two axes swapped by orientation, or else the absolute
                            // banner margins.
                            if (edgeX == -1 && edgeY == -1) {
                                if (StringDecoder.decode(new byte[]{}, 252).equals(session.getData())) {
                                    // Example, portrait 1080 x 1920 with a 1080 x 1080 view: edgeX
                                    // is 20, so marginTop = 20 * 19.2 - 540 = -156; edgeY is 50,
                                    // so marginLeft = 50 * 10.8 - 540 = 0.
                                    if (maxH > maxW) {
                                        edgeY = 50;
                                        edgeX = 20;
                                    } else {
                                        edgeY = 20;
                                        edgeX = 50;
                                    }
                                    marginTop = (int) (edgeX * scaleY) - lastHeight / 2;
                                    marginLeft = (int) (edgeY * scaleX) - lastWidth / 2;
                                } else if (StringDecoder.decode(new byte[]{}, 223).equals(session.getData())) {
                                    if (maxH > maxW) {
                                        edgeY = 50;
                                        edgeX = 80;
                                    } else {
                                        edgeY = 80;
                                        edgeX = 50;
                                    }
                                    marginTop = (int) (edgeX * scaleY) - lastHeight / 2;
                                    marginLeft = (int) (edgeY * scaleX) - lastWidth / 2;
                                } else if (session.getData().equals(StringDecoder.decode(new byte[]{}, 252))) {
                                    edgeY = 50;
                                    edgeX = 50;
                                    marginTop = (int) (edgeX * scaleY) - lastHeight / 2;
                                    marginLeft = (int) (edgeY * scaleX) - lastWidth / 2;
                                } else {
                                    // Absolute pixel margins from config, not percentages.
                                    marginTop = bannerY;
                                    marginLeft = bannerX;
                                }
                            } else {
                                // Explicit percentages: a missing one defaults to the centre, and
                                // the vertical value is flipped so it counts from the bottom.
                                // Example: edgePercent 30 becomes 70, so with maxH 1920 and a 1080
                                // px view, marginTop = 70 * 19.2 - 540 = 804.
                                if (edgeX == -1) {
                                    edgeX = 50;
                                }
                                edgeX = 100 - edgeX;
                                marginTop = (int) (edgeX * scaleY) - lastHeight / 2;
                                if (edgeY == -1) {
                                    edgeY = 50;
                                }
                                marginLeft = (int) (edgeY * scaleX) - lastWidth / 2;
                            }

                            // Margins apply only when the parent uses FrameLayout params;
                            // otherwise the params are set back unchanged.
                            ViewGroup.LayoutParams params = getLayoutParams();
                            if (params instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) params;
                                flp.topMargin = marginTop;
                                flp.leftMargin = marginLeft;
                            }

                            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 219) + edgeY);
                            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 162), TextDecoder.decode(new byte[]{}, 34) + edgeX);
                            AppUtils.appendIntAndSend(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 98)), marginLeft, StringDecoder.decode(new byte[]{}, 176));
                            AppUtils.appendIntAndSend(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 149)), marginTop, TextDecoder.decode(new byte[]{}, 69));
                            AppUtils.appendIntAndSend(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 176)), params.width, StringDecoder.decode(new byte[]{}, 47));
                            AppUtils.appendIntAndSend(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 13)), params.height, StringDecoder.decode(new byte[]{}, 234));
                            AppUtils.appendIntAndSend(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 224)), lastWidth, TextDecoder.decode(new byte[]{}, 32));
                            AppUtils.appendIntAndSend(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 115)), lastHeight, StringDecoder.decode(new byte[]{}, 237));

                            // Reassigning the params requests a new layout so the new margins take
                            // effect.
                            setLayoutParams(params);
                        }
                    }
                });
            }
            layoutParams.topMargin = topOffset;
            layoutParams.leftMargin = leftOffset;

            // Templates 4 to 6 size the call-to-action button and derive text sizes from its
            // height. ctaView and secondaryTextView are used here without a null check.
            int tmp = layoutType;
            if (tmp > 3 && tmp < 7) {
                ViewGroup.LayoutParams params = ctaView.getLayoutParams();
                int w = params.width, h = params.height;

                switch (layoutType) {
                    case 4:
                        // Example: an adWidthPx of 700 gives a 300 x 133 button.
                        w = adWidthPx * 3 / 7;
                        h = w * 4 / 9;
                        break;
                    case 5:
                        w = params.width;
                        // Template 5 keeps the layout width and caps the height at a sixth of the
                        // ad.
                        h = adHeight / 6;
                        break;
                    case 6:
                        try {
                            // Template 6 expects ratioLayout inside a RelativeLayout; any other
                            // parent throws, the error is printed, and sizing continues.
                            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ratioLayout.getLayoutParams();
                            rlp.topMargin = adHeight / 20;
                            ratioLayout.setLayoutParams(rlp);
                        } catch (Exception re) {
                            re.printStackTrace();
                        }
                        w = adWidthPx * 3 / 7;
                        h = w * 4 / 9;
                        break;
                }

                // The height is only ever reduced, never raised, while the width is always
                // replaced.
                if (params.height > h) {
                    params.height = h;
                }
                params.width = w;

                // Text size is two fifths of the final button height in pixels, converted to sp; a
                // 133 px height gives 53 px before conversion. The button caps this at 18 sp, the
                // secondary text takes the uncapped value, and the headline takes five more.
                float textSize = DensityUtil.toSp(getContext(), params.height * 2 / 5);
                ctaView.setTextSize(textSize > 18 ? 18 : textSize);
                ctaView.setLayoutParams(params);
                secondaryTextView.setTextSize(textSize);

                // A local lookup of the headline id; it shadows the titleView field.
                TextView titleView = rootView.findViewById(R.id.x1f);
                if (titleView != null) {
                    titleView.setTextSize(textSize + 5);
                }

            } else if (layoutType == 1) {
                // Template 1 fills the parent edge to edge. Zeroing the offsets here also zeroes
                // the margins applied and stored below, and the ratio frame becomes 16:9.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                adWidthPx = screenWidth;
                adHeight = screenHeight;
                topOffset = 0;
                leftOffset = 0;
                ratioLayout.setRatio(16.0f / 9);

            } else if (layoutType == 2) {
                // Template 2 keeps the sizes from its layout.
            } else if (layoutType == 3) {
                // A four-by-three box: a width of 720 gives a height of 540, which also becomes
                // adHeight.
                layoutParams.height = layoutParams.width * 3 / 4;
                adHeight = layoutParams.height;
                if (headlineView != null) {
                    // Unit 0 is pixels, so text scales with the ad width against a 720 px
                    // reference. At 720 px the headline is 40 px and the secondary text 33 px.
                    headlineView.setTextSize(0, adWidthPx * 40 / 720);
                }
                if (secondaryTextView != null) {
                    secondaryTextView.setTextSize(0, adWidthPx * 33 / 720);
                }
                if (ctaView != null) {
                    ViewGroup.LayoutParams ctaParams = ctaView.getLayoutParams();
                    // The button is half the ad width and 110/598 of it high, so at 720 px it is
                    // 360 x 132. Its text is four tenths of that height, converted to sp.
                    ctaParams.width = adWidthPx / 2;
                    ctaParams.height = adWidthPx * 110 / 598;
                    ctaView.setTextSize(DensityUtil.toSp(getContext(), adWidthPx * 110.0f / 598.0f) * 4 / 10);
                    ctaView.setLayoutParams(ctaParams);
                }
                ImageView borderView = rootView.findViewById(R.id.h94);
                // Glide loads the animated border drawable into the layout's border view.
                Glide.with(getContext()).load(R.drawable.native_msg_gif_border).into(borderView);

            } else {
                // Templates 0 and 7 land here.
                if (headlineView != null) {
                    headlineView.setTextSize(0, adWidthPx * 30 / 720);
                }
                if (secondaryTextView != null) {
                    secondaryTextView.setTextSize(0, adWidthPx * 33 / 720);
                }
                if (iconView != null) {
                    ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
                    // A square icon at 54/720 of the ad width, which is 54 px when the ad is 720
                    // px wide.
                    iconParams.width = adWidthPx * 18 * 3 / 720;
                    iconParams.height = iconParams.width;
                    iconView.setLayoutParams(iconParams);
                }
                if (ctaView != null) {
                    ViewGroup.LayoutParams ctaParams = ctaView.getLayoutParams();
                    ctaParams.width = adWidthPx / 2;
                    ctaParams.height = adWidthPx * 110 / 598;
                    ctaView.setTextSize(DensityUtil.toSp(getContext(), adWidthPx * 110.0f / 598.0f) * 4 / 10);
                    ctaView.setLayoutParams(ctaParams);
                }
                ImageView borderView = rootView.findViewById(R.id.h94);
                Glide.with(getContext()).load(R.drawable.native_msg_gif_border).into(borderView);
            }

            // Applied again after the branches, since template 1 may have zeroed the offsets.
            layoutParams.topMargin = topOffset;
            layoutParams.leftMargin = leftOffset;
            setLayoutParams(layoutParams);

            // The final geometry is written back to the session as decimal strings.
            session.putValue(StringDecoder.decode(new byte[]{}, 60), "" + adWidthPx);
            session.putValue(TextDecoder.decode(new byte[]{}, 31), "" + adHeight);
            session.putValue(StringDecoder.decode(new byte[]{}, 141), "" + leftOffset);
            session.putValue(StringDecoder.decode(new byte[]{}, 1), "" + topOffset);

            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 118) + leftOffset);
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 4), TextDecoder.decode(new byte[]{}, 125) + topOffset);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 172) + adWidthPx);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 170), TextDecoder.decode(new byte[]{}, 159) + adHeight);
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 153) + layoutParams.width);
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 136) + layoutParams.height);
            return true;

        } catch (Exception e) {
            // Any failure above, including a bad config number or a missing view, ends here as not
            // ready.
            session.logError(TextDecoder.decode(new byte[]{}, 145), TextDecoder.decode(new byte[]{}, 228), "", "");
            Logger2.logDebugError(TextDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 126) + session.getAdId() + TextDecoder.decode(new byte[]{}, 3), e);
            return false;
        }
    }

    /**
     * Shows a bitmap creative in the ratio frame. The background layers go in first and the image
     * view after them, so the image draws on top; the logo layout is filled last. An image under
     * 150 px on either side keeps its own pixel size, centred, instead of being stretched by
     * FIT_CENTER to fill the frame: a 120 x 400 bitmap is laid out at 120 x 400.
     */
    @Override
    public void setImageViewParams(Bitmap bmp) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bmp);
        imageView.setId(R.id.zc1);

        int bmpW = bmp.getWidth();
        int bmpH = bmp.getHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        if (bmpW < 150.0f || bmpH < 150.0f) {
            lp.width = bmpW;
            lp.height = bmpH;
        }
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 146) + layoutType + TextDecoder.decode(new byte[]{}, 203) + ratioLayout.getRatio());
        // The background gets its own mutable RGB_565 copy, so closeAd can recycle it without
        // touching the bitmap passed in.
        backgroundBitmap = bmp.copy(Bitmap.Config.RGB_565, true);
        applyBackground(ratioLayout, backgroundBitmap);
        ratioLayout.addView(imageView, lp);
        setGGLogo(ggLogoLayout);
    }

    /**
     * Same ordering for a media view. The background comes from the handle's media bitmap, or from
     * the URL fallback when that is null. The view is then added at full width and its own height,
     * centred, and the logo layout is filled last.
     */
    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        applyBackground(ratioLayout, adHandle.getMediaBitmap());
        ratioLayout.addView(mediaView, lp);
        setGGLogo(ggLogoLayout);
    }
}
