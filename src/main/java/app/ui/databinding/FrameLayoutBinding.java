/*
 * Abstract binding for layout o5a that exposes its two FrameLayout views as final fields. Every
 * static factory ends in ViewDataBinding's bind or inflateInternal with R.layout.o5a and casts the
 * result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mykj.mjqlzs.R;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout flContent;
    public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, FrameLayout flContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.flContent = flContent;
    }
    @Deprecated
    public static FrameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the registered mapper returns a FrameLayoutBinding for this
        // view. A view from a different layout will not give this type.
        return (FrameLayoutBinding) bind(component, view, R.layout.o5a);
    }

    @Deprecated
    @NonNull
    public static FrameLayoutBinding inflateLegacy(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the inflated view is returned
        // unattached.
        return (FrameLayoutBinding) inflateInternal(inflater, R.layout.o5a, null, false, component);
    }
    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent, but uses the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FrameLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root.
        return (FrameLayoutBinding) inflateInternal(inflater, R.layout.o5a, root, attachToRoot, component);
    }
    @NonNull
    public static FrameLayoutBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FrameLayoutBinding bindDefault(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
