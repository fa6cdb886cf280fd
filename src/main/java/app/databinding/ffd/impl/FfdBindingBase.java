/*
 * Declares the binding type for the ffd layout, exposing two TextViews, and inflates that layout
 * through the data binding runtime so the result can be cast to this type.
 */
package app.databinding.ffd.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

public abstract class FfdBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public FfdBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
                          TextView secondText, TextView fifthText, TextView sixthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static FfdBindingBase inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal uses the default component; the cast holds because the ffd mapper
        // produces an FfdBindingImpl for R.layout.ffd when the root tag matches.
        return (FfdBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.ffd, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
