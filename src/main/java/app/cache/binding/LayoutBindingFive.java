package app.cache.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout d0_, as app.cache.LayoutBinderMapper creates it: no file names its views, so it binds none. */
public class LayoutBindingFive extends app.databinding.NoViewBinding {

    public LayoutBindingFive(DataBindingComponent component, View root) {
        super(component, root);
    }
}
