/*
 * Abstract base binding that holds the layout's FrameLayout as a non-null field and inflates
 * layout R.layout.ugb.
 */
package frame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

/**
 * Frame层 Binding
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Calls inflateInternal with the default DataBindingComponent and casts the result;
     * attachToRoot decides whether the new view is added to root.
     */
    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FrameLayoutBinding)inflateInternal(inflater, R.layout.ugb, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
