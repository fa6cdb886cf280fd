/*
 * Builds and animates the coupon dialog's content: it inflates the layout, fills its texts from
 * the ad's first coupon and runs a timed show, fade and exit sequence. bindAdTemplate fills the
 * texts through CouponDisplay, then posts a task to the root view that plays the card's 300 ms
 * show animation. When that ends, the task reports event 169, fades the background over the
 * configured stay duration and, after the same delay, plays the exit animation. The exit ends by
 * calling onCouponDismiss on the listener, while a tap on the action button calls onCouponClick at
 * any time. A startLocation with two coordinates adds offset animators to the exit.
 */
package com.kwad.components.ad.reward.coupon;

import app.codec.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.apkinfo.RewardIconPresenter;
import com.kwad.components.ad.reward.apkinfo.TipsCardModel;
import com.kwad.components.ad.reward.config.RewardConfigManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.screen.ViewUtils;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.text.codec.core.TextDecoder;

import java.util.List;

public final class CouponDialogView extends RewardIconPresenter implements View.OnClickListener {

    /* ---------- Fields -------------------------------------------------- */

    private final ViewGroup rootView;

                  private View          cardView;
                  private ImageView     bgView;
    private       TextView              titleView;
    private       TextView              contentView;
    private       TextView              descView;
    private       Button                actionButton;

    /**
     * Set by the owning fragment after construction and read again when the exit animation ends,
     * so a null listener at that moment drops the dismiss callback.
     */
    @Nullable private CouponActionListener listener;
    /**
     * Screen coordinates {x, y} used to compute the exit offset; null or fewer than two entries
     * disables the offset animators.
     */
    @Nullable private int[]               startLocation;

    /* ---------- Constructor -------------------------------------------- */

    public CouponDialogView(Context context,
                            @Nullable ViewGroup parent,
                            @Nullable int[] startLocation) {
        this.startLocation = startLocation;
        rootView = (ViewGroup) ContextHelper2.inflateView(
                context, R.layout.ksad_reward_coupon_dialog, parent, false);

        // actionButton must exist in the layout, since bindViews calls setOnClickListener on it
        // without a null check; the other views are null-checked later in bindCouponDisplay.
        bindViews(rootView);
    }

    /* ---------- Public API --------------------------------------------- */

    @Override
    public ViewGroup getRootView() { return rootView; }

    /** Listener for user actions inside the dialog */
    public interface CouponActionListener {
        void onCouponClick();
        void onCouponDismiss();
    }

    public void setListener(@Nullable CouponActionListener l) {
        this.listener = l;
    }

    @Override
    public void onClick(View v) {
        // Only the action button triggers a callback, and bindViews registers this listener on no
        // other view.
        if (v.equals(actionButton) && listener != null) {
            listener.onCouponClick();
        }
    }

    /* ---------- Bind method -------------------------------------------- */

