/*
 * Image view that loads a remote image through Glide after layout: callers set a URL and a type,
 * and the next onLayout starts the request. The type decides whether the image is forced to a
 * bitmap.
 */
package com.quararo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RemoteImageView extends AppCompatImageView {

    public int defaultImageType = 1;
    public String imageUrl;
    public int imageType;

    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Load the pending URL once, then clear it so later layouts don't reload.
        if (this.imageUrl != null) {
            RequestBuilder<?> thumbnail;
            // With defaultImageType at 1, setImageType(1) forces a bitmap load; any other value,
            // such as 2, leaves Glide to choose the decoding.
            if (this.imageType == this.defaultImageType) {
                thumbnail = Glide.with(this).asBitmap().load(imageUrl);
            } else {
                thumbnail = Glide.with(this).load(this.imageUrl);
            }
            thumbnail.into(this);
            this.imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    /**
     * Setting the URL starts no load by itself; it waits for the next layout pass.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
