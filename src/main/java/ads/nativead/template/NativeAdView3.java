/*
 * Builds a template native ad view in one of two layouts and fills it from the ad handle's
 * description, button text, title, media and logo. initView must run first: it inflates the layout
 * through initLayout, caches the child views and wires the listeners, and later calls use
 * rootView, closeButton, mediaView and logoLayout without null checks. setImageViewParams or
 * setMediaViewParams then fill the media container, and an image shown there may be kept in
 * imageBitmap3 until closeAd recycles it. loadAd reveals the close button, at once or after the
 * refresh interval, and starts an endless pulse on one child view.
 */
package ads.nativead.template;

import app.ads.nativead2.NativeAdHandle;
import app.ads.config.ActivityHost;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import ad.ui.container.BaseTemplateAdView;
import app.assets.AdLogUtil;
import app.image.loader.ImageLoader.LoadListener;
import app.util.text.codec.TextDecoder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.guard.strings.codec.StringDecoder;
import com.mykj.mjqlzs.R;
import com.telvirix.sdk.RatioFrameLayout;

/**
 * Extends the base template view, from which it inherits session, adHandle, views, viewConfig and
 * animator, none of which are declared here.
 */
public class NativeAdView3 extends BaseTemplateAdView {

    private static final String TAG =StringDecoder.decode(new byte[]{}, 160);
    /**
     * Style read from the session in initLayout; any value other than 17 is forced to 16, so
     * insertSeparator only changes text when the fallback or style 16 applies.
     */
    private int adStyle;
    /**
     * Layout resource chosen from adStyle and inflated once in initLayout.
     */
    private int layoutRes;
    private ImageView closeButton;
    private TextView bodyView;
    private RatioFrameLayout mediaView;
    private TextView titleView;
    private TextView subtitleView;
    /**
     * Bitmap owned by this view: a copy made in setImageViewParams or a bitmap loaded from the
     * image URL, recycled and cleared in closeAd.
     */
    private Bitmap imageBitmap3;
    /**
     * Root of the inflated layout, found by id; null until initLayout runs.
     */
    private View rootView;
    /**
     * Created in initView rather than found in the layout, it gets the same id passed to the
     * ViewBinder as the icon id and is placed at the bottom right of the media container.
     */
    private LinearLayout logoLayout;

    public NativeAdView3(@NonNull Context context, @NonNull NativeAdData loadedAd) {
        super(context, loadedAd);
    }

