/*
 * Abstract base for bindings of layouts with one image and several texts. It holds the child views
 * as final fields and inflates layout wbg through the default binding component. Subclasses such
 * as CardAppBinding pass in views they have already resolved.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView titleView;

    /**
     * Arguments arrive as image, title, name, then detail, so subclasses must pass their views in
     * that order.
     */
    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView, TextView nameView, TextView detailView, TextView textView4) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
        this.titleView = titleView;
        this.detailView = detailView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The result is cast because inflateInternal returns a plain ViewDataBinding for the
        // layout.
        return (ImageTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.wbg, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
