/*
 * Slides a 76 dp bar over the bottom of a video screen, with a countdown text and a close label on
 * a blurred copy of the video cover, and shifts the content view up by the same height.
 * addBackgroundImage must run before buildBottomBar, because buildBottomBar adds the bar to the
 * container and animates the content view that addBackgroundImage stores. reset cancels running
 * animators, hides the bar and background, returns the content to its place and resets the video
 * controller; both the close label and fadeOutAndClose go through it.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.codec.text.strings.table.TextDecoder;

import com.bytedance.sdk.component.adexpress.utils.DisplayUtil;
import com.bytedance.sdk.component.adexpress.utils.ImageBlur;
import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.adslot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoController;
import com.bytedance.sdk.openadsdk.net.ImageRequest;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.guard.strings.core.StringDecoder;

public class BottomBarController {

    private final TTBaseVideoActivity activity;
    private final AdModel adInfo;
    private final VideoController videoController;

    /**
     * Kept so reset can cancel them mid-run; reset clears a field only when its animator is still
     * running.
     */
    private ObjectAnimator slideAnimator;
    private ObjectAnimator contentAnimator;

    private LinearLayout bottomBar;
    private TextView titleView;
    private ImageView backgroundImage;

    /**
     * Set by addBackgroundImage; buildBottomBar and fadeOutAndClose use them without null checks.
     */
    private ViewGroup container;
    private View contentView;

    public BottomBarController(TTBaseVideoActivity activity, AdModel adInfo,
                               VideoController videoController)  {
        this.activity = activity;
        this.adInfo = adInfo;
        this.videoController = videoController;
    }

    /**
     * Resets the bar first, then fades the content view from 1 to 0.3 over 1000 ms before telling
     * the video controller the fade is done.
     */
    public void fadeOutAndClose() {
        reset();
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(
                contentView,
                StringDecoder.decode(new byte[]{}, 205),
                1f, 0.3f);
        fadeAnim.setDuration(1000);
        fadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restores full opacity at the end so the content is not left dimmed after the
                // fade.
                contentView.setAlpha(1f);
                videoController.notifyFadeFinished();
            }
        });
        fadeAnim.start();
    }

    public void reset() {
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
        if (contentAnimator != null && contentAnimator.isRunning()) {
            contentAnimator.cancel();
            contentAnimator = null;
        }
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }

        if (contentView != null) {
            contentView.setTranslationY(0);
        }

        if (backgroundImage != null) {
            backgroundImage.setVisibility(View.GONE);
        }

        // Runs on every reset, even if no bar was ever built.
        videoController.resetState();
    }

    /**
     * Looks up a system dimension by name; getIdentifier gives 0 when nothing matches, so the
     * method then returns 0.
     */
    public int getNavigationBarHeight() {
        int resourceId = activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 191),
                TextDecoder.decode(new byte[]{}, 25));
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public void addBackgroundImage(ViewGroup parentLayout, View content) {
        container = parentLayout;
        contentView = content;

        backgroundImage = new ImageView(activity);
        // Full width, 76 dp tall and bottom-aligned, the same height as the bar, so the blurred
        // image sits behind it.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(activity, 76));
        param.gravity = Gravity.BOTTOM;
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(backgroundImage, param);
    }

    /**
     * Builds the title and close label, starts the cover blur, adds the bar to the container and
     * slides it in while pushing the content up.
     */
    public void buildBottomBar() {
        bottomBar = new LinearLayout(activity);
        bottomBar.setGravity(Gravity.CENTER_HORIZONTAL);
        bottomBar.setPadding(0, ScreenUtils2.dpToPx(activity, 16), 0, 0);

        FrameLayout.LayoutParams titleParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dpToPx(activity, 76));

        titleView = new TextView(activity);
        titleView.setTextSize(12);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine();
        // Truncating at the start keeps the end of a long countdown text visible.
        titleView.setEllipsize(TextUtils.TruncateAt.START);
        titleView.setGravity(Gravity.RIGHT);
        titleView.setMaxWidth(ScreenUtils2.dpToPx(activity, 260));
        bottomBar.addView(titleView);

        TextView close = new TextView(activity);
        close.setTextSize(12);
        close.setTextColor(Color.WHITE);
        close.setTypeface(Typeface.DEFAULT_BOLD);
        close.setGravity(Gravity.CENTER);
        close.setSingleLine();
        close.setText(StringDecoder.decode(new byte[]{}, 43));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping close only resets the bar and content; no other callback is fired.
                reset();
            }
        });
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.leftMargin = ScreenUtils2.dpToPx(activity, 10);
        bottomBar.addView(close, closeParams);
        // Loads the cover asynchronously with blur radius 25; the background shows later, or never
        // if loading fails.
        loadBlurBackground(25, AdVideoInfo.getVideoCoverUrl(adInfo));

        // Same 76 dp as the bar's layout height; used as both the slide distance and the content
        // shift.
        int height = ScreenUtils2.dpToPx(activity, 76);

        container.addView(bottomBar, titleParam);

        try {
            int screenHeight = DisplayUtil.getScreenHeight(activity);
            // extra space below the visible screen area that the bar must slide past
            int bottomHeight;
            // In the immersive case the extra space is the real screen height minus the usable
            // height minus the navigation bar, e.g. 2400 - 2260 - 140 = 0.
            if (ScreenUtils2.needsImmersiveCompat(activity)) {
                bottomHeight = DisplayUtil.getRealScreenHeight(activity) - screenHeight;
                bottomHeight -= getNavigationBarHeight();
            } else
                bottomHeight = ScreenUtils2.getSystemDimensionSize(activity);
            // Target position of the bar: with screenHeight 2000, height 228 (76 dp at density 3)
            // and bottomHeight 0, it animates from 2000 to 1772.
            int evHeight = screenHeight - height + bottomHeight;
            slideAnimator = ObjectAnimator.ofFloat(bottomBar, StringDecoder.decode(new byte[]{}, 116), screenHeight, evHeight);
            slideAnimator.setDuration(300);
            slideAnimator.start();

            // Moves the content from 0 to -height over the same 300 ms so it rises with the bar;
            // reset puts it back to 0.
            contentAnimator = ObjectAnimator.ofFloat(contentView,
                    TextDecoder.decode(new byte[]{}, 20), 0f, -height);
            contentAnimator.setDuration(300);
            contentAnimator.start();

        } catch (Throwable th) {
            LogUtils2.e(StringDecoder.decode(new byte[]{}, 171), "" + th.getMessage());
        }
    }

    public void loadBlurBackground(final int radius, String url) {
        // Requests the image in ARGB_8888 with two retries.
        ImageRequest.create(url).setRetryCount(2).setConfig(Bitmap.Config.ARGB_8888).into(
                new ImageCallback<Bitmap>() {
                    @Override
                    @ATSMethod(1)
                    public void onSuccess(ImageResponse<Bitmap> response) {
                        try {
                            Bitmap bitmap = response.getResult();
                            if (bitmap == null) {
                                return;
                            }
                            // An RGB_565 result is copied to a mutable ARGB_8888 bitmap before
                            // blurring; other configs are passed through unchanged.
                            if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
                                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            }
                            Bitmap blurBitmap = ImageBlur.blur(activity, bitmap, radius);
                            // A null blur result leaves both views untouched.
                            if (blurBitmap == null) {
                                return;
                            }
                            final Drawable blurDrawable = new BitmapDrawable(activity.getResources(), blurBitmap);
                            // The views are updated inside the posted runnable and checked for
                            // null, since the load can finish before they are created or after
                            // they change.
                            ThreadPoolHelper.execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (bottomBar != null) {
                                        bottomBar.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 48)));
                                    }
                                    if (backgroundImage != null) {
                                        backgroundImage.setImageDrawable(blurDrawable);
                                    }
                                }
                            });
                        } catch (Throwable th) {
                            LogUtils2.e(StringDecoder.decode(new byte[]{}, 210), th.getMessage());
                        }
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFailed(int i, String s, Throwable throwable) {

                    }
                },
                4);
    }

    /**
     * Reports the same silent params through both report overloads; a null slot reports nothing.
     */
    public void reportAdEvent(AdSlot2 adSlot2) {
        AdEventParams adEventParams = new AdEventParams();
        adEventParams.setSilent(true);
        if (adSlot2 != null) {
            adSlot2.report(adEventParams);
            adSlot2.report(null, adEventParams);
        }
    }

    /**
     * Sets the title to a prefix, the counter and a suffix; does nothing before buildBottomBar has
     * created the title view.
     */
    public void updateCountdown(long counter) {
        if (titleView != null) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 143));
            builder.append(counter);
            builder.append(StringDecoder.decode(new byte[]{}, 11));
            titleView.setText(builder.toString());
        }
    }
}