    /**
     * 格式化文本
     */
    private String insertSeparator(String input) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(input)) return input;
        // Only a four-character text in style 16 is split: its first two characters, then a
        // separator, then the last two; any other length, or style 17, returns the input as is.
        if (4 == input.length() && adStyle == 16) {
            return input.substring(0, 2) +TextDecoder.decode(new byte[]{}, 37) + input.substring(2);
        }
        return input;
    }

    /**
     * 添加图片和logo到指定容器
     *
     * @param mediaContainer 可广告交互按照区域
     * @param Alt2Logo               这次用到的bitmap
     */
    private void addImageViews(RatioFrameLayout mediaContainer, Bitmap Alt2Logo) {
        // Fills the media container in one of three ways: a given bitmap is shown directly,
        // otherwise the ad's image URL, if any, is loaded asynchronously into an empty image view,
        // and with neither, only a background colour is set.
        if (Alt2Logo != null) {
            // 显示图片
            ImageView imageView = createImageView(getContext(), Alt2Logo);
            mediaContainer.addView(imageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            // 添加覆盖类型的logo
            ImageView logoView = new ImageView(getContext());
            // The overlay drawable is stretched over the whole container with FIT_XY, and because
            // it is added after the image view it draws on top of it.
            logoView.setScaleType(ImageView.ScaleType.FIT_XY);
            logoView.setImageResource(R.drawable.c30);
            mediaContainer.addView(logoView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // This image view starts empty; the listener below captures it and sets the bitmap
                // only when loading succeeds.
                ImageView imageView = createImageView(getContext(), null);
                mediaContainer.addView(imageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                // 添加覆盖类型的logo
                ImageView logoView = new ImageView(getContext());
                logoView.setScaleType(ImageView.ScaleType.FIT_XY);
                logoView.setImageResource(R.drawable.c30);
                mediaContainer.addView(logoView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(imageUrl, new LoadListener() {
                    @Override
                    public void onLoadFail(String url, String error) {
                        // Without a session the callback only logs and returns, leaving the
                        // container as it is.
                        if (null == session) {
                            AdLogUtil.Logger2.logDebug(StringDecoder.decode(new byte[]{}, 25),
                                    StringDecoder.decode(new byte[]{}, 3));
                            return;
                        }
                        AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 206), TextDecoder.decode(new byte[]{}, 44) + error);
                        // On failure the container gets a fixed background colour where the image
                        // would be.
                        mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 134)));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (null == session) {
                            AdLogUtil.Logger2.logDebug(StringDecoder.decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 32));
                            return;
                        }
                        // A success callback with no bitmap is handled like a failure and falls
                        // back to a background colour.
                        if (null == bitmap) {
                            AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 193));
                            mediaContainer.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 162)));
                            return;
                        }
                        AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 100));
                        // The loaded bitmap is kept so that closeAd can recycle it.
                        imageBitmap3 = bitmap;
                        imageView.setImageBitmap(bitmap);
                    }
                });
            } else {
                // With neither a bitmap nor a URL, the container only gets a background colour.
                mediaContainer.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 96)));
            }
        }
        // This log runs after every branch, including before an asynchronous load has finished.
        AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 113), TextDecoder.decode(new byte[]{}, 146));
    }

    private void initLayout() {
        // Reads the style from the session, so session must be non-null by the time initView runs.
        adStyle = session.getStyle();
        // 只支持样式 16 和 17，其余按 16 处理
        switch (adStyle) {
            case 17:
                layoutRes = R.layout.en8;
                break;
            case 16:
                layoutRes = R.layout.o38;
                break;
            default:
                // The fallback also overwrites adStyle, so later insertSeparator calls behave as
                // in style 16.
                adStyle = 16;
                session.logMessage(TextDecoder.decode(new byte[]{}, 224), TextDecoder.decode(new byte[]{}, 104));
                layoutRes = R.layout.o38;
                break;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // The layout is inflated without a parent and added centred, at full width and
        // wrap-content height.
        addView(LayoutInflater.from(getContext()).inflate(layoutRes, null), layoutParams);
        setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 39)));
        // rootView is looked up through this view's hierarchy, so both layouts must contain this
        // id.
        rootView = findViewById(R.id.rzx);
    }

    /**
     * 设置监听
     */
    private void setViewListener(TextView titleView) {
        // An empty listener still makes the whole ad view clickable, so taps on its background are
        // consumed by this view.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each download callback rewrites the button text in titleView; each returns early when
        // the ad has no button text, and every new label passes through insertSeparator so style
        // 16 keeps its split.
        adHandle.addDownloadListener(new NativeAdHandle.DownloadListener() {
            @Override
            public void onDownloadFailed(int state, String desc) {
                if (TextUtils.isEmpty(adHandle.getButtonText())) {
                    return;
                }
                if (null != titleView) {
                    // On failure the ad's own button text is shown again.
                    titleView.setText(insertSeparator(adHandle.getButtonText()));
                }
            }

            @Override
            public void onDownloadFinished() {
                if (TextUtils.isEmpty(adHandle.getButtonText())) {
                    return;
                }
                if (null != titleView) {
                    // Finishing and starting show fixed labels in place of the ad's button text.
                    titleView.setText(insertSeparator(TextDecoder.decode(new byte[]{}, 158)));
                }
            }

            @Override
            public void onDownloadProgress(int state) {
            }

            @Override
            public void onDownloadStarted() {
                if (TextUtils.isEmpty(adHandle.getButtonText())) {
                    return;
                }
                if (null != titleView) {
                    titleView.setText(insertSeparator(TextDecoder.decode(new byte[]{}, 243)));
                }
            }
        });

        // After each layout pass the entry view is compared with the root's size; while it is
        // smaller in either dimension it is resized and another pass follows, and once it matches
        // or exceeds both sizes the listener removes itself. Example: root 1080x600, entry
        // 1000x600 gives a resize to 1080x600, then on the next pass the listener is removed.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // These are the root's own parameters; their width and height are set to the
                // root's current size and the same object is then given to the entry view.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                int rootWidth = rootView.getWidth();
                int rootHeight = rootView.getHeight();
                View rukou = rootView.findViewById(R.id.jd1);

                int rukouWidth = rukou.getWidth();
                int rukouHeight = rukou.getHeight();

                if (rukouWidth < rootWidth || rukouHeight < rootHeight) {
                    params.width = rootWidth;
                    params.height = rootHeight;
                    rukou.setLayoutParams(params);
                } else {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through this class's closeAd, which also recycles the kept bitmap.
                closeAd();
            }
        });
    }

    @Override
    public void loadAd(final ActivityHost apps, String adId) {
        // The base class load runs first; session is then read for the refresh interval.
        super.loadAd(apps, adId);
        // The close button, hidden at the end of initView, reappears after this many milliseconds,
        // or at once when the value is zero or negative.
        int closeBtnShowTime = getRefreshInterval(session);
        if (closeBtnShowTime > 0) {
            // new Handler() binds to the calling thread's looper, so loadAd must run on a thread
            // that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(VISIBLE);
                }
            }, closeBtnShowTime);
        } else {
            closeButton.setVisibility(VISIBLE);
        }
        View target = rootView.findViewById(R.id.b_m);
        AnimatorSet animatorSet = new AnimatorSet();
        // Two properties of the target animate 1 → 0.8 → 1 together and repeat forever; the set's
        // 1000 ms duration applies to each of them.
        ObjectAnimator pulseAnimation = ObjectAnimator.ofFloat(target, TextDecoder.decode(new byte[]{}, 227), 1f, 0.8f, 1f);
        ObjectAnimator yAnimation = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, 146), 1f, 0.8f, 1f);
        pulseAnimation.setRepeatCount(-1);
        yAnimation.setRepeatCount(-1);
        animatorSet.setDuration(1000).play(pulseAnimation).with(yAnimation);
        // Stored in the inherited animator field so it stays reachable after this method returns.
        animator = animatorSet;
        animator.start();
    }

    @Override
    public void closeAd() {
        // The base close runs first; the kept bitmap is then recycled and the field cleared, so a
        // second call skips this step.
        super.closeAd();
        if (imageBitmap3 != null && !imageBitmap3.isRecycled()) {
            imageBitmap3.recycle();
            imageBitmap3 = null;
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 245);
    }

    @Override
    public void initView() {
        initLayout();
        // The binder maps the title, media, icon, privacy and extra roles to ids in the inflated
        // layout; the privacy and extra ids are the same ones used below for subtitleView and
        // bodyView.
        viewConfig = new ViewBinder.Builder(rootView)
                .setTitleId(R.id.mx2)
                .setMediaViewId(R.id.g6g)
                .setIconId(R.id.vcl)
                .setPrivacyId(R.id.x1f)
                .setExtraId(R.id.mym);

        closeButton = findViewById(R.id.dz1);
        logoLayout = new LinearLayout(getContext());
        subtitleView = findViewById(R.id.x1f);
        mediaView = findViewById(R.id.g6g);
        bodyView = findViewById(R.id.mym);
        titleView = findViewById(R.id.mx2);

        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.vcl);

        views.add(rootView);
        views.add(mediaView);
        views.add(titleView);

        // A null or empty description hides the body view but keeps its space, since an INVISIBLE
        // view still takes part in layout.
        String body = (!TextUtils.isEmpty(adHandle.getDesc())) ? adHandle.getDesc() : "";
        if (!TextUtils.isEmpty(body)) {
            bodyView.setText(body);
        } else {
            bodyView.setVisibility(INVISIBLE);
        }

        String action = adHandle.getButtonText();
        // A missing button text falls back to a fixed label, which is then formatted the same way
        // as the download labels.
        action = (!TextUtils.isEmpty(action)) ? action : StringDecoder.decode(new byte[]{}, 90);
        action = insertSeparator(action);
        titleView.setText(action);

        // Only the subtitle view is null-checked; when present it shows the ad title or a fixed
        // fallback and is added to views.
        if (null != subtitleView) {
            String app =(!TextUtils.isEmpty(adHandle.getTitle())) ? adHandle.getTitle() :StringDecoder.decode(new byte[]{}, 173);
            subtitleView.setText(app);
            views.add(subtitleView);
        }

        setViewListener(titleView);

        // Hidden here and shown by loadAd, so the close button takes no taps until the delay ends.
        closeButton.setVisibility(INVISIBLE);
    }

    @Override
    public boolean isReady() {
        // Always reports ready; as a side effect it makes this view fill its parent, centred.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap imageBitmap) {
        // The container receives, in this order, the full-size copy and overlay from
        // addImageViews, a centred FIT_CENTER view of the original bitmap, and the logo row at the
        // bottom right; later children draw on top.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(imageBitmap);
        imageView.setId(R.id.zc1);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // imageBitmap must be non-null, since copy is called on it; the mutable RGB_565 copy is
        // what closeAd recycles, not the caller's bitmap.
        imageBitmap3 = imageBitmap.copy(Bitmap.Config.RGB_565, true);
        //拼接样式logo
        addImageViews(mediaView, imageBitmap3);
        mediaView.addView(imageView, layoutParams);

        FrameLayout.LayoutParams logoparams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logoparams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaView.addView(logoLayout, logoparams);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView2) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // The container's ratio is fixed at 1.6 before any children are added.
        mediaView.setRatio(1.6f);
        AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 177), TextDecoder.decode(new byte[]{}, 90) + 1.6f);
        // The ad's media bitmap, possibly null, chooses the addImageViews branch: shown directly,
        // loaded from the URL, or background colour only. Only the URL branch stores a bitmap for
        // closeAd to recycle.
        Bitmap bitmap = adHandle.getMediaBitmap();
        addImageViews(mediaView, bitmap);

        // A ConstraintLayout child is added with its own or default parameters; any other view is
        // stretched to fill the container and centred.
        if (mediaView2 instanceof ConstraintLayout) {
            mediaView.addView(mediaView2);
        } else {
            mediaView.addView(mediaView2, layoutParams);
        }

        FrameLayout.LayoutParams logoparams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logoparams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // As in setImageViewParams, the logo row is added last so it sits above the media at the
        // bottom right, and setGGLogo fills it only after it is attached.
        mediaView.addView(logoLayout, logoparams);

        setGGLogo(logoLayout);
    }
}
