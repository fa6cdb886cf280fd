/*
 * An image view that puts off a Glide load until layout. setImageUrl stores a URL, and the next
 * onLayout starts the load into this view. An imageType equal to defaultImageType (1) loads the
 * image as a bitmap, and any other value loads it center-cropped.
 */
package ads.init;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class AdImageView extends AppCompatImageView {
    public int imageType;
    public String imageUrl;
    public int defaultImageType = 1;

    public AdImageView(Context context) {
        super(context);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Load the pending URL once the view has been laid out
        if (imageUrl != null) {
            RequestBuilder<?> requestBuilder;
            if (imageType == defaultImageType) {
                requestBuilder = Glide.with(this).asBitmap().load(imageUrl);
            } else {
                requestBuilder = Glide.with(this).load(imageUrl).centerCrop().clone();
            }
            requestBuilder.into(this);
            // Clearing the URL means later layout passes don't reload the image. A new load only
            // starts after setImageUrl is called again.
            imageUrl = null;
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
