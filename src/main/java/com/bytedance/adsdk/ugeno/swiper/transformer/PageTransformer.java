/*
 * Lays out each pager page on every scroll step. Pages more than one position away are hidden.
 * Visible pages are shifted opposite to their position horizontally and offset vertically by it.
 * One transform type also tilts them about the X axis.
 */
package com.bytedance.adsdk.ugeno.swiper.transformer;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;
import com.shared.strings.codec.StringDecoder;

public class PageTransformer implements ViewPager.Transformer {

    private String transformType;

    public void setTransformType(String transformType) {
        this.transformType = transformType;
    }

    @Override
    public void transformPage(View view, float position) {
        // The negated test also hides a NaN position, because every comparison with NaN is false.
        if (position < -1 || !(position <= 1)) {
            view.setAlpha(0.0F);
        } else {
            view.setAlpha(1F);
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(position * view.getHeight());
        }
        if (TextUtils.equals(transformType, StringDecoder.decode(new byte[]{}, 204))) {
            float vy = 0;
            // Pages left of centre hinge on their bottom edge and the others on their top edge; at
            // position -0.5 the page tilts 45 degrees around y = height.
            if (position < 0) {
                vy = view.getHeight();
            } else {
                vy = 0;
            }
            view.setPivotX(view.getWidth() * 0.5F);
            view.setPivotY(vy);
            view.setRotationX(-90 * position);
        }
    }
}
