/*
 * Declares the abstract data-binding base for layout inq and its inflate factory. inflate calls
 * ViewDataBinding.inflateInternal with R.layout.inq and the default binding component, then
 * returns the result as this base type. The constructor passes the component, root and local field
 * count to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

public abstract class InqLayoutBinding extends ViewDataBinding  {

    public InqLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static InqLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<InqLayoutBinding>inflateInternal(inflater, R.layout.inq, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
