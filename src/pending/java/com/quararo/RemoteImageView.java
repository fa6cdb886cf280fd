package com.quararo;

import OO0O.o00ooo0o.ooO0O0OO.OOo0O_2;
import OO0O.o00ooo0o.ooO0O0OO.ooOOOOo_2;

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
            OOo0O_2 thumbnail;
            if (this.imageType == this.defaultImageType) {
                thumbnail = ooOOOOo_2.oOOoOOoo(this).oO0OoooO().oO00OooO(imageUrl);
            } else {
                thumbnail = ooOOOOo_2.oOOoOOoo(this).o0o0O(this.imageUrl).oo0O0().oOO0OOoo();
            }
            thumbnail.oOoOoo0(this);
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
