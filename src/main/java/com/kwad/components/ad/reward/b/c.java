/*
 * Presenter that opens a coupon dialog on the reward page, anchored at the centre of the first
 * entry in the root container's coupon list. J copies the ad template from the shared caller
 * context qV, and showDialog reads that template later, so J must run first. The flag rL turns
 * showDialog into a no-op once the dialog has been opened. The static accessors let other classes
 * read the template and set the flag.
 */
package com.kwad.components.ad.reward.b;

import app.shared.codec.text.impl.StringDecoder;
import app.shared.log.impl.LogHelper;
import com.strings.codec.impl.TextDecoder;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.screen.ViewUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.bg;

public final class c extends com.kwad.components.ad.reward.presenter.b implements b.a {
    private AdTemplate mAdTemplate;

    /**
     * Stays false until the posted task opens the dialog; showDialog checks it so the dialog opens
     * at most once per presenter.
     */
    private boolean rL = false;

    public static AdTemplate a(c presenter) {
        return presenter.mAdTemplate;
    }

    /**
     * Needs the reward-side check on the ad info to pass and a product that has a non-null,
     * non-empty coupon list; a missing product gives false.
     */
    private static boolean l(AdInfo adInfo) {
        AdProductInfo productInfo = AdInfoUtils.getAdProductInfo(adInfo);
        return com.kwad.components.ad.reward.a.b.i(adInfo) && productInfo != null && !productInfo.isCouponListEmpty();
    }

    @Override
    public final void J() {
        super.J();
        // Caches the template that showDialog and the posted task later pass to b.a.
        mAdTemplate = ((com.kwad.sdk.mvp.a) qV).mAdTemplate;
    }

    @Override
    public final void hj() {
        qV.a(1, getContext(), 29, 1);
    }

    public final void showDialog() {
        String tag = StringDecoder.decode(new byte[]{}, 152);
        LogHelper.logBoolean(new StringBuilder(TextDecoder.decode(new byte[]{}, 101)), rL, tag);
        if (rL) {
            return;
        }

        AdInfo adInfo = AdInfoHelper.getAdInfo(mAdTemplate);
        ViewGroup couponListLayout = (ViewGroup) qV.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        if (couponListLayout == null) {
            return;
        }

        // Anchors on the first child when the list has children, and on the list container itself
        // when it is empty.
        View couponLayout = couponListLayout;
        if (couponListLayout.getChildCount() > 0) {
            couponLayout = couponListLayout.getChildAt(0);
        }
        final int[] center = ViewUtils.getViewCenter(couponLayout);

        if (l(adInfo) && center != null) {
            // Posted to the view's queue, so the dialog call and the flag update run later on the
            // UI thread, not inside showDialog.
            couponLayout.post(new bg() {
                @Override
                public final void doTask() {
                    String innerTag = StringDecoder.decode(new byte[]{}, 43);
                    LogHelper.logInt(new StringBuilder(TextDecoder.decode(new byte[]{}, 92)).append(center[0])
                            .append(StringDecoder.decode(new byte[]{}, 249)), center[1], innerTag);

                    b.a(c.this.getActivity(), mAdTemplate, c.this, center);
                    rL = true;
                }
            });
        }
    }

    // 始终置为 true，不使用传入的值
    public static boolean a(c presenter, boolean shown) {
        presenter.rL = true;
        return true;
    }
}
