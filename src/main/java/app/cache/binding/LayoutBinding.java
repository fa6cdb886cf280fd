package app.cache.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout hzt, as app.cache.LayoutBinderMapper creates it: no file names its views, so it binds none. */
public class LayoutBinding extends app.databinding.NoViewBinding {

    public LayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
