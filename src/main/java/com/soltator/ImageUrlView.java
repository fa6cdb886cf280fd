/*
 * Image view that loads imageUrl through Glide during layout, at most once per URL. The loaded
 * flag is cleared by setImageUrl, which then requests a new layout so the next onLayout starts the
 * load.
 */
package com.soltator;

import app.display.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.mykj.mjqlzs.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class ImageUrlView extends AppCompatImageView {

    /**
     * Read only when a load starts, so changing it does not reload an image that has already
     * loaded.
     */
    public int imageType;
    public String imageUrl = "";

    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public ImageUrlView(@NonNull Context context) {
        super(context);
    }

    public ImageUrlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageUrlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = right - left;
        int height = bottom - top;
        if (!TextUtils.isEmpty(imageUrl)) {
            // compareAndSet ensures repeated layout passes start only one request for each URL.
            if (loaded.compareAndSet(false, true)) {
                // When both sides are zero or negative, the fallback size is 360 by 640 dp.
                // Otherwise the override is a square of the larger side, so 300 by 200 px loads at
                // 300 by 300.
                int valueWidth = (width <= 0 && height <= 0) ? DensityUtil.dpToPx(getContext(), 360.0F) : Math.max(width, height);
                int valueHeight = (width <= 0 && height <= 0) ? DensityUtil.dpToPx(getContext(), 640.0F) : Math.max(width, height);
                // Type 1 loads as a bitmap with no crop or placeholder. Any other value uses
                // centerCrop, no animation, and the empty-image placeholder.
                RequestBuilder<?> requestBuilder = (imageType == 1) ? Glide.with(this).asBitmap().load(imageUrl) :
                        Glide.with(this).load(imageUrl).centerCrop().dontAnimate().placeholder(R.drawable.gdt_icon_image_empty);
                requestBuilder.override(valueWidth, valueHeight).into(this);
            }
        }
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String url) {
        // A null url throws here. Setting the same URL again does not reload.
        if (!url.equals(imageUrl)) {
            imageUrl = url;
            loaded.set(false);
            requestLayout();
        }
    }
}
