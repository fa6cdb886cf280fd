// Stands in for android-gif-drawable's pl.droidsonroids.gif.GifImageView (served by Maven Central, not in the offline repository here): an ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }
}