    @Override
    public void bindAdTemplate(TipsCardModel model) {
        super.bindAdTemplate(model);
        // Only the first coupon is shown; with no coupon the layout keeps its inflated texts.
        bindCouponDisplay(CouponDisplay.fromTemplate(model.getAdTemplate()));
        // One value serves as both the background fade length and the delay before the exit, so
        // the exit starts as the fade finishes.
        final long duration = RewardConfigManager.getCouponStayDuration();
        // Posting to the root view defers the animation to a later pass of the UI thread's queue,
        // once the view is attached to the dialog.
        rootView.post(new Task() {
            @Override
            public void doTask() {
                Animator showAnimator = createCardShowAnimator(CouponDialogView.this, getCardView());
                showAnimator.addListener(new AnimatorListenerAdapter(){
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The listener removes itself so the event is reported and the exit
                        // scheduled only once for this animator.
                        showAnimator.removeListener(this);
                        // 显示完成
                        AdLogModel.reportAdEvent(
                                model.getAdTemplate(),
                                169,
                                null
                        );
                        startFadeOutAnimator(CouponDialogView.this, getBgView(), duration).start();

                        ExceptionUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playExitAnimationFor(CouponDialogView.this);
                            }
                        }, null, duration);
                    }
                });
                showAnimator.start();
            }
        });
    }

    /* ---------- Internal bind ------------------------------------------ */

    private void bindCouponDisplay(CouponDisplay display) {
        // A null display leaves every text as inflated; each view is also null-checked because
        // bindViews does not verify them.
        if (display == null) return;
        if (titleView != null) titleView.setText(display.getTitle());
        if (contentView != null) contentView.setText(display.getValueSpan(rootView.getContext()));
        if (descView != null) descView.setText(display.getDescText());
        if (actionButton != null) actionButton.setText(display.getActionText());
    }

    /**
     * Only builds the animator; the caller has to call start on it.
     */
    private static Animator startFadeOutAnimator(CouponDialogView view,
                                            final ImageView fadeOutView, long duration) {
        Animator fadeOutAnimator = createFadeOutAnimator(fadeOutView, duration);
        return fadeOutAnimator;
    }

    private static Animator createCardShowAnimator(CouponDialogView view, View targetView) {
        final Animator animator = createShowAnimator(targetView);
        return animator;
    }

    /**
     * Everything here plays in parallel inside one 500 ms set: two animators going from 1 to 0 on
     * a curve that stays slow and then speeds up, a hold-then-hide pair, and, when startLocation
     * is valid, two offset animators.
     */
    private Animator createExitAnimator(View cardView) {
        // 整体退场；结束后不恢复状态
        Interpolator escapePathInterpolator = PathInterpolatorCompat.create(0.89f, 0.02f, 0.72f, 1.0f);
        ObjectAnimator firstHideAnimator = ObjectAnimator.ofFloat(cardView, TextDecoder.decode(new byte[0], 36), new float[]{1.0f, 0f});
        ObjectAnimator secondHideAnimator = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[0], 17), new float[]{1.0f, 0f});
        firstHideAnimator.setInterpolator(escapePathInterpolator);
        secondHideAnimator.setInterpolator(escapePathInterpolator);

        // 起始位置有效时，追加与卡片位置差值对应的动画
        ObjectAnimator offsetXAnimator = null;
        ObjectAnimator offsetYAnimator = null;
        // The card's center is measured only when startLocation has both coordinates; a null
        // center leaves the offset animators null.
        int[] viewCenter = startLocation != null && startLocation.length >= 2 ? ViewUtils.getViewCenter(cardView) : null;
        if (viewCenter != null) {
            Interpolator offsetInterpolator = PathInterpolatorCompat.create(0.33f, 0f, 0.83f, 1.0f);
            // Each offset animator gets one value, so it animates from the property's current
            // value to startLocation minus the card's center; for example, start (100, 800) and
            // center (540, 1200) give targets −440 and −400.
            offsetXAnimator = ObjectAnimator.ofFloat(cardView, TextDecoder.decode(new byte[0], 158), new float[]{startLocation[0] - viewCenter[0]});
            offsetYAnimator = ObjectAnimator.ofFloat(cardView, TextDecoder.decode(new byte[0], 70), new float[]{startLocation[1] - viewCenter[1]});
            offsetXAnimator.setInterpolator(offsetInterpolator);
            offsetYAnimator.setInterpolator(offsetInterpolator);
        }

        // 先保持，再隐藏
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[0], 84), new float[]{1.0f, 1.0f});
        holdAnimator.setDuration(200L);

        ObjectAnimator tailHideAnimator = ObjectAnimator.ofFloat(cardView, StringDecoder.decode(new byte[0], 20), new float[]{1.0f, 0f});
        tailHideAnimator.setDuration(200L);

        AnimatorSet holdThenHideSet = new AnimatorSet();
        holdThenHideSet.playSequentially(holdAnimator, tailHideAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500L);
        // Both offset animators are created together, so checking one of them is enough.
        if (offsetXAnimator != null) {
            animatorSet.playTogether(firstHideAnimator, secondHideAnimator, holdThenHideSet, offsetXAnimator, offsetYAnimator);
        } else {
            animatorSet.playTogether(firstHideAnimator, secondHideAnimator, holdThenHideSet);
        }
        return animatorSet;
    }

    private static Animator createFadeOutAnimator(ImageView bgView, long duration) {
        // The start value is read from getAlpha() when the animator is created, not when it
        // starts, and the animation ends at 0 after the given duration.
        float alpha = bgView.getAlpha();
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(bgView, StringDecoder.decode(new byte[0], 130), new float[]{alpha, 0f});
        fadeAnimator.setDuration(duration);
        return fadeAnimator;
    }

    /**
     * Creates but does not start the set; it is started from the task that bindAdTemplate posts to
     * the root view.
     */
    private static Animator createShowAnimator(View cardView) {
        // 整体入场
        ObjectAnimator firstShowAnimator = ObjectAnimator.ofFloat(
                cardView, TextDecoder.decode(new byte[0], 54), new float[]{0f, 1.0f});
        ObjectAnimator secondShowAnimator = ObjectAnimator.ofFloat(
                cardView, TextDecoder.decode(new byte[0], 152), new float[]{0f, 1.0f});

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300L);
        animatorSet.playTogether(firstShowAnimator, secondShowAnimator);
        return animatorSet;
    }

    /* ---------- View lookup -------------------------------------------- */

    private void bindViews(ViewGroup parent) {
        cardView = parent.findViewById(R.id.ksad_coupon_dialog_card);
        bgView = (ImageView) parent.findViewById(R.id.ksad_coupon_dialog_bg);
        titleView = (TextView) parent.findViewById(R.id.ksad_coupon_dialog_title);
        contentView = (TextView) parent.findViewById(R.id.ksad_coupon_dialog_content);
        descView = (TextView) parent.findViewById(R.id.ksad_coupon_dialog_desc);
        actionButton = (Button) parent.findViewById(R.id.ksad_coupon_dialog_btn_action);
        actionButton.setOnClickListener(this);
    }

    /* ---------- Inner value object ------------------------------------- */

    public static final class CouponDisplay {
        private CharSequence title;
        private CharSequence value;
        private CharSequence descText;   // may be empty
        private CharSequence actionText;

        private CouponDisplay(@NonNull CouponInfo c) {
            title = c.displayTitle;
            value = c.displayValue;
            if (!TextUtils.isEmpty(c.displayBase)) {
                // The format pattern is applied only when displayBase is non-empty, so a coupon
                // without a base shows no description.
                descText = String.format(StringDecoder.decode(new byte[0], 11), c.displayBase);
            } else {
                descText = "";

            }
            actionText = c.displayActionWords;
        }

        /* Factory helper ─────────────────────────── */
        @Nullable
        public static CouponDisplay fromTemplate(AdTemplate tpl) {
            // A missing product, or a null or empty coupon list, gives null; when there are
            // several coupons, only the first is used.
            AdProductInfo prod = AdInfoUtils.getAdProductInfo(AdTemplateUtils.getAdInfo(tpl));
            if (prod != null) {
                List<CouponInfo> couponList = prod.couponList;
                if (couponList != null && couponList.size() > 0) {
                    return fromCouponInfo(prod.couponList.get(0));
                }
            }
            return null;
        }

        @Nullable
        private static CouponDisplay fromCouponInfo(CouponInfo c) {
            if (c == null) return null;
            return new CouponDisplay(c);
        }

        /* Accessors ──────────────────────────────── */
        public CharSequence getTitle() { return title; }
        public CharSequence getDescText() { return descText; }
        public CharSequence getActionText() { return actionText; }

        /** Returns the decoded prefix followed by the value; the first character uses the prefix text size. */
        public CharSequence getValueSpan(Context ctx) {
            // getDimensionPixelSize returns whole pixels, which the one-argument AbsoluteSizeSpan
            // constructor takes as a pixel size.
            int sizePx = ctx.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sizePx);
            SpannableString spannable = new SpannableString(StringDecoder.decode(new byte[0], 69) + value);
            spannable.setSpan(
                    sizeSpan,
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannable;
        }
    }

    /* ------------------------------------------------------------------ */
    /*  Exit animation entry                                              */
    /* ------------------------------------------------------------------ */
    public static void playExitAnimationFor(CouponDialogView view) {
        // The listener is looked up only when the animation ends, so whichever listener is set at
        // that moment receives onCouponDismiss.
        Animator animator = view.createExitAnimator(view.getCardView());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the listener keeps a restart of the same animator from calling
                // onCouponDismiss a second time.
                animator.removeListener(this);
                if (view.getListenerOf() != null) {
                    view.getListenerOf().onCouponDismiss();
                }
            }
        });
        animator.start();
    }

    /* ---------- Getters ----------------------------------------------- */

    public View getCardView() {
        return cardView;
    }
    public ImageView getBgView() {
        return bgView;
    }


    @Nullable
    public CouponActionListener getListenerOf() {
        return listener;
    }
}
