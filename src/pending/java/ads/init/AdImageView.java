package ads.init;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.ImageLoader;
import app.image.ImageRequest;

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
            ImageRequest requestBuilder;
            if (imageType == defaultImageType) {
                requestBuilder = ImageLoader.with(this).asBitmap().load(imageUrl);
            } else {
                requestBuilder = (ImageRequest) ((ImageRequest) ImageLoader.with(this).load(imageUrl).thumbnail()).clone();
            }
            requestBuilder.into(this);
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
