package app.cache.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout f6x, as app.cache.LayoutBinderMapper creates it: no file names its views, so it binds none. */
public class LayoutBindingFour extends app.databinding.NoViewBinding {

    public LayoutBindingFour(DataBindingComponent component, View root) {
        super(component, root);
    }
}
