/*
 * Shows a tip card on the reward page, slides it out and back on a timed animation, and forwards
 * taps to the page controller. bindView must run before bindData, because bindData writes the
 * title into the view that bindView finds. playTipsAnimation builds a three-step sequence on the
 * bound root and reports to a TipsFinishListener when it stops.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.Task;
import com.stringguard.runtime.util.StringDecoder;

public final class CardTipsPresenter extends BaseTipsCard
        implements View.OnClickListener {
    /**
     * Called once the tip animation ends or is cancelled, or right away when there is no root view
     * to animate.
     */
    public interface TipsFinishListener {
        void onFinish();
    }

    private TextView titleView;
    private RewardPageContext controller;

    public CardTipsPresenter(RewardPageContext controller) {
        this.controller = controller;
    }

    private static Animator createEnterAnimator(final View tipsRootView) {
        if (tipsRootView == null) {
            return null;
        }
        // 获取Y轴偏移距离, 往上偏移
        final int offsetY = tipsRootView.
                getContext().getResources().getDimensionPixelSize(
                R.dimen.ksad_live_card_tips_animation_y);
        // Cubic-bezier ease-out from control points (0,0) and (0.58,1), so motion starts fast and
        // settles slowly; the enter and exit steps share it.
        final Interpolator interpolator = PathInterpolatorCompat.create(0, 0, 0.58f, 1);
        // Enter, hold for 2.5s, then exit, played one after another
        ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(tipsRootView, StringDecoder.decode(new byte[]{}, 245),
                -offsetY).setDuration(500);
        enterAnimator.setInterpolator(interpolator);
        // Animating from 1f to 1f changes nothing visible, so this step only fills the 2500 ms
        // pause between enter and exit.
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(tipsRootView, StringDecoder.decode(new byte[]{}, 153),
                1f, 1f).setDuration(2500);
        ObjectAnimator exitAnimator = ObjectAnimator.ofFloat(tipsRootView, StringDecoder.decode(new byte[]{}, 60),
                0f).setDuration(500);
        exitAnimator.setInterpolator(interpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        // Total run is 500 + 2500 + 500 = 3500 ms.
        animatorSet.playSequentially(enterAnimator, holdAnimator, exitAnimator);
        return animatorSet;
    }

    public final void playTipsAnimation(final TipsFinishListener finishListener,
                                        final long delayTime) {
        // A null result means bindView has not set rootView yet, so the listener is told at once.
        final Animator animator = createEnterAnimator(rootView);
        if (animator == null) {
            finishListener.onFinish();
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        });
        // Start is held back a fixed 500 ms, so the listener fires about 500 + 3500 = 4000 ms
        // after this call.
        rootView.postDelayed(new Task() {
            @Override
            public final void doTask() {
                animator.start();
            }
        }, 500);
    }

    public final void bindView(ViewGroup tipsRootView) {
        super.bindView(tipsRootView, R.id.ksad_card_tips_view,
                R.id.ksad_card_tips_root);
        // The title view is looked up only on the first bind, so later calls keep the first one
        // found.
        if (titleView == null) {
            titleView = (TextView) rootView.findViewById(R.id.ksad_card_tips_title);
        }
        rootView.setOnClickListener(this);
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // Only taps on the card root reach the controller, with fixed arguments.
        if (v.equals(rootView)) {
            controller.handleClick(1, controller.mContext,
                    1, 1);
        }
    }

    @Override
    public final void bindData(TipsCardModel tipsCardModel) {
        super.bindData(tipsCardModel);
        final AdTemplate adTemplate = tipsCardModel.getAdTemplate();
        // The title is set only when the template, its title and the bound title view all exist;
        // otherwise the old text stays.
        if (adTemplate != null) {
            String title = com.kwad.sdk.core.response.adinfo.AdInfoHelper.getCardTipsInfo(adTemplate).title;
            if (title != null && titleView != null) {
                titleView.setText(title);
            }
        }
    }
}
