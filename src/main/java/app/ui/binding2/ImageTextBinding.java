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

/**
 * Base binding for layout wbg, holding one image and its text views.
 */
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
     * The first TextView argument becomes titleView, the second nameView and the third detailView.
     * Subclasses must pass them in that order.
     */
    public ImageTextBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.imageView = imageView;
        this.nameView = textView2;
        this.titleView = textView;
        this.detailView = textView3;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The cast holds only while wbg is generated as an ImageTextBinding subclass.
        return (ImageTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.wbg, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
