package app.cache.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout yc4, as app.cache.LayoutBinderMapper creates it: no file names its views, so it binds none. */
public class LayoutBindingSix extends app.databinding.NoViewBinding {

    public LayoutBindingSix(DataBindingComponent component, View root) {
        super(component, root);
    }
}
